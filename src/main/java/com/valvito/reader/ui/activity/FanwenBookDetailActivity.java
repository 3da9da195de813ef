/*
 * Shows one book, starting from either a passed RecommendDetail or only a book id. initToolBar
 * builds mBook from the intent, initDatas asks the presenter for the detail, and configViews wires
 * the list and the read button before drawing mBook. When the presenter answers through
 * showBookDetail, its non-null fields are merged into mBook and the screen is redrawn. The
 * same-category list is requested once, as soon as catId is known. All text goes through s2t,
 * which converts it to traditional characters unless AppUtils.isIsSimpleFont() returns true.
 */
package com.valvito.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valvito.reader.R;
import com.valvito.reader.base.BaseActivity;
import com.valvito.reader.bean.FanwenBookDetail;
import com.valvito.reader.bean.HomePageBean;
import com.valvito.reader.bean.Recommend;
import com.valvito.reader.component.AppComponent;
import com.valvito.reader.component.DaggerFindComponent;
import com.valvito.reader.ui.contract.FanwenBookDetailContract;
import com.valvito.reader.ui.homepage.HomePageSummaryListAdapter;
import com.valvito.reader.ui.presenter.FanwenBookDetailPresenter;
import com.valvito.reader.utils.AppUtils;
import com.valvito.reader.utils.ChineseConverter;
import com.valvito.reader.view.recyclerview.adapter.RecyclerArrayAdapter;

import javax.inject.Inject;

/**
 * A book's detail: what the caller passed shows at once, the server's detail replaces it, and the
 * books of the same category are listed below; the read button opens the reader.
 */
public class FanwenBookDetailActivity extends BaseActivity implements FanwenBookDetailContract.View {

    /**
     * Extra carrying the Serializable book object; when present it takes priority over
     * INTENT_BOOK_ID.
     */
    public static final String INTENT_RECOMMEND_DETAIL = "recommend_detail";
    public static final String INTENT_BOOK_ID = "book_id";

    @Inject
    FanwenBookDetailPresenter mPresenter;

    private HomePageBean.RecommendDetail mBook;
    /**
     * Set by the first same-category request, so later detail updates do not ask again.
     */
    private boolean mRecommendAsked;
    private HomePageSummaryListAdapter mRecommendAdapter;

    public static void startActivityRecommendDetail(Context context, HomePageBean.RecommendDetail book) {
        context.startActivity(new Intent(context, FanwenBookDetailActivity.class)
                .putExtra(INTENT_RECOMMEND_DETAIL, book));
    }

    public static void startActivity(Context context, String bookId) {
        context.startActivity(new Intent(context, FanwenBookDetailActivity.class)
                .putExtra(INTENT_BOOK_ID, bookId));
    }

    /**
     * Opens a book shown as a list row.
     */
    public static void startActivity(Context context, FanwenBookDetail data) {
        // Copies the list row into a RecommendDetail, so the detail screen opens with these fields
        // already shown rather than only an id.
        HomePageBean.RecommendDetail book = new HomePageBean.RecommendDetail();
        book.bookId = data.bookId;
        book.sourceType = data.sourceType;
        book.title = data.title;
        book.author = data.author;
        book.shortIntro = data.shortIntro;
        book.chapterUrl = data.chapterUrl;
        book.catId = data.catId;
        book.cateName = data.cateName;
        book.cover = data.cover;
        startActivityRecommendDetail(context, book);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fanwen_book_detail;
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
        // BaseActivity runs this before initDatas and configViews, so mBook is set before either
        // one uses it. Without the object extra only the id is known, and the other fields stay
        // null until the server answers.
        mBook = (HomePageBean.RecommendDetail) getIntent().getSerializableExtra(INTENT_RECOMMEND_DETAIL);
        if (mBook == null) {
            mBook = new HomePageBean.RecommendDetail();
            mBook.bookId = getIntent().getStringExtra(INTENT_BOOK_ID);
        }
        // With only an id the title is null, which s2t passes through unchanged.
        mCommonToolbar.setTitle(s2t(mBook.title));
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
        // With a sourceType, the presenter receives the whole book and the same-category list is
        // requested at once if catId is set. Otherwise only the id is sent, and the list waits for
        // showBookDetail.
        if (mBook.sourceType != null) {
            mPresenter.getBookDetail(mBook);
            getRecommendBookList();
        } else {
            mPresenter.getBookDetail(mBook.bookId);
        }
    }

    @Override
    public void configViews() {
        RecyclerView recommendList = (RecyclerView) findViewById(R.id.rvRecommendBookList);
        recommendList.setLayoutManager(new LinearLayoutManager(this));
        mRecommendAdapter = new HomePageSummaryListAdapter(this);
        mRecommendAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each row reopens this screen for that book through the list-row overload, adding
                // one more screen per click.
                startActivity(mContext, mRecommendAdapter.getItem(position));
            }
        });
        recommendList.setAdapter(mRecommendAdapter);
        findViewById(R.id.btnRead).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reader receives mBook's id, title, source and chapter URL as they are at
                // click time, so it includes any fields already merged from the server.
                Recommend.RecommendBooks books = new Recommend.RecommendBooks();
                books._id = mBook.bookId;
                books.title = mBook.title;
                books.bookSource = mBook.sourceType;
                books.path = mBook.chapterUrl;
                ReadActivity.startActivity(mContext, books);
            }
        });
        // Draws the passed fields right away; with only an id, the cover falls back to the default
        // image.
        showBook();
    }

    /**
     * The server's fields replace the ones passed in, where it has them.
     */
    @Override
    public void showBookDetail(FanwenBookDetail data) {
        // A null server field keeps the passed value; for example, a missing cover leaves the
        // cover from the list row in place.
        if (data.bookId != null) mBook.bookId = data.bookId;
        if (data.sourceType != null) mBook.sourceType = data.sourceType;
        if (data.title != null) mBook.title = data.title;
        if (data.author != null) mBook.author = data.author;
        if (data.cover != null) mBook.cover = data.cover;
        if (data.shortIntro != null) mBook.shortIntro = data.shortIntro;
        if (data.chapterUrl != null) mBook.chapterUrl = data.chapterUrl;
        if (data.catId != null) mBook.catId = data.catId;
        if (data.cateName != null) mBook.cateName = data.cateName;
        ((TextView) findViewById(R.id.tvBookStatus)).setText(s2t(data.status));
        ((TextView) findViewById(R.id.tvLastChapter)).setText(s2t(data.lastChapter));
        showBook();
        // When the screen opened from an id, catId may only become known here; the flag stops a
        // second request if initDatas already sent one.
        getRecommendBookList();
    }

    @Override
    public void showRecommendBookList(FanwenBookDetail data) {
        // Clearing first makes a repeated response replace the list instead of adding to it.
        mRecommendAdapter.clear();
        mRecommendAdapter.addAll(data.listData);
    }

    private void getRecommendBookList() {
        // Without a category id nothing is requested and the flag stays false, so a later detail
        // can still trigger the request.
        if (!mRecommendAsked && !TextUtils.isEmpty(mBook.catId)) {
            mRecommendAsked = true;
            mPresenter.getRecommendBookList(mBook);
        }
    }

    private void showBook() {
        mCommonToolbar.setTitle(s2t(mBook.title));
        ((TextView) findViewById(R.id.tvBookTitle)).setText(s2t(mBook.title));
        ((TextView) findViewById(R.id.tvBookAuthor)).setText(s2t(mBook.author));
        ((TextView) findViewById(R.id.tvBookIntro)).setText(s2t(mBook.shortIntro));
        ImageView cover = (ImageView) findViewById(R.id.ivBookCover);
        // A null or empty cover skips the image loader and shows the default image.
        if (TextUtils.isEmpty(mBook.cover)) {
            cover.setImageResource(R.drawable.cover_default);
        } else {
            // Glide shows the default image until the download completes.
            Glide.with(this).load(mBook.cover).placeholder(R.drawable.cover_default).into(cover);
        }
    }

    private static String s2t(String text) {
        // Null passes through unchanged. Conversion runs only when the simplified-font setting is
        // off, so a title in simplified characters then shows in traditional ones.
        return (text != null && !AppUtils.isIsSimpleFont()) ? ChineseConverter.convertS2t(text) : text;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the presenter that initDatas attached it to.
        mPresenter.detachView();
    }
}
