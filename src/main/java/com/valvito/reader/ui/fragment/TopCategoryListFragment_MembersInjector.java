/*
 * Dagger members injector that writes the presenter straight into the fragment's own mPresenter
 * field, and also offers a static injectMPresenter so other injectors can set that field the same
 * way.
 */
package com.valvito.reader.ui.fragment;

import com.valvito.reader.ui.presenter.TopCategoryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopCategoryListFragment_MembersInjector
    implements MembersInjector<TopCategoryListFragment> {
  private final Provider<TopCategoryListPresenter> mPresenterProvider;

  public TopCategoryListFragment_MembersInjector(
      Provider<TopCategoryListPresenter> mPresenterProvider) {
    // Only enforced when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopCategoryListFragment> create(
      Provider<TopCategoryListPresenter> mPresenterProvider) {
    return new TopCategoryListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopCategoryListFragment instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether that yields a new presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      TopCategoryListFragment instance, Provider<TopCategoryListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
