/*
 * Factory for the BookApi binding: each get() asks BookApiModule.provideBookService and rejects a
 * null result with a NullPointerException. DaggerAppComponent wraps this factory in DoubleCheck,
 * so it is called once.
 */
package com.valvito.reader.module;

import com.valvito.reader.api.BookApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookApiModule_ProvideBookServiceFactory implements Factory<BookApi> {
  private final BookApiModule module;

  public BookApiModule_ProvideBookServiceFactory(BookApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BookApi get() {
    return Preconditions.checkNotNull(
        module.provideBookService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookApi> create(BookApiModule module) {
    return new BookApiModule_ProvideBookServiceFactory(module);
  }
}
