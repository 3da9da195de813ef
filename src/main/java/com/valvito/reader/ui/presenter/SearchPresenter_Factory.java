/*
 * A Dagger factory for SearchPresenter, which unlike the Fanwen presenters takes a BookApi. Every
 * get() call builds a new presenter from the provider's value and then injects its members.
 */
package com.valvito.reader.ui.presenter;

import com.valvito.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    // Checked only when assertions are enabled at run time.
    assert searchPresenterMembersInjector != null;
    this.searchPresenterMembersInjector = searchPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SearchPresenter get() {
    // A new SearchPresenter is created on each call, and injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        searchPresenterMembersInjector, new SearchPresenter(bookApiProvider.get()));
  }

  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    return new SearchPresenter_Factory(searchPresenterMembersInjector, bookApiProvider);
  }
}
