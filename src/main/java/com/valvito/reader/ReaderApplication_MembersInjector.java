/*
 * Dagger members injector that fills a ReaderApplication's mPresenter field with a
 * MainActivityPresenter taken from the provider given at creation; each injectMembers call asks
 * the provider again.
 */
package com.valvito.reader;

import com.valvito.reader.ui.presenter.MainActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderApplication_MembersInjector
    implements MembersInjector<ReaderApplication> {
  private final Provider<MainActivityPresenter> mPresenterProvider;

  public ReaderApplication_MembersInjector(Provider<MainActivityPresenter> mPresenterProvider) {
    // The assert only runs when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails at the first injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReaderApplication> create(
      Provider<MainActivityPresenter> mPresenterProvider) {
    return new ReaderApplication_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReaderApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter  = mPresenterProvider.get();
  }

  /**
   * Static form that injects this one field with any provider; it has no null check, so a null
   * instance throws on the field write.
   */
  public static void injectMPresenter(ReaderApplication instance,
      Provider<MainActivityPresenter> mPresenterProvider) {
    instance.mPresenter  = mPresenterProvider.get();
  }
}
