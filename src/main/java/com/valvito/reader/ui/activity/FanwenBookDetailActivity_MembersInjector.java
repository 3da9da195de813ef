/*
 * Dagger members injector that sets the mPresenter field of FanwenBookDetailActivity from a
 * presenter provider. injectMembers is the instance path. injectMPresenter is a static variant
 * that takes the provider directly.
 */
package com.valvito.reader.ui.activity;

import com.valvito.reader.ui.presenter.FanwenBookDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FanwenBookDetailActivity_MembersInjector
        implements MembersInjector<FanwenBookDetailActivity> {
    private final Provider<FanwenBookDetailPresenter> mPresenterProvider;

    public FanwenBookDetailActivity_MembersInjector(
            Provider<FanwenBookDetailPresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FanwenBookDetailActivity> create(
            Provider<FanwenBookDetailPresenter> mPresenterProvider) {
        return new FanwenBookDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FanwenBookDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field gets whatever the provider returns at call time, so whether activities share a
        // presenter depends on the provider's scope.
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Unlike injectMembers, this path does no null check on the instance.
     */
    public static void injectMPresenter(
            FanwenBookDetailActivity instance,
            Provider<FanwenBookDetailPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
