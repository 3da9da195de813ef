/*
 * Drives BookReadPresenter straight against the stub server, with the test attached as the view,
 * so the presenter's callbacks store the table of contents or the chapter in fields that the
 * helpers poll with Screen.waitFor. Each helper sets its field to null before it asks, so a wait
 * ends only on the answer to that request, and netError throws on any failed request. The ad test
 * calls AppUtils.showInterstitialAd for chapters 1 to 12 and counts an ad that is no longer loaded
 * as one that was shown.
 */
package com.valvito.reader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.valvito.reader.bean.BookMixAToc;
import com.valvito.reader.bean.ChapterRead;
import com.valvito.reader.bean.Recommend;
import com.valvito.reader.stub.Screen;
import com.valvito.reader.stub.StubServer;
import com.valvito.reader.ui.contract.BookReadContract;
import com.valvito.reader.ui.presenter.BookReadPresenter;
import com.valvito.reader.utils.AppUtils;
import com.valvito.reader.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules that reading rests on: the chapter links built under each site's rule, the content
 * cleanup, and the spacing of the interstitial ad.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingRulesTest implements BookReadContract.View {

    /**
     * Filled by showBookToc and showChapterRead when the presenter answers; null means no answer
     * yet.
     */
    private List<BookMixAToc.mixToc.Chapters> toc;
    private ChapterRead.Chapter chapter;
    private BookReadPresenter presenter;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        presenter = new BookReadPresenter(ReaderApplication.getsInstance(),
                ReaderApplication.getsInstance().getAppComponent().getReaderApi(),
                ReaderApplication.getsInstance().getAppComponent().getFanwenBookApi());
        // Attaching this test as the view sends the presenter's answers to the overridden
        // callbacks below.
        presenter.attachView(this);
    }

    @Test
    public void chapterLinksFollowEachSitesRule() {
        // x23us: the whole matched path is the prefix; 79xs: the directory before Index.html;
        // bixiange: the host, for links rooted at it. A relative link gets a "/" in front.
        assertEquals(Arrays.asList("http://127.0.0.1/html/10/101//1001.html", "1001", "x23us.com"),
                firstChapter("101", "x23us.com", "http://127.0.0.1/html/10/101/"));
        // Cutting Index.html leaves a directory that ends in "/", so this link also carries a
        // double slash.
        assertEquals(Arrays.asList("http://127.0.0.1/Html/Book/30/301//1001.html", "1001", "79xs.com"),
                firstChapter("301", "79xs.com", "http://127.0.0.1/Html/Book/30/301/Index.html"));
        // Only the host comes before this rooted link, so no double slash appears.
        assertEquals(Arrays.asList("http://127.0.0.1/dsyq/201/1001.html", "1001", "bixiange.org"),
                firstChapter("201", "bixiange.org", "http://127.0.0.1/dsyq/201/"));
    }

    @Test
    public void contentRuleKeepsTheTextAndDropsMarkupAndSiteMarks() {
        // chapterText trims the body and turns every run of whitespace into one space, so these
        // strings check the words and where the breaks fall, not the page's exact line breaks or
        // indentation.
        assertEquals("夜色如墨，星海无边。 少年握紧船舵，望向远方 的灯火。",
                chapterText("x23us.com", "http://127.0.0.1/html/10/101/1001.html"));
        assertEquals("风暴来临，孤舟在浪尖起伏。 他咬紧牙关，绝不回头。",
                chapterText("x23us.com", "http://127.0.0.1/html/10/101/1002.html"));
        assertEquals("他背着行囊走进深山。 山中云雾缭绕。",
                chapterText("79xs.com", "http://127.0.0.1/Html/Book/30/301/1001.html"));
    }

    @Test
    public void interstitialShowsEveryFewChaptersGrowingWithReadingTime() {
        AppUtils.resetStartTime();
        // With base 3 and no reading time, the ad shows on chapters 6, 9 and 12, and not on
        // chapter 3 itself.
        assertEquals(Arrays.asList(6, 9, 12), shownChapters(3));
        // a base outside 2..5 counts as 2
        AppUtils.resetStartTime();
        // Base 9 behaves as base 2, so the ad shows on every second chapter from 4.
        assertEquals(Arrays.asList(4, 6, 8, 10, 12), shownChapters(9));
        // after an hour of reading, one chapter more between ads
        AppUtils.resetStartTime();
        AppUtils.showInterstitialAd(null, 1);
        // The clock moves on 61 minutes after the call at chapter 1, so the next run counts more
        // than an hour of reading and the step grows from 3 to 4.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(61));
        assertEquals(Arrays.asList(4, 8, 12), shownChapters(3));
    }

    /** The chapters from 1 to 12 on which a loaded ad is shown. */
    private List<Integer> shownChapters(int base) {
        SharedPreferencesUtil.getInstance().putInt(AppUtils.AD_TIME_INIT, base);
        InterstitialAd ad = new InterstitialAd(ReaderApplication.getsInstance());
        ad.setAdUnitId("unit");
        List<Integer> shown = new ArrayList<>();
        for (int chapter = 1; chapter <= 12; chapter++) {
            // The ad is reloaded before each chapter, so an ad that is unloaded after
            // showInterstitialAd was used up by show() on that chapter.
            ad.loadAd(new AdRequest.Builder().build());
            AppUtils.showInterstitialAd(ad, chapter);
            if (!ad.isLoaded()) {
                shown.add(chapter);
            }
        }
        return shown;
    }

    private List<String> firstChapter(String id, String source, String path) {
        Recommend.RecommendBooks book = new Recommend.RecommendBooks();
        book._id = id;
        book.bookSource = source;
        book.path = path;
        // Cleared so that the wait below cannot end on the table of contents from an earlier call.
        toc = null;
        presenter.getFanwenBookMixAToc(book, "chapters", null);
        Screen.waitFor(() -> toc != null);
        return Arrays.asList(toc.get(0).link, toc.get(0).id, toc.get(0).sourceType);
    }

    private String chapterText(String source, String link) {
        BookMixAToc.mixToc.Chapters page = new BookMixAToc.mixToc.Chapters();
        page.sourceType = source;
        page.link = link;
        chapter = null;
        presenter.getFanwenChapterRead(page, 0);
        Screen.waitFor(() -> chapter != null);
        return chapter.body.trim().replaceAll("\\s+", " ");
    }

    @Override
    public void showBookToc(List<BookMixAToc.mixToc.Chapters> list) {
        toc = list;
    }

    @Override
    public void showChapterRead(ChapterRead.Chapter data, int chapter) {
        this.chapter = data;
    }

    @Override
    public void netError(int chapter) {
        // A failed request ends the test here instead of leaving waitFor to time out.
        throw new AssertionError("net error");
    }
}
