/*
 * Builds HomePagePresenter instances for Dagger. Each get() call constructs a new presenter from
 * the FanwenBookApi the provider returns. It then hands the presenter to the members injector so
 * its injectable fields are filled before it is returned.
 */
package com.valvito.reader.ui.homepage;

import com.valvito.reader.api.FanwenBookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePagePresenter_Factory implements Factory<HomePagePresenter> {
  private final MembersInjector<HomePagePresenter> homePagePresenterMembersInjector;

  private final Provider<FanwenBookApi> fanwenBookApiProvider;

  public HomePagePresenter_Factory(
      MembersInjector<HomePagePresenter> homePagePresenterMembersInjector,
      Provider<FanwenBookApi> fanwenBookApiProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get().
    assert homePagePresenterMembersInjector != null;
    this.homePagePresenterMembersInjector = homePagePresenterMembersInjector;
    assert fanwenBookApiProvider != null;
    this.fanwenBookApiProvider = fanwenBookApiProvider;
  }

  @Override
  public HomePagePresenter get() {
    return MembersInjectors.injectMembers(
        homePagePresenterMembersInjector, new HomePagePresenter(fanwenBookApiProvider.get()));
  }

  public static Factory<HomePagePresenter> create(
      MembersInjector<HomePagePresenter> homePagePresenterMembersInjector,
      Provider<FanwenBookApi> fanwenBookApiProvider) {
    return new HomePagePresenter_Factory(homePagePresenterMembersInjector, fanwenBookApiProvider);
  }
}
