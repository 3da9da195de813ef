package com.valvito.reader;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.valvito.reader.bean.HomePageBean;
import com.valvito.reader.stub.Screen;
import com.valvito.reader.stub.StubServer;
import com.valvito.reader.ui.ShuangWen.ShuangWenListActivity;
import com.valvito.reader.ui.activity.FanwenBookDetailActivity;
import com.valvito.reader.ui.activity.FanwenCategoryBookListActivity;
import com.valvito.reader.ui.activity.MainActivity;
import com.valvito.reader.ui.fragment.FanwenCategoryListFragment;
import com.valvito.reader.ui.homepage.HomePageSummaryListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The book lists that the home page opens: the summary list, the category lists and the
 * ShuangWen tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class BookListTest {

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
        Ui.click(list, "星海遠航");
        Ui.follow(list, FanwenBookDetailActivity.class);
    }

    @Test
    public void categoryListsPageTheirBooks() {
        // a category, a shuangwen action and a rank category, as the app's rows pass them
        assertCategoryList(item("x23us.com", null, "1", null), 6, "星海遠航", "龍骨戰紀");
        assertCategoryList(item("x23us.com", "shuangwen_recommend", null, null), 2, "星海遠航", "山河劍心");
        assertCategoryList(item("x23us.com", "rank_category", null, "r1"), 6, "星海遠航", "龍城夜話");
        // a done status: its list has no row that opens it, so the fragment is shown directly
        FanwenCategoryBookListActivity activity = open(item("x23us.com", null, "1", null));
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.homepage_recommend_summary_list, FanwenCategoryListFragment.newInstance("完本"))
                .commitNow();
        assertRows(activity, 4, "山河劍心", "寒江孤影");
    }

    @Test
    public void firstPageCachedAndFetchedShowsOnce() {
        HomePageBean.RecommendDetail wuxia = item("bixiange.org", null, "wxxz", null);
        assertRows(open(wuxia), 2, "俠客行歌", "江湖夜雨");
        // the second time the cached page shows first, then the fetched one replaces it
        FanwenCategoryBookListActivity again = open(wuxia);
        assertRows(again, 2, "俠客行歌", "江湖夜雨");
        assertEquals(1, Collections.frequency(Screen.visibleText(again), "俠客行歌"));
    }

    @Test
    public void shuangWenTabsShowBuiltInOrServedCategories() {
        ShuangWenListActivity bixiange = openShuangWen("bixiange.org");
        assertTrue(Screen.shows(bixiange, "推荐"));
        assertTrue(Screen.shows(bixiange, "排行"));
        assertTrue(Screen.shows(bixiange, "武俠修真"));
        ShuangWenListActivity x23us = openShuangWen("x23us.com");
        Screen.waitFor(() -> Screen.shows(x23us, "玄幻魔法"));
        Ui.click(x23us, "武俠修真");
        FanwenCategoryBookListActivity list = Ui.follow(x23us, FanwenCategoryBookListActivity.class);
        assertRows(list, 2, "青雲志異", "山河劍心");
    }

    private static ShuangWenListActivity openShuangWen(String sourceType) {
        HomePageBean.RecommendDetail source = item(sourceType, "full", null, null);
        ShuangWenListActivity activity = Robolectric.buildActivity(ShuangWenListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShuangWenListActivity.class)
                        .putExtra(ShuangWenListActivity.INTENT_CATE_NAME, source)).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewpagerSub)).setCurrentItem(2, false);
        Screen.idle();
        return activity;
    }

    private static void assertCategoryList(HomePageBean.RecommendDetail item, int rows, String first, String last) {
        FanwenCategoryBookListActivity activity = open(item);
        assertRows(activity, rows, first, last);
        Ui.click(activity, first);
        Ui.follow(activity, FanwenBookDetailActivity.class);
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
        item.cateName = "list";
        return item;
    }

    /** Waits for the list to hold all its rows, then checks its first and last one show. */
    private static void assertRows(android.app.Activity activity, int rows, String first, String last) {
        RecyclerView list = Ui.find(activity.getWindow().getDecorView(), RecyclerView.class);
        Screen.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        Screen.idle();
        assertEquals(rows, list.getAdapter().getItemCount());
        assertTrue(first, Screen.shows(activity, first));
        Ui.scrollTo(activity, last);
    }
}
