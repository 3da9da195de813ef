/*
 * Tests the home page that MainActivity draws from StubServer's data: the banner, the switch row,
 * the category grid, the source entries, the hot list and the zhuishu rank row, all shown in
 * traditional characters. A second test checks which activity each kind of click starts. A third
 * calls GridAdapter and RankGridAdapter directly with lists the caller keeps changing. Each test
 * starts the server, opens MainActivity and waits for the first section title.
 */
package com.valvito.reader;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.valvito.reader.bean.HomePageBean;
import com.valvito.reader.bean.RankPageBean;
import com.valvito.reader.stub.Screen;
import com.valvito.reader.stub.StubServer;
import com.valvito.reader.ui.ShuangWen.ShuangWenListActivity;
import com.valvito.reader.ui.activity.FanwenBookDetailActivity;
import com.valvito.reader.ui.activity.FanwenCategoryBookListActivity;
import com.valvito.reader.ui.activity.MainActivity;
import com.valvito.reader.ui.activity.SubRankActivity;
import com.valvito.reader.ui.activity.ZhuishuCustomBookListActivity;
import com.valvito.reader.ui.homepage.GridAdapter;
import com.valvito.reader.ui.homepage.HomePageSummaryListActivity;
import com.valvito.reader.ui.rank.RankGridAdapter;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The home page's rows, drawn by HomePageAdapter from the server's data, and where a click on
 * each leads.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * Rebuilt before each test, once the server data has drawn its first section title.
     */
    private MainActivity activity;

    @Before
    public void openHomePage() throws Exception {
        StubServer.start();
        activity = Robolectric.setupActivity(MainActivity.class);
        Screen.waitFor(() -> Screen.shows(activity, "編輯推薦"));
    }

    @Test
    public void everyRowTypeShowsInTraditionalCharacters() {
        Banner banner = Ui.find(activity.getWindow().getDecorView(), Banner.class);
        // Three banner pages are expected from the server's data.
        assertEquals(3, Ui.find(banner, ViewPager.class).getAdapter().getCount());
        // five books in the switch row: two pages of three, one dot each
        LinearLayout dots = (LinearLayout) activity.findViewById(R.id.viewpager_indicator);
        // Five books at three a page need two pages, so two dots.
        assertEquals(2, dots.getChildCount());
        for (String text : new String[]{"星海遠航", "都市逍遙醫", "换一换", "分類書庫", "武俠修真", "筆仙閣", "熱門連載", "更多"}) {
            assertTrue(text, Screen.shows(activity, text));
        }
        // the zhuishu rank row comes empty: the built-in entries fill it
        Ui.scrollTo(activity, "追書榜單");
        for (String text : new String[]{"推薦", "收藏", "好評", "完結", "熱搜"}) {
            assertTrue(text, Screen.shows(activity, text));
        }
    }

    @Test
    public void clicksLandWhereTheAdapterRoutesThem() {
        // Each Ui.follow checks that the click just made started an activity of that class.
        Ui.click(activity, "武俠修真");
        Ui.follow(activity, FanwenCategoryBookListActivity.class);
        Ui.click(activity, "筆仙閣");
        Ui.follow(activity, ShuangWenListActivity.class);
        Ui.click(activity, "换一换");
        Ui.follow(activity, FanwenCategoryBookListActivity.class);
        Ui.click(activity, "星海遠航");
        Ui.follow(activity, FanwenBookDetailActivity.class);
        clickBanner(activity);
        // The first banner page opens a category list.
        Ui.follow(activity, FanwenCategoryBookListActivity.class);
        Ui.click(activity, "更多");
        Ui.follow(activity, HomePageSummaryListActivity.class);
        Ui.scrollTo(activity, "追書榜單");
        Ui.click(activity, "收藏");
        Ui.follow(activity, ZhuishuCustomBookListActivity.class);
        Ui.click(activity, "推薦");
        Ui.follow(activity, SubRankActivity.class);
    }

    @Test
    public void gridsShowTheEntriesTheyAreGiven() {
        // Both entries are empty, so the grid is told apart only by object identity.
        HomePageBean.RecommendDetail old = new HomePageBean.RecommendDetail();
        HomePageBean.RecommendDetail fresh = new HomePageBean.RecommendDetail();
        List<HomePageBean.RecommendDetail> entries = new ArrayList<>(Collections.singletonList(old));
        GridAdapter grid = new GridAdapter(activity, R.layout.item_homepage_recommend_category_item, entries, 3);
        // the caller refills the list that it gave, and hands it on
        entries.set(0, fresh);
        grid.setGridData(entries);
        assertEquals(1, grid.getCount());
        assertSame(fresh, grid.getItem(0));
        RankPageBean.RankDetail rank = new RankPageBean.RankDetail();
        RankGridAdapter ranks = new RankGridAdapter(activity, R.layout.item_rankpage_title_list_item,
                new ArrayList<RankPageBean.RankDetail>(), 3);
        // A singleton list cannot be changed, so the rank grid must copy its entries and not write
        // into the list it is handed.
        ranks.setGridData(Collections.singletonList(rank));
        assertEquals(1, ranks.getCount());
        assertSame(rank, ranks.getItem(0));
    }

    /** Clicks the banner's first page. */
    private static void clickBanner(Activity activity) {
        ViewPager pages = Ui.find(Ui.find(activity.getWindow().getDecorView(), Banner.class), ViewPager.class);
        // The pager's first child view is clicked as the first page.
        pages.getChildAt(0).performClick();
    }
}
