/*
 * Supplies SubRankPresenter instances by building a new one from the current BookApi provider
 * value on each get() call. The members injector then finishes the object, and
 * MembersInjectors.injectMembers returns that same object.
 */
package com.valvito.reader.ui.presenter;

import com.valvito.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubRankPresenter_Factory implements Factory<SubRankPresenter> {
  private final MembersInjector<SubRankPresenter> subRankPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SubRankPresenter_Factory(MembersInjector<SubRankPresenter> subRankPresenterMembersInjector, Provider<BookApi> bookApiProvider) {  
    assert subRankPresenterMembersInjector != null;
    this.subRankPresenterMembersInjector = subRankPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubRankPresenter get() {  
    // The provider is queried on every call, so the presenter receives whatever BookApi the
    // provider yields at that moment.
    return MembersInjectors.injectMembers(subRankPresenterMembersInjector, new SubRankPresenter(bookApiProvider.get()));
  }

  public static Factory<SubRankPresenter> create(MembersInjector<SubRankPresenter> subRankPresenterMembersInjector, Provider<BookApi> bookApiProvider) {  
    return new SubRankPresenter_Factory(subRankPresenterMembersInjector, bookApiProvider);
  }
}
