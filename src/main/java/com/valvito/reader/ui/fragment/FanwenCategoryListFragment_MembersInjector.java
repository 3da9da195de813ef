/*
 * Dagger members injector that fills the fragment's presenter from a provider, handing the field
 * write to BaseRVFragment_MembersInjector.injectMPresenter because the field lives in the base
 * class.
 */
package com.valvito.reader.ui.fragment;

import com.valvito.reader.base.BaseRVFragment_MembersInjector;
import com.valvito.reader.ui.presenter.FanwenCategoryBookListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FanwenCategoryListFragment_MembersInjector implements MembersInjector<FanwenCategoryListFragment> {
  private final Provider<FanwenCategoryBookListPresenter> mPresenterProvider;

  public FanwenCategoryListFragment_MembersInjector(
      Provider<FanwenCategoryBookListPresenter> mPresenterProvider) {
    // Checked only when the JVM runs with assertions enabled, so a null provider can otherwise
    // pass through to injection time.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FanwenCategoryListFragment> create(
      Provider<FanwenCategoryBookListPresenter> mPresenterProvider) {
    return new FanwenCategoryListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FanwenCategoryListFragment instance) {
    // Rejects a null target before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
