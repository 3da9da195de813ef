/*
 * Tests the book detail screen in Robolectric against StubServer. One test goes from a home page
 * row to its detail, then to another book of the same category, and then into the reader. The
 * other opens the detail with nothing but a book id and expects every field to be loaded from the
 * server.
 */
package com.valvito.reader;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valvito.reader.stub.Screen;
import com.valvito.reader.stub.StubServer;
import com.valvito.reader.ui.activity.FanwenBookDetailActivity;
import com.valvito.reader.ui.activity.MainActivity;
import com.valvito.reader.ui.activity.ReadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/**
 * The book detail screen, opened from a list row and by a book id.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDetailTest {

    /**
     * Runs before each test, so every request the activities make is answered by the stub.
     */
    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void fromAListRowShowsTheBookItsCategoryAndReads() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Screen.waitFor(() -> Screen.shows(main, "編輯推薦"));
        Ui.click(main, "星海遠航");
        FanwenBookDetailActivity detail = Ui.follow(main, FanwenBookDetailActivity.class);
        // Asserted without waiting: the author's name arrives with the clicked row's data, while
        // status, last chapter and category books come later from the server and are awaited.
        assertTrue(Screen.shows(detail, "青衫客"));
        // status and last chapter come from the server
        Screen.waitFor(() -> Screen.shows(detail, "第七章 啓航"));
        assertTrue(Screen.shows(detail, "連載中"));
        // the other books of its category
        Screen.waitFor(() -> Screen.shows(detail, "劍指蒼穹"));
        Ui.click(detail, "劍指蒼穹");
        FanwenBookDetailActivity other = Ui.follow(detail, FanwenBookDetailActivity.class);
        assertTrue(Screen.shows(other, "孤鴻"));

        // The read button is pressed on the first detail, not on `other`, so the reader should
        // open at that book's chapter.
        detail.findViewById(R.id.btnRead).performClick();
        ReadActivity reader = Ui.follow(detail, ReadActivity.class);
        TextView chapter = (TextView) reader.findViewById(R.id.tvChapterTitle);
        Screen.waitFor(() -> chapter.getText().toString().equals("第一章 孤舟"));
    }

    @Test
    public void byIdLoadsTheBookFromTheServer() {
        // Only INTENT_BOOK_ID is passed, so title, author, intro and status can only come from a
        // server request for book "201".
        FanwenBookDetailActivity detail = Robolectric.buildActivity(FanwenBookDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FanwenBookDetailActivity.class)
                        .putExtra(FanwenBookDetailActivity.INTENT_BOOK_ID, "201")).setup().get();
        Screen.waitFor(() -> Screen.shows(detail, "都市逍遙醫"));
        assertTrue(Screen.shows(detail, "杏林"));
        assertTrue(Screen.shows(detail, "一手銀針，行走都市。"));
        Screen.waitFor(() -> Screen.shows(detail, "連載中"));
        // its category's books, asked once the server told the category: only itself here
        RecyclerView recommended = (RecyclerView) detail.findViewById(R.id.rvRecommendBookList);
        // Exactly one row is expected: the category list is requested after the book loads, and it
        // holds this book alone.
        Screen.waitFor(() -> recommended.getAdapter().getItemCount() == 1);
    }
}
