/*
 * Shows one chapter of a book at a time. The book comes from the intent extra. initDatas attaches
 * the presenter and asks for the table of contents: through the zhuishu call when bookSource is
 * BOOK_SOURCE_ZHUISHU, through the Fanwen call otherwise. showBookToc stores the chapters and
 * opens chapter 0. Every later read (previous, next, or a pick in the toc dialog) goes through
 * readChapter, which picks the source the same way. showChapterRead records the index, fills title
 * and text and passes the interstitial ad to AppUtils. A wake lock is requested while the screen
 * is resumed.
 */
package com.valvito.reader.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.valvito.reader.R;
import com.valvito.reader.base.BaseActivity;
import com.valvito.reader.bean.BookMixAToc;
import com.valvito.reader.bean.BookMobileAds;
import com.valvito.reader.bean.ChapterRead;
import com.valvito.reader.bean.Recommend;
import com.valvito.reader.component.AppComponent;
import com.valvito.reader.component.DaggerFindComponent;
import com.valvito.reader.ui.contract.BookReadContract;
import com.valvito.reader.ui.presenter.BookReadPresenter;
import com.valvito.reader.utils.AppUtils;
import com.valvito.reader.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Reads a book chapter by chapter: a zhuishu book through its API, any other book from the
 * novel site that its path names, parsed with the scraping rules.
 */
public class ReadActivity extends BaseActivity implements BookReadContract.View {

    /**
     * Extra key for the serialized Recommend.RecommendBooks that startActivity puts in the intent.
     */
    public static final String INTENT_BEAN = "recommendBooksBean";

    @Inject
    BookReadPresenter mPresenter;

    InterstitialAd mInterstitialAd;

    /**
     * Read from the intent in initToolBar. If the extra is missing it is null, and mBook.title
     * throws NullPointerException there. initDatas and readChapter later branch on its bookSource.
     */
    private Recommend.RecommendBooks mBook;
    /**
     * Null until the presenter delivers a table of contents. readChapter and showToc return early
     * while it is null.
     */
    private List<BookMixAToc.mixToc.Chapters> mChapters;
    /**
     * Index of the chapter on screen. It changes only when a chapter's text arrives, so previous
     * and next step from the last chapter shown, not the last one asked for.
     */
    private int mCurrentChapter;
    private TextView mTitle;
    private TextView mContent;

    public static void startActivity(Context context, Recommend.RecommendBooks book) {
        context.startActivity(new Intent(context, ReadActivity.class).putExtra(INTENT_BEAN, book));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
        mBook = (Recommend.RecommendBooks) getIntent().getSerializableExtra(INTENT_BEAN);
        mCommonToolbar.setTitle(mBook.title);
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
        mPresenter.getAdInterstitialTime();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(new BookMobileAds().getInterstitial_admob_id(this));
        // The same source test appears in readChapter. A book is read from the source that gave
        // its table of contents.
        if (Recommend.BOOK_SOURCE_ZHUISHU.equals(mBook.bookSource)) {
            mPresenter.getBookMixAToc(mBook._id, "chapters");
        } else {
            mPresenter.getFanwenBookMixAToc(mBook, "chapters", null);
        }
    }

    @Override
    public void configViews() {
        mTitle = (TextView) findViewById(R.id.tvChapterTitle);
        mContent = (TextView) findViewById(R.id.tvChapterContent);
        findViewById(R.id.btnPrevChapter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On chapter 0 this asks for -1, which readChapter drops.
                readChapter(mCurrentChapter - 1);
            }
        });
        findViewById(R.id.btnNextChapter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readChapter(mCurrentChapter + 1);
            }
        });
        findViewById(R.id.btnToc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToc();
            }
        });
    }

    private void readChapter(int chapter) {
        // The bounds check covers both ends. With 20 chapters the valid indexes are 0 to 19, so
        // next on chapter 19 asks for 20 and nothing happens.
        if (mChapters == null || chapter < 0 || chapter >= mChapters.size()) {
            return;
        }
        if (Recommend.BOOK_SOURCE_ZHUISHU.equals(mBook.bookSource)) {
            // The zhuishu call needs only the chapter link, while the Fanwen call gets the whole
            // chapter entry. Both pass the index, which comes back in showChapterRead.
            mPresenter.getChapterRead(mChapters.get(chapter).link, chapter);
        } else {
            mPresenter.getFanwenChapterRead(mChapters.get(chapter), chapter);
        }
    }

    private void showToc() {
        if (mChapters == null) {
            return;
        }
        // Titles are built in list order, so the dialog's which is the chapter index itself.
        String[] titles = new String[mChapters.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = mChapters.get(i).title;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.read_toc)
                .setItems(titles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        readChapter(which);
                    }
                })
                .show();
    }

    @Override
    public void showBookToc(List<BookMixAToc.mixToc.Chapters> list) {
        // A new list replaces any earlier one, and reading restarts at chapter 0. An empty list
        // shows nothing, because 0 fails the size check in readChapter.
        mChapters = list;
        readChapter(0);
    }

    /**
     * The title is the table of contents' one: a scraped page carries only the text.
     */
    @Override
    public void showChapterRead(ChapterRead.Chapter data, int chapter) {
        mCurrentChapter = chapter;
        // The chapter index must still fit mChapters, which is only replaced together with a read
        // of chapter 0.
        mTitle.setText(mChapters.get(chapter).title);
        mContent.setText(data.body);
        // A new ad request is made only when no ad is ready. The chapter number then goes to
        // AppUtils.showInterstitialAd.
        if (!mInterstitialAd.isLoaded()) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
        AppUtils.showInterstitialAd(mInterstitialAd, chapter);
    }

    @Override
    public void netError(int chapter) {
        // The chapter argument is not used. mCurrentChapter keeps its value, so previous and next
        // still step from the last chapter shown.
        mContent.setText(R.string.net_error);
        ToastUtils.showToast(R.string.net_error);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume and released in onPause, so the lock is held only while the
        // screen is in the foreground.
        AppUtils.requestWakeLock();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtils.releaseWakeLock();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initDatas.
        mPresenter.detachView();
    }
}
