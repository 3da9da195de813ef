/*
 * Builds BookReadPresenter instances for dependency injection in the same way as the detail
 * presenter factory, but with a Context provider as well. Each get() takes the context, BookApi
 * and FanwenBookApi from their providers in that order and constructs a new presenter. It then
 * runs the members injector on that presenter; nothing is cached, so every call yields a separate
 * presenter.
 */
package com.valvito.reader.ui.presenter;

import android.content.Context;

import com.valvito.reader.api.BookApi;
import com.valvito.reader.api.FanwenBookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookReadPresenter_Factory implements Factory<BookReadPresenter> {
  private final MembersInjector<BookReadPresenter> bookReadPresenterMembersInjector;
  private final Provider<Context> mContextProvider;
  private final Provider<BookApi> bookApiProvider;
  private final Provider<FanwenBookApi> fanwenBookApiProvider;

  /**
   * The asserts reject null arguments only when the JVM runs with assertions enabled; otherwise a
   * null is stored without any check.
   */
  public BookReadPresenter_Factory(MembersInjector<BookReadPresenter> bookReadPresenterMembersInjector, Provider<Context> mContextProvider, Provider<BookApi> bookApiProvider, Provider<FanwenBookApi> fanwenBookApiProvider) {
    assert bookReadPresenterMembersInjector != null;
    this.bookReadPresenterMembersInjector = bookReadPresenterMembersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
    assert fanwenBookApiProvider != null;
    this.fanwenBookApiProvider = fanwenBookApiProvider;
  }

  @Override
  public BookReadPresenter get() {
    // The presenter's constructor asks the provided Context for its application context to get the
    // analytics instance, so that Context must be non-null here.
    return MembersInjectors.injectMembers(bookReadPresenterMembersInjector, new BookReadPresenter(mContextProvider.get(), bookApiProvider.get(), fanwenBookApiProvider.get()));
  }

  public static Factory<BookReadPresenter> create(MembersInjector<BookReadPresenter> bookReadPresenterMembersInjector, Provider<Context> mContextProvider, Provider<BookApi> bookApiProvider, Provider<FanwenBookApi> fanwenBookApiProvider) {
    return new BookReadPresenter_Factory(bookReadPresenterMembersInjector, mContextProvider, bookApiProvider, fanwenBookApiProvider);
  }
}
