/*
 * Creates RankPagePresenter objects whose constructor needs a FanwenBookApi rather than the plain
 * BookApi. Each get() takes the API from the provider, constructs the presenter and runs the
 * members injector on it before returning it. No result is reused, so every request yields a new
 * presenter.
 */
package com.valvito.reader.ui.rank;

import com.valvito.reader.api.FanwenBookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RankPagePresenter_Factory implements Factory<RankPagePresenter> {
  private final MembersInjector<RankPagePresenter> rankPagePresenterMembersInjector;

  private final Provider<FanwenBookApi> fanwenBookApiProvider;

  public RankPagePresenter_Factory(MembersInjector<RankPagePresenter> rankPagePresenterMembersInjector, Provider<FanwenBookApi> fanwenBookApiProvider) {  
    assert rankPagePresenterMembersInjector != null;
    this.rankPagePresenterMembersInjector = rankPagePresenterMembersInjector;
    assert fanwenBookApiProvider != null;
    this.fanwenBookApiProvider = fanwenBookApiProvider;
  }

  @Override
  public RankPagePresenter get() {  
    // The provider is read at call time, so any scoping of FanwenBookApi is decided by the
    // provider, not by this factory.
    return MembersInjectors.injectMembers(rankPagePresenterMembersInjector, new RankPagePresenter(fanwenBookApiProvider.get()));
  }

  public static Factory<RankPagePresenter> create(MembersInjector<RankPagePresenter> rankPagePresenterMembersInjector, Provider<FanwenBookApi> fanwenBookApiProvider) {  
    return new RankPagePresenter_Factory(rankPagePresenterMembersInjector, fanwenBookApiProvider);
  }
}
