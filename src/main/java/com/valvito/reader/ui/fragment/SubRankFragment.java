/*
 * Shows the books of one ranking in a pull-to-refresh list. newInstance puts the rank id in the
 * arguments, initDatas reads it back, and configViews sets up the adapter and starts the first
 * load through onRefresh. The presenter answers through showRankList, then complete or showError.
 * rankId must be read before onRefresh runs, or the request is sent with null.
 */
package com.valvito.reader.ui.fragment;

import android.os.Bundle;

import com.valvito.reader.R;
import com.valvito.reader.base.BaseRVFragment;
import com.valvito.reader.bean.BooksByTag;
import com.valvito.reader.bean.FanwenBookDetail;
import com.valvito.reader.bean.Rankings;
import com.valvito.reader.bean.Recommend;
import com.valvito.reader.component.AppComponent;
import com.valvito.reader.component.DaggerFindComponent;
import com.valvito.reader.ui.activity.FanwenBookDetailActivity;
import com.valvito.reader.ui.contract.SubRankContract;
import com.valvito.reader.ui.homepage.HomePageSummaryListAdapter;
import com.valvito.reader.ui.presenter.SubRankPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The books of one zhuishu ranking.
 */
public class SubRankFragment extends BaseRVFragment<SubRankPresenter, FanwenBookDetail>
        implements SubRankContract.View {

    /**
     * Null until initDatas copies it out of the arguments.
     */
    private String rankId;

    /**
     * rankId travels in the arguments, so it is restored if the system recreates the fragment.
     */
    public static SubRankFragment newInstance(String rankId) {
        // Use this factory rather than the constructor, since initDatas expects a "rankId"
        // argument.
        SubRankFragment fragment = new SubRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("rankId", rankId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Zhuishu books are shown as rows of the Fanwen list, with sourceType "zhuishu".
     */
    static List<FanwenBookDetail> toBookDetails(List<BooksByTag.TagBook> books) {
        // A null book list gives an empty list instead of an exception, so a ranking without books
        // leaves the screen empty.
        List<FanwenBookDetail> list = new ArrayList<>();
        if (books != null) {
            for (BooksByTag.TagBook tagBook : books) {
                FanwenBookDetail book = new FanwenBookDetail();
                book.sourceType = Recommend.BOOK_SOURCE_ZHUISHU;
                // Six fields come from the tag book and sourceType is fixed. Every other
                // FanwenBookDetail field keeps its default.
                book.bookId = tagBook._id;
                book.title = tagBook.title;
                book.author = tagBook.author;
                book.shortIntro = tagBook.shortIntro;
                book.cateName = tagBook.majorCate;
                book.lastChapter = tagBook.lastChapter;
                list.add(book);
            }
        }
        return list;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_easy_recyclerview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        rankId = getArguments().getString("rankId");
    }

    @Override
    public void configViews() {
        initAdapter(HomePageSummaryListAdapter.class, true, false);
        // Loads at once when the views are ready, without waiting for the user to pull.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The base class handles the refresh before the new request is sent.
        super.onRefresh();
        mPresenter.getRankList(rankId);
    }

    @Override
    public void showRankList(Rankings data) {
        // The list is cleared before each result. The presenter emits the cached copy and then the
        // network copy, so the second replaces the first instead of doubling the rows. A result
        // with no ranking object leaves the list empty.
        mAdapter.clear();
        if (data.ranking != null) {
            mAdapter.addAll(toBookDetails(data.ranking.books));
        }
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the adapter's items directly, and the clicked row's FanwenBookDetail
        // goes to the detail screen.
        FanwenBookDetailActivity.startActivity(mContext, mAdapter.getItem(position));
    }

    /**
     * A ranking comes in one request with no page arguments, so loading more does nothing.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public void showError() {
        loaddingError();
    }

    @Override
    public void complete() {
        // Stops the refresh spinner once the presenter's stream has completed.
        mRecyclerView.setRefreshing(false);
    }
}
