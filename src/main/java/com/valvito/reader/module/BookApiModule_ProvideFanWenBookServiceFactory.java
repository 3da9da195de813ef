/*
 * Supplies the FanwenBookApi to the Dagger graph from BookApiModule. get() calls the module's
 * provider method on each request and throws if it returns null. create() wraps a module in a new
 * factory. The static proxy calls the same module method directly, without the null check.
 */
package com.valvito.reader.module;

import com.valvito.reader.api.FanwenBookApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookApiModule_ProvideFanWenBookServiceFactory implements Factory<FanwenBookApi> {
  private final BookApiModule module;

  public BookApiModule_ProvideFanWenBookServiceFactory(BookApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FanwenBookApi get() {
    return Preconditions.checkNotNull(
        module.provideFanWenBookService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FanwenBookApi> create(BookApiModule module) {
    return new BookApiModule_ProvideFanWenBookServiceFactory(module);
  }

  /** Proxies {@link BookApiModule#provideFanWenBookService()}. */
  public static FanwenBookApi proxyProvideFanWenBookService(BookApiModule instance) {
    return instance.provideFanWenBookService();
  }
}
