/*
 * Builds a SubCategoryFragmentPresenter for each call to get() and hands it to the dependency
 * graph. It takes a BookApi from its provider and passes it to the constructor, then runs the
 * members injector over the new object before returning it. This means field and method injection
 * always follow constructor injection. Nothing is cached, so each get() returns a distinct
 * presenter.
 */
package com.valvito.reader.ui.presenter;

import com.valvito.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubCategoryFragmentPresenter_Factory implements Factory<SubCategoryFragmentPresenter> {
  private final MembersInjector<SubCategoryFragmentPresenter> subCategoryFragmentPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SubCategoryFragmentPresenter_Factory(MembersInjector<SubCategoryFragmentPresenter> subCategoryFragmentPresenterMembersInjector, Provider<BookApi> bookApiProvider) {  
    // These asserts only run when the JVM has assertions enabled. Without them, a null
    // bookApiProvider is stored and fails only when get() dereferences it.
    assert subCategoryFragmentPresenterMembersInjector != null;
    this.subCategoryFragmentPresenterMembersInjector = subCategoryFragmentPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubCategoryFragmentPresenter get() {  
    return MembersInjectors.injectMembers(subCategoryFragmentPresenterMembersInjector, new SubCategoryFragmentPresenter(bookApiProvider.get()));
  }

  public static Factory<SubCategoryFragmentPresenter> create(MembersInjector<SubCategoryFragmentPresenter> subCategoryFragmentPresenterMembersInjector, Provider<BookApi> bookApiProvider) {  
    return new SubCategoryFragmentPresenter_Factory(subCategoryFragmentPresenterMembersInjector, bookApiProvider);
  }
}
