/*
 * Fills FeedbackActivity's presenter field: create wraps the provider, and injectMembers takes a
 * presenter from it and assigns it to the activity.
 */
package com.valvito.reader.ui.activity;

import com.valvito.reader.ui.presenter.MainActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<MainActivityPresenter> mPresenterProvider;

  public FeedbackActivity_MembersInjector(Provider<MainActivityPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(Provider<MainActivityPresenter> mPresenterProvider) {
    return new FeedbackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // A null activity is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this presenter is new or shared depends on the provider passed to create.
    instance.mPresenter = mPresenterProvider.get();
  }
}
