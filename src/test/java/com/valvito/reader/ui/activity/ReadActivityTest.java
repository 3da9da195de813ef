/*
 * Opens ReadActivity under Robolectric with a book passed in its intent, then follows the reader
 * through its chapter title and content views, polling with Screen.waitFor. Books from the scraped
 * sites and from the zhuishu source are read from the stub server. Errors are produced by a path
 * that fails there and by a local socket that resets every connection. The last test checks the
 * interstitial, the ad base stored in preferences, and the wake lock that the reader holds until
 * it is paused.
 */
package com.valvito.reader.ui.activity;

import android.content.Intent;
import android.os.PowerManager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valvito.reader.R;
import com.valvito.reader.bean.BookMixAToc;
import com.valvito.reader.bean.Recommend;
import com.valvito.reader.stub.Screen;
import com.valvito.reader.stub.StubServer;
import com.valvito.reader.utils.ACache;
import com.valvito.reader.utils.AppUtils;
import com.valvito.reader.utils.SharedPreferencesUtil;
import com.valvito.reader.utils.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The reader: books of the scraped sites and of zhuishu, chapter by chapter.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void scrapedBooksReadChapterByChapter() {
        // Each row holds the id, source and path, then three titles: the one shown on opening, the
        // one after Next, and the one after picking the last entry of the table of contents. The
        // 79xs book's last entry is its second chapter.
        String[][] books = {
                {"101", "x23us.com", "http://127.0.0.1/html/10/101/", "第一章 孤舟", "第二章 风暴", "第七章 启航"},
                {"201", "bixiange.org", "http://127.0.0.1/dsyq/201/", "第一章 银针", "第二章 夜诊", "第三章 出诊"},
                {"301", "79xs.com", "http://127.0.0.1/Html/Book/30/301/Index.html", "第一章 入山", "第二章 问心", "第二章 问心"}};
        for (String[] b : books) {
            ReadActivity reader = open(b[0], b[1], b[2]).get();
            Screen.waitFor(() -> title(reader).equals(b[3]));
            reader.findViewById(R.id.btnNextChapter).performClick();
            Screen.waitFor(() -> title(reader).equals(b[4]));
            reader.findViewById(R.id.btnPrevChapter).performClick();
            Screen.waitFor(() -> title(reader).equals(b[3]));
            reader.findViewById(R.id.btnToc).performClick();
            AlertDialog toc = (AlertDialog) ShadowDialog.getLatestDialog();
            // The table of contents shows as a list dialog, and clicking its last position jumps
            // to the book's last chapter.
            toc.getListView().performItemClick(null, toc.getListView().getCount() - 1, 0);
            Screen.waitFor(() -> title(reader).equals(b[5]));
        }
    }

    @Test
    public void zhuishuBookReadsThroughItsApi() {
        // Zhuishu books are opened with an empty path, and their chapters come through the reader
        // API.
        ReadActivity reader = open("z1", Recommend.BOOK_SOURCE_ZHUISHU, "").get();
        Screen.waitFor(() -> title(reader).equals("第一章 太虚"));
        assertTrue(text(reader).startsWith("太虚无极，万物初生。"));
        reader.findViewById(R.id.btnNextChapter).performClick();
        Screen.waitFor(() -> title(reader).equals("第二章 行者"));
    }

    @Test
    public void aPageThatFailsShowsAnError() {
        ReadActivity reader = open("999", "x23us.com", "http://127.0.0.1/html/99/999/").get();
        String error = reader.getString(R.string.net_error);
        Screen.waitFor(() -> text(reader).equals(error));
    }

    @Test
    public void aSiteThatResetsEveryConnectionShowsAnError() throws Exception {
        // Kept so that the finally block can put the common server address back for the other
        // tests.
        String common = System.getProperty("api.common.url");
        // Port 0 takes any free port, which is read back below with getLocalPort.
        try (ServerSocket site = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            Thread resets = new Thread(() -> {
                while (true) {
                    try (Socket connection = site.accept()) {
                        connection.getInputStream().read(new byte[4096]);
                        // Linger on with a zero timeout makes the close that ends this try send a
                        // TCP reset instead of a normal close.
                        connection.setSoLinger(true, 0);
                    } catch (IOException e) {
                        // accept fails once the server socket closes at the end of the outer try,
                        // and that ends the thread.
                        return;
                    }
                }
            });
            resets.setDaemon(true);
            resets.start();
            String host = "http://127.0.0.1:" + site.getLocalPort();
            // the common server that the reader turns to resets as well
            System.setProperty("api.common.url", host + "/common/");
            // No table of contents is cached for book 998, so the request for it meets the reset
            // and the reader shows the net error.
            ReadActivity toc = open("998", "x23us.com", host + "/html/99/998/").get();
            Screen.waitFor(() -> text(toc).equals(toc.getString(R.string.net_error)));
            // a table of contents read before, whose chapter is on that site
            BookMixAToc.mixToc cached = new BookMixAToc.mixToc();
            BookMixAToc.mixToc.Chapters chapter = new BookMixAToc.mixToc.Chapters();
            chapter.link = host + "/html/99/997/1.html";
            chapter.sourceType = "x23us.com";
            cached.chapters = Collections.singletonList(chapter);
            // The table of contents is stored under the key the reader looks up, so book 997 goes
            // on to its chapter request, which fails on the same resets.
            ACache.get(RuntimeEnvironment.getApplication()).put(
                    StringUtils.createBookTocKey("x23us.com", "997", "chapters"), new Gson().toJson(cached));
            ReadActivity reader = open("997", "x23us.com", host + "/html/99/997/").get();
            Screen.waitFor(() -> text(reader).equals(reader.getString(R.string.net_error)));
        } finally {
            System.setProperty("api.common.url", common);
        }
    }

    /** The interval, the interstitial on every third chapter from the fourth, the wake lock. */
    @Test
    public void readingHelpersRunWithTheReader() {
        // readers of the other tests were never paused: start from no timer and no lock
        AppUtils.resetStartTime();
        AppUtils.releaseWakeLock();
        ActivityController<ReadActivity> controller = open("101", "x23us.com", "http://127.0.0.1/html/10/101/");
        ReadActivity reader = controller.get();
        // The reader stores the ad base 3 under AD_TIME_INIT as it opens, and the checks in the
        // loop below depend on that value.
        Screen.waitFor(() -> SharedPreferencesUtil.getInstance().getInt(AppUtils.AD_TIME_INIT, 0) == 3);
        Screen.waitFor(() -> title(reader).equals("第一章 孤舟"));
        assertTrue(reader.mInterstitialAd.isLoaded());
        for (int chapter = 1; chapter <= 6; chapter++) {
            reader.findViewById(R.id.btnNextChapter).performClick();
            final int shown = chapter;
            // After Next is clicked on chapter n, the title must name chapter n+1. For n = 1,
            // charAt(1) gives 二.
            Screen.waitFor(() -> title(reader).startsWith("第" + "一二三四五六七".charAt(shown) + "章"));
            // shown (used up) on chapter 6 only: 6 is the first multiple of 3 from 4 on
            assertEquals("chapter " + chapter, chapter != 6, reader.mInterstitialAd.isLoaded());
        }
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        // Pausing must release the lock that the reader held while it was resumed.
        controller.pause();
        assertFalse(wakeLock.isHeld());
    }

    private static ActivityController<ReadActivity> open(String id, String source, String path) {
        Recommend.RecommendBooks book = new Recommend.RecommendBooks();
        book._id = id;
        book.title = "book " + id;
        book.bookSource = source;
        book.path = path;
        // setup() runs create, start and resume, so the reader has begun loading before the
        // controller is returned.
        return Robolectric.buildActivity(ReadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class)
                        .putExtra(ReadActivity.INTENT_BEAN, book)).setup();
    }

    private static String title(ReadActivity reader) {
        return ((TextView) reader.findViewById(R.id.tvChapterTitle)).getText().toString();
    }

    private static String text(ReadActivity reader) {
        return ((TextView) reader.findViewById(R.id.tvChapterContent)).getText().toString();
    }
}
