/*
 * Dagger members injector for RecommendFragment. injectMembers does not write a field itself: the
 * presenter field belongs to BaseRVFragment, not RecommendFragment, so it hands the provider to
 * BaseRVFragment_MembersInjector.injectMPresenter.
 */
package com.valvito.reader.ui.fragment;

import com.valvito.reader.base.BaseRVFragment_MembersInjector;
import com.valvito.reader.ui.presenter.RecommendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendFragment_MembersInjector implements MembersInjector<RecommendFragment> {
  private final Provider<RecommendPresenter> mPresenterProvider;

  public RecommendFragment_MembersInjector(Provider<RecommendPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecommendFragment> create(Provider<RecommendPresenter> mPresenterProvider) {
    return new RecommendFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecommendFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector sets the inherited presenter field from this provider.
    BaseRVFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
