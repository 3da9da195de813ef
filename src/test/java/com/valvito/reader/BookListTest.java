/*
 * Tests the book list screens against StubServer, mostly by building
 * FanwenCategoryBookListActivity straight from an intent that carries a RecommendDetail. Helpers
 * share the flow: item builds the detail, open starts the activity, show swaps a fragment into its
 * list container, and assertRows waits for an exact row count and scrolls to the last row. The
 * tests cover paging, pull-to-refresh, offline lists, rebuilt fragments, cached first pages, UTC
 * update times and ShuangWen tabs. The default time zone is set once for the whole class.
 */
package com.valvito.reader;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.valvito.reader.base.BaseRVFragment;
import com.valvito.reader.bean.HomePageBean;
import com.valvito.reader.stub.Screen;
import com.valvito.reader.stub.StubServer;
import com.valvito.reader.ui.ShuangWen.ShuangWenFragment;
import com.valvito.reader.ui.ShuangWen.ShuangWenListActivity;
import com.valvito.reader.ui.activity.FanwenBookDetailActivity;
import com.valvito.reader.ui.activity.FanwenCategoryBookListActivity;
import com.valvito.reader.ui.activity.MainActivity;
import com.valvito.reader.ui.fragment.FanwenCategoryListFragment;
import com.valvito.reader.ui.homepage.HomePageSummaryListActivity;
import com.valvito.reader.ui.homepage.SummaryFragment;
import com.valvito.reader.utils.FormatUtils;
import com.valvito.reader.view.recyclerview.EasyRecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The book lists that the home page opens: the summary list, the category lists and the
 * ShuangWen tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class BookListTest {

    /** A device away from UTC, from before the app reads any time. */
    @BeforeClass
    public static void awayFromUtc() {
        // Outside UTC, a UTC time read as local time is eight hours off, so the update-time test
        // cannot pass by chance.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void summaryListPagesAndOpensABook() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Screen.waitFor(() -> Screen.shows(main, "更多"));
        Ui.click(main, "更多");
        HomePageSummaryListActivity list = Ui.follow(main, HomePageSummaryListActivity.class);
        // six books of the action "hot": a page of five, then one more as the last row shows
        assertRows(list, 6, "星海遠航", "仙路漫漫");
        assertRefreshShowsTheFirstPage(list);
        Ui.click(list, "星海遠航");
        Ui.follow(list, FanwenBookDetailActivity.class);
    }

    @Test
    public void categoryListsPageTheirBooks() {
        // a category, a shuangwen action and a rank category, as the app's rows pass them
        assertRefreshShowsTheFirstPage(assertCategoryList(item("x23us.com", null, "1", null), 6, "星海遠航", "龍骨戰紀"));
        assertCategoryList(item("x23us.com", "shuangwen_recommend", null, null), 2, "星海遠航", "山河劍心");
        assertCategoryList(item("x23us.com", "rank_category", null, "r1"), 6, "星海遠航", "龍城夜話");
        // a done status: its list has no row that opens it, so the fragment is shown directly
        FanwenCategoryBookListActivity activity = open(item("x23us.com", null, "1", null));
        // This status is shown by putting its fragment into the list container of an open category
        // activity.
        show(activity, FanwenCategoryListFragment.newInstance("完本"));
        assertRows(activity, 4, "山河劍心", "寒江孤影");
    }

    @Test
    public void offlineListsStopLoadingAndShowNoOtherList() {
        FanwenCategoryBookListActivity activity = open(item("x23us.com", null, "1", null));
        show(activity, FanwenCategoryListFragment.newInstance("完本"));
        assertRows(activity, 4, "山河劍心", "寒江孤影");
        // Stopped only after a list loaded online, so each list shown afterwards can only come
        // from a cache.
        StubServer.stop();
        // another done status, an action's list and a served category grid: none is cached
        assertEquals(0, rowsOnceLoaded(show(activity, FanwenCategoryListFragment.newInstance("连载"))));
        assertEquals(0, rowsOnceLoaded(show(activity, SummaryFragment.newInstance("offline"))));
        assertEquals(0, rowsOnceLoaded(show(activity, ShuangWenFragment.newInstance("jjxsw.com"))));
    }

    @Test
    public void listsRebuiltByTheSystemKeepWhatTheyShow() {
        // recreate destroys and rebuilds the activity, so the tabs must restore their lists from
        // saved state.
        ShuangWenListActivity bixiange = Robolectric.buildActivity(ShuangWenListActivity.class,
                shuangWen("bixiange.org")).setup().recreate().get();
        ViewPager tabs = (ViewPager) bixiange.findViewById(R.id.viewpagerSub);
        tabs.setCurrentItem(2, false);
        Screen.waitFor(() -> Screen.shows(bixiange, "鄉土風情"));
        tabs.setCurrentItem(0, false);
        Screen.waitFor(() -> Screen.shows(bixiange, "都市逍遙醫"));
        // the system makes a fragment again from its class and arguments
        FanwenCategoryBookListActivity activity = open(item("x23us.com", null, "1", null));
        // Fragment.instantiate uses the no-argument constructor plus the arguments newInstance
        // made, so the fragment must read "hot" from its arguments to show the same six rows as
        // the summary list.
        show(activity, Fragment.instantiate(activity, SummaryFragment.class.getName(),
                SummaryFragment.newInstance("hot").getArguments()));
        assertRows(activity, 6, "星海遠航", "仙路漫漫");
    }

    @Test
    public void anUpdateTimeInUtcIsReadAsUtc() {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // One minute past two hours keeps the difference above two full hours while the test runs.
        // Read as Shanghai local time, the same string would be eight hours further back.
        String twoHoursAgo = utc.format(new Date(System.currentTimeMillis() - 121 * 60 * 1000L));
        assertEquals("2小时前", FormatUtils.getDescriptionTimeFromDateString(twoHoursAgo));
    }

    @Test
    public void firstPageCachedAndFetchedShowsOnce() {
        HomePageBean.RecommendDetail wuxia = item("bixiange.org", null, "wxxz", null);
        // The first opening fetches the page, which the second opening then finds cached.
        assertRows(open(wuxia), 2, "俠客行歌", "江湖夜雨");
        // the second time the cached page shows first, then the fetched one replaces it
        FanwenCategoryBookListActivity again = open(wuxia);
        assertRows(again, 2, "俠客行歌", "江湖夜雨");
        // Exactly once: the fetched page must replace the cached rows, not be added after them.
        assertEquals(1, Collections.frequency(Screen.visibleText(again), "俠客行歌"));
    }

    @Test
    public void shuangWenTabsShowBuiltInOrServedCategories() {
        ShuangWenListActivity bixiange = openShuangWen("bixiange.org");
        // The built-in tabs of this source are checked at once, while those of x23us.com come from
        // the server and are awaited.
        assertTrue(Screen.shows(bixiange, "推荐"));
        assertTrue(Screen.shows(bixiange, "排行"));
        assertTrue(Screen.shows(bixiange, "武俠修真"));
        ShuangWenListActivity x23us = openShuangWen("x23us.com");
        Screen.waitFor(() -> Screen.shows(x23us, "玄幻魔法"));
        Ui.click(x23us, "武俠修真");
        FanwenCategoryBookListActivity list = Ui.follow(x23us, FanwenCategoryBookListActivity.class);
        assertRows(list, 2, "青雲志異", "山河劍心");
    }

    /**
     * Selects the third tab and lets pending work run, so its grid is drawn before the caller
     * checks it.
     */
    private static ShuangWenListActivity openShuangWen(String sourceType) {
        ShuangWenListActivity activity = Robolectric.buildActivity(ShuangWenListActivity.class,
                shuangWen(sourceType)).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewpagerSub)).setCurrentItem(2, false);
        Screen.idle();
        return activity;
    }

    private static Intent shuangWen(String sourceType) {
        // The action "full" is what the ShuangWen activity receives in its category extra.
        return new Intent(RuntimeEnvironment.getApplication(), ShuangWenListActivity.class)
                .putExtra(ShuangWenListActivity.INTENT_CATE_NAME, item(sourceType, "full", null, null));
    }

    /** Shows the fragment as the activity's list. */
    private static Fragment show(FragmentActivity activity, Fragment list) {
        // commitNow builds the fragment's view before returning, which rowsOnceLoaded needs
        // straight away.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.homepage_recommend_summary_list, list).commitNow();
        return list;
    }

    /** Waits for the list to stop loading, then counts its rows. */
    private static int rowsOnceLoaded(Fragment list) {
        // The fragment's EasyRecyclerView wraps the inner RecyclerView whose adapter holds the
        // rows.
        EasyRecyclerView rows = Ui.find(list.getView(), EasyRecyclerView.class);
        Screen.waitFor(() -> !rows.isRefreshing());
        return Ui.find(rows, RecyclerView.class).getAdapter().getItemCount();
    }

    /** Pulls the list down: it shows its first page again. */
    private static void assertRefreshShowsTheFirstPage(FragmentActivity activity) {
        RecyclerView.Adapter<?> rows = Ui.find(activity.getWindow().getDecorView(), RecyclerView.class).getAdapter();
        List<Integer> counts = new ArrayList<>();
        // onChanged follows each notifyDataSetChanged, as RecyclerArrayAdapter sends on addAll and
        // clear, so the list records the row count at every full change. A list of six that
        // refreshes must at some point hold exactly PAGE_SIZE rows.
        rows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                counts.add(rows.getItemCount());
            }
        });
        ((BaseRVFragment<?, ?>) activity.getSupportFragmentManager()
                .findFragmentById(R.id.homepage_recommend_summary_list)).onRefresh();
        Screen.waitFor(() -> counts.contains(StubServer.PAGE_SIZE));
    }

    /**
     * Besides its rows, checks that the first row opens the detail, and returns the activity for
     * further checks.
     */
    private static FanwenCategoryBookListActivity assertCategoryList(HomePageBean.RecommendDetail item, int rows, String first, String last) {
        FanwenCategoryBookListActivity activity = open(item);
        assertRows(activity, rows, first, last);
        Ui.click(activity, first);
        Ui.follow(activity, FanwenBookDetailActivity.class);
        return activity;
    }

    private static FanwenCategoryBookListActivity open(HomePageBean.RecommendDetail item) {
        return Robolectric.buildActivity(FanwenCategoryBookListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FanwenCategoryBookListActivity.class)
                        .putExtra(FanwenCategoryBookListActivity.RECOMMEND_ITEM, item)).setup().get();
    }

    private static HomePageBean.RecommendDetail item(String sourceType, String action, String catId, String rankId) {
        HomePageBean.RecommendDetail item = new HomePageBean.RecommendDetail();
        item.sourceType = sourceType;
        item.action = action;
        item.catId = catId;
        item.rankId = rankId;
        // Every list gets the same name, so only the source, action, category and rank ids set it
        // apart.
        item.cateName = "list";
        return item;
    }

    /** Waits for the list to hold all its rows, then checks its first and last one show. */
    private static void assertRows(android.app.Activity activity, int rows, String first, String last) {
        RecyclerView list = Ui.find(activity.getWindow().getDecorView(), RecyclerView.class);
        // Waits until at least `rows` rows are present, lets pending work finish, then requires
        // the exact count, so an extra page that arrives late fails the test.
        Screen.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        Screen.idle();
        assertEquals(rows, list.getAdapter().getItemCount());
        assertTrue(first, Screen.shows(activity, first));
        // Scrolling binds the last row, which also asks for the next page if one exists.
        Ui.scrollTo(activity, last);
    }
}
