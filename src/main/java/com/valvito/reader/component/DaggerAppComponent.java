/*
 * Implements AppComponent by wiring one provider per binding in initialize. The context and both
 * APIs are wrapped in DoubleCheck, so each is created once and then reused. The presenter provider
 * builds a new presenter on every get. The builder requires an AppModule and creates a default
 * BookApiModule when none is given. inject hands the application to a members injector that fills
 * its presenter field.
 */
package com.valvito.reader.component;

import android.content.Context;

import com.valvito.reader.ReaderApplication;
import com.valvito.reader.ReaderApplication_MembersInjector;
import com.valvito.reader.api.BookApi;
import com.valvito.reader.api.FanwenBookApi;
import com.valvito.reader.module.AppModule;
import com.valvito.reader.module.AppModule_ProvideContextFactory;
import com.valvito.reader.module.BookApiModule;
import com.valvito.reader.module.BookApiModule_ProvideBookServiceFactory;
import com.valvito.reader.module.BookApiModule_ProvideFanWenBookServiceFactory;
import com.valvito.reader.ui.presenter.MainActivityPresenter;
import com.valvito.reader.ui.presenter.MainActivityPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application component: the context and both APIs are singletons, held through DoubleCheck.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<BookApi> provideBookServiceProvider;

  private Provider<FanwenBookApi> provideFanWenBookServiceProvider;

  private Provider<MainActivityPresenter> mainActivityPresenterProvider;

  private MembersInjector<ReaderApplication> readerApplicationMembersInjector;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck caches the result of the first get(), which keeps each @Singleton binding to one
    // instance per component.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.provideBookServiceProvider =
        DoubleCheck.provider(BookApiModule_ProvideBookServiceFactory.create(builder.bookApiModule));
    this.provideFanWenBookServiceProvider =
        DoubleCheck.provider(
            BookApiModule_ProvideFanWenBookServiceFactory.create(builder.bookApiModule));
    // Unscoped: every get() builds a new presenter from the shared context and FanwenBookApi.
    this.mainActivityPresenterProvider =
        MainActivityPresenter_Factory.create(
            MembersInjectors.<MainActivityPresenter>noOp(),
            provideContextProvider,
            provideFanWenBookServiceProvider);
    // ReaderApplication's mPresenter is filled from this unscoped provider, so it gets an instance
    // of its own.
    this.readerApplicationMembersInjector =
        ReaderApplication_MembersInjector.create(mainActivityPresenterProvider);
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public BookApi getReaderApi() {
    return provideBookServiceProvider.get();
  }

  @Override
  public FanwenBookApi getFanwenBookApi() {
    return provideFanWenBookServiceProvider.get();
  }

  @Override
  public ReaderApplication inject(ReaderApplication application) {
    readerApplicationMembersInjector.injectMembers(application);
    return application;
  }

  public static final class Builder {
    private AppModule appModule;

    private BookApiModule bookApiModule;

    private Builder() {}

    public AppComponent build() {
      // There is no default AppModule, because it needs the application context.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // BookApiModule takes no arguments, so a default one is made when the caller sets none.
      if (bookApiModule == null) {
        this.bookApiModule = new BookApiModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here rather than at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder bookApiModule(BookApiModule bookApiModule) {
      this.bookApiModule = Preconditions.checkNotNull(bookApiModule);
      return this;
    }
  }
}
