/*
 * Tests the hot search tab of MainActivity and the feedback screen that its menu opens, against
 * StubServer. Hot search must page fourteen books by click count and open a book by its id.
 * Feedback must be refused when too short or offline and sent once when online. Connectivity is
 * changed through Robolectric's shadow of ConnectivityManager, and the server's record of feedback
 * proves what was sent.
 */
package com.valvito.reader;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.valvito.reader.stub.Screen;
import com.valvito.reader.stub.StubServer;
import com.valvito.reader.ui.activity.FanwenBookDetailActivity;
import com.valvito.reader.ui.activity.FeedbackActivity;
import com.valvito.reader.ui.activity.MainActivity;
import com.valvito.reader.ui.homepage.HomePageSummaryListAdapter;
import com.valvito.reader.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hot search tab and the feedback screen of the main menu.
 */
@RunWith(RobolectricTestRunner.class)
public class HotSearchFeedbackTest {

    private MainActivity main;

    @Before
    public void openMain() throws Exception {
        StubServer.start();
        main = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void hotSearchPagesTheMostClickedFirstAndOpensByBookId() {
        ((ViewPager) main.findViewById(R.id.viewpagerSub)).setCurrentItem(2, false);
        Screen.waitFor(() -> Screen.shows(main, "星海遠航"));
        RecyclerView list = Ui.visibleList(main.getWindow().getDecorView());
        // fourteen books, five a page, by clicks: the last page comes as the list scrolls down
        Ui.scrollTo(main, "寒江孤影");
        HomePageSummaryListAdapter books = (HomePageSummaryListAdapter) list.getAdapter();
        assertEquals(14, books.getCount());
        // The adapter holds the titles in simplified characters, while the screen shows them in
        // traditional characters.
        assertEquals("星海远航", books.getItem(0).title);
        assertEquals("都市逍遥医", books.getItem(1).title);
        Ui.click(main, "寒江孤影");
        FanwenBookDetailActivity detail = Ui.follow(main, FanwenBookDetailActivity.class);
        // The detail gets only the book id, "303", and loads the author from the server.
        assertEquals("303", detail.getIntent().getStringExtra(FanwenBookDetailActivity.INTENT_BOOK_ID));
        Screen.waitFor(() -> Screen.shows(detail, "獨釣"));
    }

    @Test
    public void feedbackIsSentOnlyWhenLongEnoughAndOnline() throws Exception {
        // Counting from the current size keeps the check independent of feedback already held by
        // the server.
        int sent = StubServer.feedback().size();
        Ui.click(main, "反馈建议");
        FeedbackActivity feedback = Ui.follow(main, FeedbackActivity.class);

        submit(feedback, "太短了");
        // Too short: the hint toast shows and nothing is sent.
        assertEquals(feedback.getString(R.string.feedback_hint_txt), ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) feedback.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the offline attempt.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        submit(feedback, "章节加载很慢，希望改进");
        assertEquals(feedback.getString(R.string.feedback_toast_no_network), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // A wait cannot prove that nothing arrives, so the test pauses long enough for a stray
        // request to reach the server.
        Thread.sleep(300);
        assertEquals(sent, StubServer.feedback().size());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        submit(feedback, "章节加载很慢，希望改进");
        assertEquals(feedback.getString(R.string.feedback_toast_success), ShadowToast.getTextOfLatestToast());
        // Only a successful send closes the screen.
        assertTrue(feedback.isFinishing());
        Screen.waitFor(() -> StubServer.feedback().size() == sent + 1);
        JsonObject received = StubServer.feedback().get(sent);
        assertEquals("章节加载很慢，希望改进", received.get("content").getAsString());
        // The server receives the device name as appId.
        assertEquals(AppUtils.getDeviceName(), received.get("appId").getAsString());
    }

    private static void submit(FeedbackActivity feedback, String text) {
        ((EditText) feedback.findViewById(R.id.app_feedback_hint_txt_id)).setText(text);
        feedback.findViewById(R.id.app_feedback_submit_button_id).performClick();
    }
}
