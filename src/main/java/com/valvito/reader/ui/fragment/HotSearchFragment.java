/*
 * Lists hot search books in a recycler that supports refresh and load more. A refresh resets page
 * to 1 and asks for offset 0. Each load more advances page and sends the running start count.
 * showHotSearchList clears the adapter on a refresh, copies each returned bean into a
 * FanwenBookDetail for the shared adapter, and adds the count to start. A click opens the detail
 * screen by the row's bookId.
 */
package com.valvito.reader.ui.fragment;

import com.valvito.reader.R;
import com.valvito.reader.base.BaseRVFragment;
import com.valvito.reader.bean.FanwenBookDetail;
import com.valvito.reader.bean.FanwenBooksByCats;
import com.valvito.reader.component.AppComponent;
import com.valvito.reader.component.DaggerFindComponent;
import com.valvito.reader.ui.activity.FanwenBookDetailActivity;
import com.valvito.reader.ui.contract.HotSearchFragmentContract;
import com.valvito.reader.ui.homepage.HomePageSummaryListAdapter;
import com.valvito.reader.ui.presenter.HotSearchFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot search tab: the most clicked books, a page at a time; a row opens the book by its id.
 */
public class HotSearchFragment extends BaseRVFragment<HotSearchFragmentPresenter, FanwenBookDetail>
        implements HotSearchFragmentContract.View {

    /**
     * Page number sent with each request: 1 after a refresh, then 2, 3 and so on for each load
     * more.
     */
    private int page = 1;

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
    }

    @Override
    public void configViews() {
        initAdapter(HomePageSummaryListAdapter.class, true, true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        // The offset is sent as 0 here because start itself is only reset when the refresh reply
        // arrives.
        mPresenter.getHotSearchList(0, page);
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request is sent, and nothing here moves it back if the
        // request fails.
        page++;
        mPresenter.getHotSearchList(start, page);
    }

    @Override
    public void showHotSearchList(FanwenBooksByCats data, boolean isRefresh) {
        if (isRefresh) {
            // start is reset on the reply, then grows by this page's size below.
            start = 0;
            mAdapter.clear();
        }
        List<FanwenBookDetail> list = new ArrayList<>();
        // A reply with null info adds nothing and leaves start unchanged.
        if (data.info != null) {
            for (FanwenBooksByCats.FanwenBooksBean bean : data.info) {
                // Only these eight fields are copied. Every other FanwenBookDetail field keeps its
                // default.
                FanwenBookDetail book = new FanwenBookDetail();
                book.bookId = bean.id;
                book.title = bean.name;
                book.author = bean.author;
                book.cover = bean.pic;
                book.shortIntro = bean.intro;
                book.status = bean.status;
                book.lastChapter = bean.tcapt;
                book.lastUpdate = bean.update_time;
                list.add(book);
            }
        }
        mAdapter.addAll(list);
        // Example: a refresh that returns 20 books sets start to 20, and a further page of 20
        // makes it 40.
        start += list.size();
    }

    @Override
    public void onItemClick(int position) {
        // Only the id is passed, so the detail screen loads the book itself.
        FanwenBookDetailActivity.startActivity(mContext, mAdapter.getItem(position).bookId);
    }

    @Override
    public void showError() {
        loaddingError();
    }

    @Override
    public void complete() {
        // Stops the pull-to-refresh indicator once the presenter reports the request finished.
        mRecyclerView.setRefreshing(false);
    }
}
