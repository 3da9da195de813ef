/*
 * Creates SubjectBookListDetailPresenter objects in two stages. First the constructor receives a
 * BookApi obtained from the provider, then the members injector fills any injectable members. The
 * static create method is the usual entry point and simply wraps the two collaborators in a new
 * factory. No instance is remembered between calls.
 */
package com.valvito.reader.ui.presenter;

import com.valvito.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubjectBookListDetailPresenter_Factory implements Factory<SubjectBookListDetailPresenter> {
  private final MembersInjector<SubjectBookListDetailPresenter> subjectBookListDetailPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SubjectBookListDetailPresenter_Factory(MembersInjector<SubjectBookListDetailPresenter> subjectBookListDetailPresenterMembersInjector, Provider<BookApi> bookApiProvider) {  
    assert subjectBookListDetailPresenterMembersInjector != null;
    this.subjectBookListDetailPresenterMembersInjector = subjectBookListDetailPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubjectBookListDetailPresenter get() {  
    // The order is fixed: the constructor argument is resolved first, and the injector runs only
    // on the fully constructed object.
    return MembersInjectors.injectMembers(subjectBookListDetailPresenterMembersInjector, new SubjectBookListDetailPresenter(bookApiProvider.get()));
  }

  public static Factory<SubjectBookListDetailPresenter> create(MembersInjector<SubjectBookListDetailPresenter> subjectBookListDetailPresenterMembersInjector, Provider<BookApi> bookApiProvider) {  
    return new SubjectBookListDetailPresenter_Factory(subjectBookListDetailPresenterMembersInjector, bookApiProvider);
  }
}
