/*
 * Turns a BookApi provider and a members injector into TopCategoryListPresenter objects. Each
 * get() builds a new presenter with the BookApi passed to its constructor, and the injector then
 * completes the object. The create method only forwards its arguments to the constructor.
 */
package com.valvito.reader.ui.presenter;

import com.valvito.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TopCategoryListPresenter_Factory implements Factory<TopCategoryListPresenter> {
  private final MembersInjector<TopCategoryListPresenter> topCategoryListPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public TopCategoryListPresenter_Factory(MembersInjector<TopCategoryListPresenter> topCategoryListPresenterMembersInjector, Provider<BookApi> bookApiProvider) {  
    // With assertions disabled, a null injector or provider passes silently and only surfaces
    // later, inside get().
    assert topCategoryListPresenterMembersInjector != null;
    this.topCategoryListPresenterMembersInjector = topCategoryListPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public TopCategoryListPresenter get() {  
    return MembersInjectors.injectMembers(topCategoryListPresenterMembersInjector, new TopCategoryListPresenter(bookApiProvider.get()));
  }

  public static Factory<TopCategoryListPresenter> create(MembersInjector<TopCategoryListPresenter> topCategoryListPresenterMembersInjector, Provider<BookApi> bookApiProvider) {  
    return new TopCategoryListPresenter_Factory(topCategoryListPresenterMembersInjector, bookApiProvider);
  }
}
