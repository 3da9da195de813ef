/*
 * Completes a RankPageFragment after its construction by setting its presenter from the given
 * provider. The assignment is delegated to the static helper of the base fragment's injector, so
 * the field set is the one that the base class declares.
 */
package com.valvito.reader.ui.rank;

import com.valvito.reader.base.BaseRVFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankPageFragment_MembersInjector implements MembersInjector<RankPageFragment> {
  private final Provider<RankPagePresenter> mPresenterProvider;

  public RankPageFragment_MembersInjector(Provider<RankPagePresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RankPageFragment> create(Provider<RankPagePresenter> mPresenterProvider) {  
    return new RankPageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RankPageFragment instance) {  
    // The null check comes first, so a null fragment fails fast with a clear message instead of
    // inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
