/*
 * Dagger members injector for TopCategoryListActivity. The static create and the constructor both
 * just keep the presenter provider, and injectMembers copies the provider's get() into the
 * activity's mPresenter. A null instance throws NullPointerException.
 */
package com.valvito.reader.ui.activity;

import com.valvito.reader.ui.presenter.TopCategoryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopCategoryListActivity_MembersInjector implements MembersInjector<TopCategoryListActivity> {
  private final Provider<TopCategoryListPresenter> mPresenterProvider;

  public TopCategoryListActivity_MembersInjector(Provider<TopCategoryListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopCategoryListActivity> create(Provider<TopCategoryListPresenter> mPresenterProvider) {
    return new TopCategoryListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopCategoryListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Possible because mPresenter is package-private in the same package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
