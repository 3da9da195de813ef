/*
 * Dagger members injector for MainActivity. It keeps the presenter provider it was created with,
 * and injectMembers sets the activity's mPresenter from that provider's get(). A null activity
 * throws NullPointerException.
 */
package com.valvito.reader.ui.activity;

import com.valvito.reader.ui.presenter.MainActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainActivityPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainActivityPresenter> mPresenterProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider is accepted here
    // and fails later, at get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainActivityPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A plain field write works because mPresenter is package-private and this class is in
    // MainActivity's package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
