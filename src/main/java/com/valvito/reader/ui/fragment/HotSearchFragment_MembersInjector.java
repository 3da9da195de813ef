/*
 * Dagger members injector that fills this fragment's presenter from a provider through
 * BaseRVFragment_MembersInjector.injectMPresenter, where the field is declared.
 */
package com.valvito.reader.ui.fragment;

import com.valvito.reader.base.BaseRVFragment_MembersInjector;
import com.valvito.reader.ui.presenter.HotSearchFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotSearchFragment_MembersInjector implements MembersInjector<HotSearchFragment> {
  private final Provider<HotSearchFragmentPresenter> mPresenterProvider;

  public HotSearchFragment_MembersInjector(
      Provider<HotSearchFragmentPresenter> mPresenterProvider) {
    // The assert only runs with assertions enabled; otherwise a null provider fails later when
    // injectMembers uses it.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HotSearchFragment> create(
      Provider<HotSearchFragmentPresenter> mPresenterProvider) {
    return new HotSearchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HotSearchFragment instance) {
    // A null target throws before any presenter is obtained.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
