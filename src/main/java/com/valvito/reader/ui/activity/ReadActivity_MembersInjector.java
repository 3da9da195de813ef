/*
 * Dagger members injector for ReadActivity. It stores the BookReadPresenter provider, and on
 * injectMembers it writes the provider's get() into the activity's package-private mPresenter. A
 * null target throws NullPointerException.
 */
package com.valvito.reader.ui.activity;

import com.valvito.reader.ui.presenter.BookReadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadActivity_MembersInjector implements MembersInjector<ReadActivity> {
  private final Provider<BookReadPresenter> mPresenterProvider;

  public ReadActivity_MembersInjector(Provider<BookReadPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled at run time.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReadActivity> create(Provider<BookReadPresenter> mPresenterProvider) {
    return new ReadActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReadActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
