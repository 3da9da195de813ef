/*
 * A Dagger factory for MainActivityPresenter, whose constructor takes a Context and a
 * FanwenBookApi. Each get() call reads both providers, builds a new presenter, and applies members
 * injection to it before returning it. create() wraps the constructor so that callers can build
 * the factory with its three dependencies.
 */
package com.valvito.reader.ui.presenter;

import android.content.Context;

import com.valvito.reader.api.FanwenBookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<FanwenBookApi> fanwenBookApiProvider;

  public MainActivityPresenter_Factory(
      MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<FanwenBookApi> fanwenBookApiProvider) {
    // Each null check runs only with assertions enabled. Otherwise a missing dependency fails
    // later, in get().
    assert mainActivityPresenterMembersInjector != null;
    this.mainActivityPresenterMembersInjector = mainActivityPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert fanwenBookApiProvider != null;
    this.fanwenBookApiProvider = fanwenBookApiProvider;
  }

  @Override
  public MainActivityPresenter get() {
    // Arguments are evaluated left to right, so the context provider is read before the API
    // provider, and both are read on every call.
    return MembersInjectors.injectMembers(
        mainActivityPresenterMembersInjector,
        new MainActivityPresenter(contextProvider.get(), fanwenBookApiProvider.get()));
  }

  public static Factory<MainActivityPresenter> create(
      MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<FanwenBookApi> fanwenBookApiProvider) {
    return new MainActivityPresenter_Factory(
        mainActivityPresenterMembersInjector, contextProvider, fanwenBookApiProvider);
  }
}
