/*
 * Dagger members injector for SubCategoryListActivity. create wraps the presenter provider, and
 * injectMembers sets mPresenter from that provider's get(). A null activity is refused with a
 * NullPointerException rather than skipped.
 */
package com.valvito.reader.ui.activity;

import com.valvito.reader.ui.presenter.SubCategoryActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubCategoryListActivity_MembersInjector implements MembersInjector<SubCategoryListActivity> {
  private final Provider<SubCategoryActivityPresenter> mPresenterProvider;

  public SubCategoryListActivity_MembersInjector(Provider<SubCategoryActivityPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubCategoryListActivity> create(Provider<SubCategoryActivityPresenter> mPresenterProvider) {
    return new SubCategoryListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubCategoryListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Works as a direct write because the field is package-private and shares this package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
