/*
 * Dagger members injector for SubjectBookListDetailActivity. It holds a provider for
 * SubjectBookListDetailPresenter and, when asked to inject, assigns that provider's get() to the
 * activity's mPresenter field. It throws NullPointerException if given a null activity.
 */
package com.valvito.reader.ui.activity;

import com.valvito.reader.ui.presenter.SubjectBookListDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectBookListDetailActivity_MembersInjector implements MembersInjector<SubjectBookListDetailActivity> {
  private final Provider<SubjectBookListDetailPresenter> mPresenterProvider;

  public SubjectBookListDetailActivity_MembersInjector(Provider<SubjectBookListDetailPresenter> mPresenterProvider) {
    // Only enforced with assertions enabled. A null provider otherwise slips through until get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubjectBookListDetailActivity> create(Provider<SubjectBookListDetailPresenter> mPresenterProvider) {
    return new SubjectBookListDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubjectBookListDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
