package com.valvito.reader.base;

import javax.inject.Provider;

/**
 * Sets the presenter declared on BaseRVFragment; the subclasses' injectors call it.
 */
public final class BaseRVFragment_MembersInjector {

  private BaseRVFragment_MembersInjector() {}

  public static <T1 extends BaseContract.BasePresenter, T2> void injectMPresenter(
      BaseRVFragment<T1, T2> instance, Provider<T1> mPresenterProvider) {
    // get() is called once per injection; whether that yields a new presenter depends on the
    // provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
