/*
 * Gives a SummaryFragment its presenter. The provider here supplies HomePagePresenter, and
 * injectMembers passes it to BaseRVFragment_MembersInjector.injectMPresenter, so the fragment's
 * inherited presenter field gets a HomePagePresenter.
 */
package com.valvito.reader.ui.homepage;

import com.valvito.reader.base.BaseRVFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryFragment_MembersInjector implements MembersInjector<SummaryFragment> {
  private final Provider<HomePagePresenter> mPresenterProvider;

  public SummaryFragment_MembersInjector(Provider<HomePagePresenter> mPresenterProvider) {
    // Active only with assertions enabled. Otherwise a null provider is stored as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SummaryFragment> create(Provider<HomePagePresenter> mPresenterProvider) {
    return new SummaryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SummaryFragment instance) {
    // Rejects a null target with a NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
