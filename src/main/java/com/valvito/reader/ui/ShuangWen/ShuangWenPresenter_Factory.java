/*
 * Dagger factory that supplies ShuangWenPresenter instances. get builds the presenter from the api
 * provider and then runs the members injector on it. create is the static entry point used to wire
 * it up.
 */
package com.valvito.reader.ui.ShuangWen;

import com.valvito.reader.api.FanwenBookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShuangWenPresenter_Factory implements Factory<ShuangWenPresenter> {
    private final MembersInjector<ShuangWenPresenter> shuangWenPresenterMembersInjector;
    private final Provider<FanwenBookApi> fanwenBookApiProvider;

    public ShuangWenPresenter_Factory(
            MembersInjector<ShuangWenPresenter> shuangWenPresenterMembersInjector,
            Provider<FanwenBookApi> fanwenBookApiProvider) {
        // These checks run only when assertions are enabled. Otherwise a null argument is stored
        // as is.
        assert shuangWenPresenterMembersInjector != null;
        this.shuangWenPresenterMembersInjector = shuangWenPresenterMembersInjector;
        assert fanwenBookApiProvider != null;
        this.fanwenBookApiProvider = fanwenBookApiProvider;
    }

    @Override
    public ShuangWenPresenter get() {
        // Each call asks the provider for an api instance and constructs a new presenter with it.
        // The presenter is then passed through the members injector, so any field injection comes
        // after the constructor.
        return MembersInjectors.injectMembers(
                shuangWenPresenterMembersInjector,
                new ShuangWenPresenter(fanwenBookApiProvider.get()));
    }

    public static Factory<ShuangWenPresenter> create(
            MembersInjector<ShuangWenPresenter> shuangWenPresenterMembersInjector,
            Provider<FanwenBookApi> fanwenBookApiProvider) {
        return new ShuangWenPresenter_Factory(
                shuangWenPresenterMembersInjector, fanwenBookApiProvider);
    }
}
