/*
 * Gives a SubRankFragment its SubRankPresenter. create wraps a provider, and injectMembers hands
 * it to BaseRVFragment_MembersInjector.injectMPresenter, which fills the presenter field inherited
 * from BaseRVFragment.
 */
package com.valvito.reader.ui.fragment;

import com.valvito.reader.base.BaseRVFragment_MembersInjector;
import com.valvito.reader.ui.presenter.SubRankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubRankFragment_MembersInjector implements MembersInjector<SubRankFragment> {
  private final Provider<SubRankPresenter> mPresenterProvider;

  public SubRankFragment_MembersInjector(Provider<SubRankPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider is kept unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubRankFragment> create(Provider<SubRankPresenter> mPresenterProvider) {
    return new SubRankFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubRankFragment instance) {
    // Throws before any injection when the target is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
