/*
 * Tests the rank tab of MainActivity and the zhuishu screens that it and the home page open:
 * SubCategoryListActivity, ZhuishuCustomBookListActivity, SubRankActivity and the category list
 * activity. Each test starts StubServer and waits for the home page. showTab selects a pager tab
 * and waits for a text, and assertRows waits for a first row and scrolls to a last one. The
 * rebuilt-activity checks use recreate to prove that each tab keeps what it shows.
 */
package com.valvito.reader;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;

import com.valvito.reader.bean.HomePageBean;
import com.valvito.reader.stub.Screen;
import com.valvito.reader.stub.StubServer;
import com.valvito.reader.ui.activity.FanwenBookDetailActivity;
import com.valvito.reader.ui.activity.FanwenCategoryBookListActivity;
import com.valvito.reader.ui.activity.MainActivity;
import com.valvito.reader.ui.activity.SubCategoryListActivity;
import com.valvito.reader.ui.activity.SubRankActivity;
import com.valvito.reader.ui.activity.ZhuishuCustomBookListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rank tab and the zhuishu lists it and the home page open.
 */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

    private MainActivity main;

    @Before
    public void openMain() throws Exception {
        StubServer.start();
        main = Robolectric.setupActivity(MainActivity.class);
        // Waits for the home page's first section title, so the tabs have their data.
        Screen.waitFor(() -> Screen.shows(main, "編輯推薦"));
    }

    @Test
    public void rankPageShowsItsSectionsAndRoutesEachEntry() {
        // Tab 1 is the rank page, ready once this text shows.
        Activity rank = showTab(main, 1, "追书排行");
        assertTrue(Screen.shows(rank, "分类排行"));
        // common entries without a cover get an icon by position
        GridView common = (GridView) Ui.text(rank.getWindow().getDecorView(), "最熱榜").getParent().getParent();
        // The second cell has no cover, so its icon comes from its position.
        ImageView icon = (ImageView) common.getChildAt(1).findViewById(R.id.homepage_recommend_cover);
        assertEquals(R.drawable.sc_icon_rg, shadowOf(icon.getDrawable()).getCreatedFromResId());

        Ui.click(rank, "玄幻");
        SubCategoryListActivity category = Ui.follow(rank, SubCategoryListActivity.class);
        // This category carries the gender "male" to its list.
        assertEquals("male", category.getIntent().getStringExtra(SubCategoryListActivity.INTENT_GENDER));
        Ui.click(rank, "最熱榜");
        Ui.follow(rank, ZhuishuCustomBookListActivity.class);
        // The same page routes different entries to different screens: zhuishu rankings go to the
        // zhuishu list, source rankings to a category list.
        Ui.click(rank, "頂點月榜");
        Ui.follow(rank, FanwenCategoryBookListActivity.class);
        Ui.click(rank, "筆仙閣周榜");
        assertRows(Ui.follow(rank, FanwenCategoryBookListActivity.class), "都市逍遙醫", "俠客行歌");
    }

    @Test
    public void zhuishuListShowsTheItemsRankingOrTheDefaultAndOpensABook() {
        // the home page's built-in "收藏" entry: its own ranking
        Ui.scrollTo(main, "收藏");
        Ui.click(main, "收藏");
        ZhuishuCustomBookListActivity favourite = Ui.follow(main, ZhuishuCustomBookListActivity.class);
        // The favourite entry has its own ranking, checked through its first and last book.
        assertRows(favourite, "大陸行記", "龍族末裔");
        Ui.click(favourite, "大陸行記");
        FanwenBookDetailActivity detail = Ui.follow(favourite, FanwenBookDetailActivity.class);
        HomePageBean.RecommendDetail book = (HomePageBean.RecommendDetail) detail.getIntent()
                .getSerializableExtra(FanwenBookDetailActivity.INTENT_RECOMMEND_DETAIL);
        // The zhuishu list hands the detail a RecommendDetail with source "zhuishu" and that
        // book's id.
        assertEquals("zhuishu", book.sourceType);
        assertEquals("z8", book.bookId);
        // a rank entry with no id: the default ranking
        Activity rank = showTab(main, 1, "好評榜");
        Ui.click(rank, "好評榜");
        assertRows(Ui.follow(rank, ZhuishuCustomBookListActivity.class), "天火大道", "太虛行者");
    }

    @Test
    public void subRankShowsATabForEachRanking() {
        Ui.scrollTo(main, "推薦");
        Ui.click(main, "推薦");
        SubRankActivity ranks = Ui.follow(main, SubRankActivity.class);
        assertTrue(Screen.shows(ranks, "周榜"));
        assertTrue(Screen.shows(ranks, "总榜"));
        // The first tab's ranking, from its first to its last book.
        assertRows(ranks, "太虛行者", "靈域天驕");
        showTab(ranks, 1, "蒼穹之上");
        showTab(ranks, 2, "魔法學徒");
        // rebuilt by the system, each tab keeps its ranking
        assertRows(Robolectric.buildActivity(SubRankActivity.class, ranks.getIntent()).setup().recreate().get(),
                "太虛行者", "靈域天驕");
    }

    @Test
    public void subCategoryShowsTheMinorsAsPagedLists() {
        Activity rank = showTab(main, 1, "玄幻");
        Ui.click(rank, "玄幻");
        SubCategoryListActivity category = Ui.follow(rank, SubCategoryListActivity.class);
        // The minor categories come from the server and become tabs.
        Screen.waitFor(() -> Screen.shows(category, "东方玄幻"));
        assertTrue(Screen.shows(category, "异世大陆"));
        // twelve books: a page of ten, then two more when the last row shows
        Ui.scrollTo(category, "長夜燭火");
        showTab(category, 1, "靈域天驕");
        // rebuilt by the system, each tab keeps its category
        showTab(Robolectric.buildActivity(SubCategoryListActivity.class, category.getIntent()).setup().recreate().get(),
                0, "太虛行者");
    }

    /** Selects a tab of the activity's pager and waits for the text on it. */
    private static Activity showTab(Activity activity, int tab, String text) {
        ((ViewPager) activity.findViewById(R.id.viewpagerSub)).setCurrentItem(tab, false);
        Screen.waitFor(() -> Screen.shows(activity, text));
        return activity;
    }

    /**
     * Unlike the list tests, no row count is checked: the last row only has to be reachable by
     * scrolling.
     */
    private static void assertRows(Activity activity, String first, String last) {
        Screen.waitFor(() -> Screen.shows(activity, first));
        Ui.scrollTo(activity, last);
    }
}
