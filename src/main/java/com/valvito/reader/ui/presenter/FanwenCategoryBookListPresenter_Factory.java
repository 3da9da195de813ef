/*
 * A Dagger factory for FanwenCategoryBookListPresenter. It holds a members injector and a provider
 * of FanwenBookApi. Each get() call asks the provider for an API, constructs a new presenter with
 * it, and runs members injection before returning the object. create() is a static shortcut to the
 * constructor.
 */
package com.valvito.reader.ui.presenter;

import com.valvito.reader.api.FanwenBookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FanwenCategoryBookListPresenter_Factory
    implements Factory<FanwenCategoryBookListPresenter> {
  private final MembersInjector<FanwenCategoryBookListPresenter>
      fanwenCategoryBookListPresenterMembersInjector;

  private final Provider<FanwenBookApi> fanwenBookApiProvider;

  public FanwenCategoryBookListPresenter_Factory(
      MembersInjector<FanwenCategoryBookListPresenter>
          fanwenCategoryBookListPresenterMembersInjector,
      Provider<FanwenBookApi> fanwenBookApiProvider) {
    // The null checks run only with assertions enabled. Without them, a null injector or provider
    // is kept and only surfaces when get() uses it.
    assert fanwenCategoryBookListPresenterMembersInjector != null;
    this.fanwenCategoryBookListPresenterMembersInjector =
        fanwenCategoryBookListPresenterMembersInjector;
    assert fanwenBookApiProvider != null;
    this.fanwenBookApiProvider = fanwenBookApiProvider;
  }

  @Override
  public FanwenCategoryBookListPresenter get() {
    // A fresh presenter is made on every call, so two get() calls never return the same object.
    return MembersInjectors.injectMembers(
        fanwenCategoryBookListPresenterMembersInjector,
        new FanwenCategoryBookListPresenter(fanwenBookApiProvider.get()));
  }

  public static Factory<FanwenCategoryBookListPresenter> create(
      MembersInjector<FanwenCategoryBookListPresenter>
          fanwenCategoryBookListPresenterMembersInjector,
      Provider<FanwenBookApi> fanwenBookApiProvider) {
    return new FanwenCategoryBookListPresenter_Factory(
        fanwenCategoryBookListPresenterMembersInjector, fanwenBookApiProvider);
  }
}
