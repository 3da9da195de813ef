/*
 * Produces SubjectFragmentPresenter instances on demand. Each get() asks the BookApi provider for
 * a value, constructs the presenter with it and runs the members injector on the result. The two
 * collaborators are fixed when the factory is built and are never replaced, so every call uses the
 * same provider and injector.
 */
package com.valvito.reader.ui.presenter;

import com.valvito.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubjectFragmentPresenter_Factory implements Factory<SubjectFragmentPresenter> {
  private final MembersInjector<SubjectFragmentPresenter> subjectFragmentPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SubjectFragmentPresenter_Factory(MembersInjector<SubjectFragmentPresenter> subjectFragmentPresenterMembersInjector, Provider<BookApi> bookApiProvider) {  
    assert subjectFragmentPresenterMembersInjector != null;
    this.subjectFragmentPresenterMembersInjector = subjectFragmentPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubjectFragmentPresenter get() {  
    // Because no result is stored, two calls yield two presenters that may share a BookApi,
    // depending on the provider's scope.
    return MembersInjectors.injectMembers(subjectFragmentPresenterMembersInjector, new SubjectFragmentPresenter(bookApiProvider.get()));
  }

  public static Factory<SubjectFragmentPresenter> create(MembersInjector<SubjectFragmentPresenter> subjectFragmentPresenterMembersInjector, Provider<BookApi> bookApiProvider) {  
    return new SubjectFragmentPresenter_Factory(subjectFragmentPresenterMembersInjector, bookApiProvider);
  }
}
