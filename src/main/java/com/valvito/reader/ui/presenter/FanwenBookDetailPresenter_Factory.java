/*
 * A Dagger factory that builds a new FanwenBookDetailPresenter on each get() call. It gives the
 * constructor the API from its provider, then runs the members injector on the new object before
 * returning it.
 */
package com.valvito.reader.ui.presenter;

import com.valvito.reader.api.FanwenBookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FanwenBookDetailPresenter_Factory implements Factory<FanwenBookDetailPresenter> {
  private final MembersInjector<FanwenBookDetailPresenter> fanwenBookDetailPresenterMembersInjector;

  private final Provider<FanwenBookApi> bookApiProvider;

  public FanwenBookDetailPresenter_Factory(
      MembersInjector<FanwenBookDetailPresenter> fanwenBookDetailPresenterMembersInjector,
      Provider<FanwenBookApi> bookApiProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled. Otherwise a
    // null argument is stored as is and fails later, inside get().
    assert fanwenBookDetailPresenterMembersInjector != null;
    this.fanwenBookDetailPresenterMembersInjector = fanwenBookDetailPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public FanwenBookDetailPresenter get() {
    // The constructor receives its API first, and members injection follows on the built instance.
    // injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        fanwenBookDetailPresenterMembersInjector,
        new FanwenBookDetailPresenter(bookApiProvider.get()));
  }

  public static Factory<FanwenBookDetailPresenter> create(
      MembersInjector<FanwenBookDetailPresenter> fanwenBookDetailPresenterMembersInjector,
      Provider<FanwenBookApi> bookApiProvider) {
    return new FanwenBookDetailPresenter_Factory(
        fanwenBookDetailPresenterMembersInjector, bookApiProvider);
  }
}
