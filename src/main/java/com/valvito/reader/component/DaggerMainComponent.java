/*
 * Wires presenters into the main screens from a single AppComponent. initialize turns its Context
 * and FanwenBookApi into providers and builds the two presenter providers from them. Each inject
 * overload then hands its screen to the matching members injector. MainActivity and
 * FeedbackActivity share one presenter provider, RecommendFragment has its own, and
 * SettingActivity receives nothing.
 */
package com.valvito.reader.component;

import android.content.Context;

import com.valvito.reader.api.FanwenBookApi;
import com.valvito.reader.ui.activity.FeedbackActivity;
import com.valvito.reader.ui.activity.FeedbackActivity_MembersInjector;
import com.valvito.reader.ui.activity.MainActivity;
import com.valvito.reader.ui.activity.MainActivity_MembersInjector;
import com.valvito.reader.ui.activity.SettingActivity;
import com.valvito.reader.ui.fragment.RecommendFragment;
import com.valvito.reader.ui.fragment.RecommendFragment_MembersInjector;
import com.valvito.reader.ui.presenter.MainActivityPresenter;
import com.valvito.reader.ui.presenter.MainActivityPresenter_Factory;
import com.valvito.reader.ui.presenter.RecommendPresenter;
import com.valvito.reader.ui.presenter.RecommendPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  private Provider<Context> getContextProvider;

  private Provider<FanwenBookApi> getFanwenBookApiProvider;

  /**
   * Backs both MainActivity and FeedbackActivity, so its inputs (Context and FanwenBookApi) reach
   * both screens.
   */
  private Provider<MainActivityPresenter> mainActivityPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  private Provider<RecommendPresenter> recommendPresenterProvider;

  private MembersInjector<RecommendFragment> recommendFragmentMembersInjector;

  /**
   * Reached only through build, after appComponent has been checked; the assert applies only with
   * JVM assertions enabled.
   */
  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The Context and FanwenBookApi providers must be assigned first because both presenter
   * factories receive them, and each injector must follow the presenter provider it wraps, or it
   * would receive a null field.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new ContextProvider(builder.appComponent);
    this.getFanwenBookApiProvider =
        new FanwenBookApiProvider(builder.appComponent);
    this.mainActivityPresenterProvider =
        MainActivityPresenter_Factory.create(
            MembersInjectors.<MainActivityPresenter>noOp(),
            getContextProvider,
            getFanwenBookApiProvider);
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(mainActivityPresenterProvider);
    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(mainActivityPresenterProvider);
    this.recommendPresenterProvider =
        RecommendPresenter_Factory.create(
            MembersInjectors.<RecommendPresenter>noOp(),
            getContextProvider,
            getFanwenBookApiProvider);
    this.recommendFragmentMembersInjector =
        RecommendFragment_MembersInjector.create(recommendPresenterProvider);
  }

  /**
   * Each overload injects the given instance in place and returns that same object.
   */
  @Override
  public MainActivity inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public FeedbackActivity inject(FeedbackActivity activity) {
    feedbackActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public RecommendFragment inject(RecommendFragment fragment) {
    recommendFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * SettingActivity has no injector field; the no-op injector leaves it unchanged.
   */
  @Override
  public SettingActivity inject(SettingActivity activity) {
    MembersInjectors.<SettingActivity>noOp().injectMembers(activity);
    return activity;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public MainComponent build() {
      // build without appComponent fails with IllegalStateException, while appComponent(null)
      // already fails earlier at the null check.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks the AppComponent for Context on every get; a null result throws NullPointerException with
   * the message below.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same for FanwenBookApi, with no cached instance and the same null rejection.
   */
  private static class FanwenBookApiProvider implements Provider<FanwenBookApi> {
    private final AppComponent appComponent;

    FanwenBookApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FanwenBookApi get() {
      return Preconditions.checkNotNull(
          appComponent.getFanwenBookApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
