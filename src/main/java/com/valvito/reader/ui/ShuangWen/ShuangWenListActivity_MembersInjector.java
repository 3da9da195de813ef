/*
 * Sets ShuangWenListActivity.mPresenter straight from a Provider<SubCategoryActivityPresenter>.
 * injectMembers first rejects a null activity with NullPointerException and then assigns the
 * field. The static injectMPresenter does the same assignment with no null check. Each call asks
 * the provider again, so whether later calls get the same presenter depends on the provider.
 */
package com.valvito.reader.ui.ShuangWen;

import com.valvito.reader.ui.presenter.SubCategoryActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShuangWenListActivity_MembersInjector
    implements MembersInjector<ShuangWenListActivity> {
  private final Provider<SubCategoryActivityPresenter> mPresenterProvider;

  public ShuangWenListActivity_MembersInjector(
      Provider<SubCategoryActivityPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShuangWenListActivity> create(
      Provider<SubCategoryActivityPresenter> mPresenterProvider) {
    return new ShuangWenListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShuangWenListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ShuangWenListActivity instance,
      Provider<SubCategoryActivityPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
