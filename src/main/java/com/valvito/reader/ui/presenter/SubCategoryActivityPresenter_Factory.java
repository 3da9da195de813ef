/*
 * A Dagger factory for SubCategoryActivityPresenter, which depends on a BookApi. get() takes an
 * API from the provider, constructs a new presenter, and returns it after running the members
 * injector on it. create() is a static way to build the factory from the same two arguments.
 */
package com.valvito.reader.ui.presenter;

import com.valvito.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubCategoryActivityPresenter_Factory
    implements Factory<SubCategoryActivityPresenter> {
  private final MembersInjector<SubCategoryActivityPresenter>
      subCategoryActivityPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SubCategoryActivityPresenter_Factory(
      MembersInjector<SubCategoryActivityPresenter> subCategoryActivityPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    // Both asserts take effect only when assertions are enabled. Without them, null values are
    // stored without any check.
    assert subCategoryActivityPresenterMembersInjector != null;
    this.subCategoryActivityPresenterMembersInjector =
        subCategoryActivityPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubCategoryActivityPresenter get() {
    // The provider is read on each get() call, and each call yields a separate presenter.
    return MembersInjectors.injectMembers(
        subCategoryActivityPresenterMembersInjector,
        new SubCategoryActivityPresenter(bookApiProvider.get()));
  }

  public static Factory<SubCategoryActivityPresenter> create(
      MembersInjector<SubCategoryActivityPresenter> subCategoryActivityPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    return new SubCategoryActivityPresenter_Factory(
        subCategoryActivityPresenterMembersInjector, bookApiProvider);
  }
}
