/*
 * A Dagger factory for RecommendPresenter, built from a members injector and providers of a
 * Context and a FanwenBookApi. get() makes a new presenter from one value of each provider, then
 * lets the injector fill its members. The static create() returns a factory for the same
 * arguments.
 */
package com.valvito.reader.ui.presenter;

import android.content.Context;

import com.valvito.reader.api.FanwenBookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecommendPresenter_Factory implements Factory<RecommendPresenter> {
  private final MembersInjector<RecommendPresenter> recommendPresenterMembersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<FanwenBookApi> bookApiProvider;

  public RecommendPresenter_Factory(
      MembersInjector<RecommendPresenter> recommendPresenterMembersInjector,
      Provider<Context> mContextProvider,
      Provider<FanwenBookApi> bookApiProvider) {
    // These asserts do nothing unless assertions are enabled, in which case a null argument throws
    // AssertionError here.
    assert recommendPresenterMembersInjector != null;
    this.recommendPresenterMembersInjector = recommendPresenterMembersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public RecommendPresenter get() {
    // The constructor runs first with the context and API. Members injection follows on that
    // object, which is then returned.
    return MembersInjectors.injectMembers(
        recommendPresenterMembersInjector,
        new RecommendPresenter(mContextProvider.get(), bookApiProvider.get()));
  }

  public static Factory<RecommendPresenter> create(
      MembersInjector<RecommendPresenter> recommendPresenterMembersInjector,
      Provider<Context> mContextProvider,
      Provider<FanwenBookApi> bookApiProvider) {
    return new RecommendPresenter_Factory(
        recommendPresenterMembersInjector, mContextProvider, bookApiProvider);
  }
}
