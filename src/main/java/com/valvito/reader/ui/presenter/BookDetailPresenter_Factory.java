/*
 * Builds BookDetailPresenter instances for dependency injection. Each get() call takes a BookApi
 * and a FanwenBookApi from their providers and passes them to the constructor. It then gives the
 * new object to the members injector, so any field or method injection runs after construction.
 */
package com.valvito.reader.ui.presenter;

import com.valvito.reader.api.BookApi;
import com.valvito.reader.api.FanwenBookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookDetailPresenter_Factory implements Factory<BookDetailPresenter> {
  private final MembersInjector<BookDetailPresenter> bookDetailPresenterMembersInjector;
  private final Provider<BookApi> bookApiProvider;

  private final Provider<FanwenBookApi> fanWenbookApiProvider;

  /**
   * The asserts reject null arguments only when the JVM runs with assertions enabled; otherwise a
   * null is stored without any check.
   */
  public BookDetailPresenter_Factory(MembersInjector<BookDetailPresenter> bookDetailPresenterMembersInjector, Provider<BookApi> bookApiProvider, Provider<FanwenBookApi> fanWenbookApiProvider) {
    assert bookDetailPresenterMembersInjector != null;
    this.bookDetailPresenterMembersInjector = bookDetailPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
    assert fanWenbookApiProvider != null;
    this.fanWenbookApiProvider = fanWenbookApiProvider;
  }

  @Override
  public BookDetailPresenter get() {
    // Constructor dependencies are resolved first, and members are injected only into the fully
    // built object. Nothing is cached, so every call returns a new presenter.
    return MembersInjectors.injectMembers(bookDetailPresenterMembersInjector, new BookDetailPresenter(bookApiProvider.get(), fanWenbookApiProvider.get()));
  }

  public static Factory<BookDetailPresenter> create(MembersInjector<BookDetailPresenter> bookDetailPresenterMembersInjector, Provider<BookApi> bookApiProvider, Provider<FanwenBookApi> fanWenbookApiProvider) {
    return new BookDetailPresenter_Factory(bookDetailPresenterMembersInjector, bookApiProvider, fanWenbookApiProvider);
  }
}
