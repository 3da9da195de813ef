/*
 * Wires presenters into the find-side screens from a single AppComponent. The Builder collects it,
 * the constructor runs initialize once to build the shared providers and one members injector per
 * screen, and each inject overload hands its screen to the matching injector. The three nested
 * provider classes read Context, BookApi and FanwenBookApi from the AppComponent on every get
 * call. The presenter factories are handed only those providers. After initialize the fields are
 * only read, and several presenter providers serve two screens each.
 */
package com.valvito.reader.component;

import android.content.Context;

import com.valvito.reader.api.BookApi;
import com.valvito.reader.api.FanwenBookApi;
import com.valvito.reader.ui.ShuangWen.ShuangWenFragment;
import com.valvito.reader.ui.ShuangWen.ShuangWenFragment_MembersInjector;
import com.valvito.reader.ui.ShuangWen.ShuangWenListActivity;
import com.valvito.reader.ui.ShuangWen.ShuangWenListActivity_MembersInjector;
import com.valvito.reader.ui.ShuangWen.ShuangWenPresenter;
import com.valvito.reader.ui.ShuangWen.ShuangWenPresenter_Factory;
import com.valvito.reader.ui.activity.FanwenBookDetailActivity;
import com.valvito.reader.ui.activity.FanwenBookDetailActivity_MembersInjector;
import com.valvito.reader.ui.activity.ReadActivity;
import com.valvito.reader.ui.activity.ReadActivity_MembersInjector;
import com.valvito.reader.ui.activity.SubCategoryListActivity;
import com.valvito.reader.ui.activity.SubCategoryListActivity_MembersInjector;
import com.valvito.reader.ui.activity.SubRankActivity;
import com.valvito.reader.ui.activity.SubjectBookListDetailActivity;
import com.valvito.reader.ui.activity.SubjectBookListDetailActivity_MembersInjector;
import com.valvito.reader.ui.activity.TopCategoryListActivity;
import com.valvito.reader.ui.activity.TopCategoryListActivity_MembersInjector;
import com.valvito.reader.ui.fragment.FanwenCategoryListFragment;
import com.valvito.reader.ui.fragment.FanwenCategoryListFragment_MembersInjector;
import com.valvito.reader.ui.fragment.HotSearchFragment;
import com.valvito.reader.ui.fragment.HotSearchFragment_MembersInjector;
import com.valvito.reader.ui.fragment.SubCategoryFragment;
import com.valvito.reader.ui.fragment.SubCategoryFragment_MembersInjector;
import com.valvito.reader.ui.fragment.SubRankFragment;
import com.valvito.reader.ui.fragment.SubRankFragment_MembersInjector;
import com.valvito.reader.ui.fragment.TopCategoryListFragment;
import com.valvito.reader.ui.fragment.TopCategoryListFragment_MembersInjector;
import com.valvito.reader.ui.homepage.HomePageFragment;
import com.valvito.reader.ui.homepage.HomePageFragment_MembersInjector;
import com.valvito.reader.ui.homepage.HomePagePresenter;
import com.valvito.reader.ui.homepage.HomePagePresenter_Factory;
import com.valvito.reader.ui.homepage.HomePageSummaryListActivity;
import com.valvito.reader.ui.homepage.SummaryFragment;
import com.valvito.reader.ui.homepage.SummaryFragment_MembersInjector;
import com.valvito.reader.ui.presenter.BookReadPresenter;
import com.valvito.reader.ui.presenter.BookReadPresenter_Factory;
import com.valvito.reader.ui.presenter.FanwenBookDetailPresenter;
import com.valvito.reader.ui.presenter.FanwenBookDetailPresenter_Factory;
import com.valvito.reader.ui.presenter.FanwenCategoryBookListPresenter;
import com.valvito.reader.ui.presenter.FanwenCategoryBookListPresenter_Factory;
import com.valvito.reader.ui.presenter.HotSearchFragmentPresenter;
import com.valvito.reader.ui.presenter.HotSearchFragmentPresenter_Factory;
import com.valvito.reader.ui.presenter.SubCategoryActivityPresenter;
import com.valvito.reader.ui.presenter.SubCategoryActivityPresenter_Factory;
import com.valvito.reader.ui.presenter.SubCategoryFragmentPresenter;
import com.valvito.reader.ui.presenter.SubCategoryFragmentPresenter_Factory;
import com.valvito.reader.ui.presenter.SubRankPresenter;
import com.valvito.reader.ui.presenter.SubRankPresenter_Factory;
import com.valvito.reader.ui.presenter.SubjectBookListDetailPresenter;
import com.valvito.reader.ui.presenter.SubjectBookListDetailPresenter_Factory;
import com.valvito.reader.ui.presenter.TopCategoryListPresenter;
import com.valvito.reader.ui.presenter.TopCategoryListPresenter_Factory;
import com.valvito.reader.ui.rank.RankPageFragment;
import com.valvito.reader.ui.rank.RankPageFragment_MembersInjector;
import com.valvito.reader.ui.rank.RankPagePresenter;
import com.valvito.reader.ui.rank.RankPagePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFindComponent implements FindComponent {
  /**
   * Reads BookApi from the AppComponent; six presenter factories take it: top category,
   * sub-category activity, subject detail, sub-category fragment, sub-rank and book read.
   */
  private Provider<BookApi> getReaderApiProvider;

  /**
   * Shared by TopCategoryListActivity and TopCategoryListFragment, so both screens depend on the
   * same presenter inputs.
   */
  private Provider<TopCategoryListPresenter> topCategoryListPresenterProvider;

  private MembersInjector<TopCategoryListActivity> topCategoryListActivityMembersInjector;

  /**
   * Also backs ShuangWenListActivity's injector, so a change to this presenter's inputs affects
   * both list activities.
   */
  private Provider<SubCategoryActivityPresenter> subCategoryActivityPresenterProvider;

  private MembersInjector<SubCategoryListActivity> subCategoryListActivityMembersInjector;

  private Provider<SubjectBookListDetailPresenter> subjectBookListDetailPresenterProvider;

  private MembersInjector<SubjectBookListDetailActivity>
      subjectBookListDetailActivityMembersInjector;

  private MembersInjector<ShuangWenListActivity> shuangWenListActivityMembersInjector;

  private Provider<SubCategoryFragmentPresenter> subCategoryFragmentPresenterProvider;

  private MembersInjector<SubCategoryFragment> subCategoryFragmentMembersInjector;

  /**
   * Reads FanwenBookApi from the AppComponent; seven presenter factories take it, including the
   * book-read presenter alongside BookApi.
   */
  private Provider<FanwenBookApi> getFanwenBookApiProvider;

  private Provider<HotSearchFragmentPresenter> hotSearchFragmentPresenterProvider;

  private MembersInjector<HotSearchFragment> hotSearchFragmentMembersInjector;

  /**
   * Shared by HomePageFragment and SummaryFragment.
   */
  private Provider<HomePagePresenter> homePagePresenterProvider;

  private MembersInjector<HomePageFragment> homePageFragmentMembersInjector;

  private Provider<ShuangWenPresenter> shuangWenPresenterProvider;

  private MembersInjector<ShuangWenFragment> shuangWenFragmentMembersInjector;

  private MembersInjector<SummaryFragment> summaryFragmentMembersInjector;

  private Provider<FanwenCategoryBookListPresenter> fanwenCategoryBookListPresenterProvider;

  private MembersInjector<FanwenCategoryListFragment> fanwenCategoryListFragmentMembersInjector;

  private Provider<RankPagePresenter> rankPagePresenterProvider;

  private MembersInjector<RankPageFragment> rankPageFragmentMembersInjector;

  private Provider<SubRankPresenter> subRankPresenterProvider;

  private MembersInjector<SubRankFragment> subRankFragmentMembersInjector;

  private MembersInjector<TopCategoryListFragment> topCategoryListFragmentMembersInjector;

  /**
   * Consumed only by the book-read presenter provider.
   */
  private Provider<Context> getContextProvider;

  private Provider<FanwenBookDetailPresenter> fanwenBookDetailPresenterProvider;

  private MembersInjector<FanwenBookDetailActivity> fanwenBookDetailActivityMembersInjector;

  /**
   * The only presenter here built from all three AppComponent-backed providers.
   */
  private Provider<BookReadPresenter> bookReadPresenterProvider;

  private MembersInjector<ReadActivity> readActivityMembersInjector;

  /**
   * Only build reaches this, and only after it has rejected a missing appComponent, so initialize
   * can read builder.appComponent without its own null test. The assert runs only when JVM
   * assertions are enabled.
   */
  private DaggerFindComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder, so components made from separate builders share no provider
   * objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives fields assigned above it, so moving a presenter
   * provider below the injector that uses it would hand that injector a still-null field. Every
   * presenter factory gets a no-op members injector, so no fields are injected into presenters
   * beyond what their factories pass in.
   */
  private void initialize(final Builder builder) {

    this.getReaderApiProvider =
        new ReaderApiProvider(builder.appComponent);
    this.topCategoryListPresenterProvider =
        TopCategoryListPresenter_Factory.create(
            MembersInjectors.<TopCategoryListPresenter>noOp(), getReaderApiProvider);
    this.topCategoryListActivityMembersInjector =
        TopCategoryListActivity_MembersInjector.create(topCategoryListPresenterProvider);
    this.subCategoryActivityPresenterProvider =
        SubCategoryActivityPresenter_Factory.create(
            MembersInjectors.<SubCategoryActivityPresenter>noOp(), getReaderApiProvider);
    this.subCategoryListActivityMembersInjector =
        SubCategoryListActivity_MembersInjector.create(subCategoryActivityPresenterProvider);
    this.subjectBookListDetailPresenterProvider =
        SubjectBookListDetailPresenter_Factory.create(
            MembersInjectors.<SubjectBookListDetailPresenter>noOp(), getReaderApiProvider);
    this.subjectBookListDetailActivityMembersInjector =
        SubjectBookListDetailActivity_MembersInjector.create(
            subjectBookListDetailPresenterProvider);
    // ShuangWenListActivity has no presenter provider of its own and reuses the
    // SubCategoryActivityPresenter one created above.
    this.shuangWenListActivityMembersInjector =
        ShuangWenListActivity_MembersInjector.create(subCategoryActivityPresenterProvider);
    this.subCategoryFragmentPresenterProvider =
        SubCategoryFragmentPresenter_Factory.create(
            MembersInjectors.<SubCategoryFragmentPresenter>noOp(), getReaderApiProvider);
    this.subCategoryFragmentMembersInjector =
        SubCategoryFragment_MembersInjector.create(subCategoryFragmentPresenterProvider);
    this.getFanwenBookApiProvider =
        new FanwenBookApiProvider(builder.appComponent);
    this.hotSearchFragmentPresenterProvider =
        HotSearchFragmentPresenter_Factory.create(
            MembersInjectors.<HotSearchFragmentPresenter>noOp(), getFanwenBookApiProvider);
    this.hotSearchFragmentMembersInjector =
        HotSearchFragment_MembersInjector.create(hotSearchFragmentPresenterProvider);
    this.homePagePresenterProvider =
        HomePagePresenter_Factory.create(
            MembersInjectors.<HomePagePresenter>noOp(), getFanwenBookApiProvider);
    this.homePageFragmentMembersInjector =
        HomePageFragment_MembersInjector.create(homePagePresenterProvider);
    this.shuangWenPresenterProvider =
        ShuangWenPresenter_Factory.create(
            MembersInjectors.<ShuangWenPresenter>noOp(), getFanwenBookApiProvider);
    this.shuangWenFragmentMembersInjector =
        ShuangWenFragment_MembersInjector.create(shuangWenPresenterProvider);
    // Reuses homePagePresenterProvider, which therefore must stay assigned before this line.
    this.summaryFragmentMembersInjector =
        SummaryFragment_MembersInjector.create(homePagePresenterProvider);
    this.fanwenCategoryBookListPresenterProvider =
        FanwenCategoryBookListPresenter_Factory.create(
            MembersInjectors.<FanwenCategoryBookListPresenter>noOp(), getFanwenBookApiProvider);
    this.fanwenCategoryListFragmentMembersInjector =
        FanwenCategoryListFragment_MembersInjector.create(
            fanwenCategoryBookListPresenterProvider);
    this.rankPagePresenterProvider =
        RankPagePresenter_Factory.create(
            MembersInjectors.<RankPagePresenter>noOp(), getFanwenBookApiProvider);
    this.rankPageFragmentMembersInjector =
        RankPageFragment_MembersInjector.create(rankPagePresenterProvider);
    this.subRankPresenterProvider =
        SubRankPresenter_Factory.create(
            MembersInjectors.<SubRankPresenter>noOp(), getReaderApiProvider);
    this.subRankFragmentMembersInjector =
        SubRankFragment_MembersInjector.create(subRankPresenterProvider);
    this.topCategoryListFragmentMembersInjector =
        TopCategoryListFragment_MembersInjector.create(topCategoryListPresenterProvider);
    // Must precede bookReadPresenterProvider, the only consumer of Context in this component.
    this.getContextProvider = new ContextProvider(builder.appComponent);
    this.fanwenBookDetailPresenterProvider =
        FanwenBookDetailPresenter_Factory.create(
            MembersInjectors.<FanwenBookDetailPresenter>noOp(), getFanwenBookApiProvider);
    this.fanwenBookDetailActivityMembersInjector =
        FanwenBookDetailActivity_MembersInjector.create(fanwenBookDetailPresenterProvider);
    // Example: injecting a ReadActivity calls readActivityMembersInjector, which draws on this
    // provider; the factory is handed the Context, BookApi and FanwenBookApi providers, each of
    // which asks the AppComponent afresh and null-checks the result.
    this.bookReadPresenterProvider =
        BookReadPresenter_Factory.create(
            MembersInjectors.<BookReadPresenter>noOp(),
            getContextProvider,
            getReaderApiProvider,
            getFanwenBookApiProvider);
    this.readActivityMembersInjector = ReadActivity_MembersInjector.create(bookReadPresenterProvider);
  }

  /**
   * Every inject overload fills the given instance in place and returns that same object, so
   * callers can use the result or ignore it.
   */
  @Override
  public TopCategoryListActivity inject(TopCategoryListActivity activity) {
    topCategoryListActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public SubCategoryListActivity inject(SubCategoryListActivity activity) {
    subCategoryListActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public SubjectBookListDetailActivity inject(SubjectBookListDetailActivity activity) {
    subjectBookListDetailActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * There is no injector field for HomePageSummaryListActivity; the no-op injector leaves every
   * field as it was and the activity comes back unchanged.
   */
  @Override
  public HomePageSummaryListActivity inject(HomePageSummaryListActivity activity) {
    MembersInjectors.<HomePageSummaryListActivity>noOp().injectMembers(activity);
    return activity;
  }

  @Override
  public ShuangWenListActivity inject(ShuangWenListActivity activity) {
    shuangWenListActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public SubCategoryFragment inject(SubCategoryFragment fragment) {
    subCategoryFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public HotSearchFragment inject(HotSearchFragment fragment) {
    hotSearchFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public HomePageFragment inject(HomePageFragment fragment) {
    homePageFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public ShuangWenFragment inject(ShuangWenFragment fragment) {
    shuangWenFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public SummaryFragment inject(SummaryFragment fragment) {
    summaryFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public FanwenCategoryListFragment inject(FanwenCategoryListFragment fragment) {
    fanwenCategoryListFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public RankPageFragment inject(RankPageFragment fragment) {
    rankPageFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Like HomePageSummaryListActivity, nothing is injected; the sub-rank presenter reaches only
   * SubRankFragment.
   */
  @Override
  public SubRankActivity inject(SubRankActivity activity) {
    MembersInjectors.<SubRankActivity>noOp().injectMembers(activity);
    return activity;
  }

  @Override
  public SubRankFragment inject(SubRankFragment fragment) {
    subRankFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public TopCategoryListFragment inject(TopCategoryListFragment fragment) {
    topCategoryListFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public FanwenBookDetailActivity inject(FanwenBookDetailActivity activity) {
    fanwenBookDetailActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public ReadActivity inject(ReadActivity activity) {
    readActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Holds the one required dependency. build can be called more than once; each call makes an
   * independent component with its own providers over the same AppComponent.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public FindComponent build() {
      if (appComponent == null) {
        // A missing appComponent fails here, before any provider is built, with a message naming
        // AppComponent's canonical class name.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindComponent(this);
    }

    /**
     * Null is rejected at once by Preconditions.checkNotNull; calling this again replaces the
     * earlier AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getContext into a Provider and caches nothing, so each get goes back to
   * the AppComponent.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      // A null Context turns into a NullPointerException carrying this message at lookup time
      // rather than at build time.
      return Preconditions.checkNotNull(
          appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for BookApi: no cached instance, and a null result is rejected on every get.
   */
  private static class ReaderApiProvider implements Provider<BookApi> {
    private final AppComponent appComponent;

    ReaderApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BookApi get() {
      return Preconditions.checkNotNull(
          appComponent.getReaderApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for FanwenBookApi, read fresh and null-checked on every get.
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
