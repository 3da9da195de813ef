/*
 * Gives a SubCategoryFragment its presenter. A component builds this injector with a provider of
 * SubCategoryFragmentPresenter, and injectMembers passes that provider to
 * BaseRVFragment_MembersInjector.injectMPresenter, which fills the presenter field the fragment
 * inherits.
 */
package com.valvito.reader.ui.fragment;

import com.valvito.reader.base.BaseRVFragment_MembersInjector;
import com.valvito.reader.ui.presenter.SubCategoryFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubCategoryFragment_MembersInjector implements MembersInjector<SubCategoryFragment> {
  private final Provider<SubCategoryFragmentPresenter> mPresenterProvider;

  public SubCategoryFragment_MembersInjector(Provider<SubCategoryFragmentPresenter> mPresenterProvider) {
    // The assert runs only when assertions are enabled. Without them, a null provider is stored
    // unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubCategoryFragment> create(Provider<SubCategoryFragmentPresenter> mPresenterProvider) {
    return new SubCategoryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubCategoryFragment instance) {
    // A null target fails at once with a NullPointerException, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
