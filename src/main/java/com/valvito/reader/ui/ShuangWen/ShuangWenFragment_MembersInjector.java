/*
 * Puts a ShuangWenPresenter into a ShuangWenFragment using a Provider. injectMembers throws
 * NullPointerException for a null fragment. Otherwise it passes the fragment and the provider to
 * BaseRVFragment_MembersInjector.injectMPresenter, so the presenter field is set by the base
 * class's injector rather than in this class.
 */
package com.valvito.reader.ui.ShuangWen;

import com.valvito.reader.base.BaseRVFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShuangWenFragment_MembersInjector
    implements MembersInjector<ShuangWenFragment> {
  private final Provider<ShuangWenPresenter> mPresenterProvider;

  public ShuangWenFragment_MembersInjector(Provider<ShuangWenPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShuangWenFragment> create(
      Provider<ShuangWenPresenter> mPresenterProvider) {
    return new ShuangWenFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShuangWenFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
