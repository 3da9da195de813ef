/*
 * A Dagger factory for HotSearchFragmentPresenter. Each get() call pulls a FanwenBookApi from its
 * provider, passes it to a new presenter, then applies the members injector to that presenter. The
 * static create() builds a factory from the same two arguments.
 */
package com.valvito.reader.ui.presenter;

import com.valvito.reader.api.FanwenBookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HotSearchFragmentPresenter_Factory
    implements Factory<HotSearchFragmentPresenter> {
  private final MembersInjector<HotSearchFragmentPresenter>
      hotSearchFragmentPresenterMembersInjector;

  private final Provider<FanwenBookApi> fanwenBookApiProvider;

  public HotSearchFragmentPresenter_Factory(
      MembersInjector<HotSearchFragmentPresenter> hotSearchFragmentPresenterMembersInjector,
      Provider<FanwenBookApi> fanwenBookApiProvider) {
    // Plain Java asserts, so they check only when assertions are enabled at run time.
    assert hotSearchFragmentPresenterMembersInjector != null;
    this.hotSearchFragmentPresenterMembersInjector = hotSearchFragmentPresenterMembersInjector;
    assert fanwenBookApiProvider != null;
    this.fanwenBookApiProvider = fanwenBookApiProvider;
  }

  @Override
  public HotSearchFragmentPresenter get() {
    // The provider is queried on each call. Whether the same API comes back each time depends on
    // how that provider is bound.
    return MembersInjectors.injectMembers(
        hotSearchFragmentPresenterMembersInjector,
        new HotSearchFragmentPresenter(fanwenBookApiProvider.get()));
  }

  public static Factory<HotSearchFragmentPresenter> create(
      MembersInjector<HotSearchFragmentPresenter> hotSearchFragmentPresenterMembersInjector,
      Provider<FanwenBookApi> fanwenBookApiProvider) {
    return new HotSearchFragmentPresenter_Factory(
        hotSearchFragmentPresenterMembersInjector, fanwenBookApiProvider);
  }
}
