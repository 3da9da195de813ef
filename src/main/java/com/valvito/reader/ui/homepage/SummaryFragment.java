/*
 * Shows a pageable list of books for one home page action, which arrives through the fragment's
 * arguments. configViews sets up a HomePageSummaryListAdapter with refresh and load-more, triggers
 * the first refresh and starts the banner ad. Requests go to the presenter's getSummaryMore.
 * Replies come back through showSummaryMore, which replaces or extends the list and moves start
 * past the rows received. Tapping a row opens the book detail screen.
 */
package com.valvito.reader.ui.homepage;

import android.os.Bundle;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.valvito.reader.R;
import com.valvito.reader.base.BaseRVFragment;
import com.valvito.reader.bean.FanwenBookDetail;
import com.valvito.reader.bean.HomePageBean;
import com.valvito.reader.bean.HomePageSummary;
import com.valvito.reader.component.AppComponent;
import com.valvito.reader.component.DaggerFindComponent;
import com.valvito.reader.ui.activity.FanwenBookDetailActivity;

public class SummaryFragment extends BaseRVFragment<HomePagePresenter, FanwenBookDetail> implements HomePageContract.View{

    private String action;
    private int cateId;
    @BindView(R.id.adView)
    AdView mAdView;
    /**
     * Grows by one on every load-more and is not reset on refresh, so a refresh after two
     * load-mores sends 3.
     */
    int limit = 1;

    /**
     * action travels in the arguments Bundle, so it is restored if the system recreates the
     * fragment.
     */
    public static SummaryFragment newInstance(String action) {

        SummaryFragment fragment = new SummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_easy_recyclerview;
    }

    @Override
    public void initDatas() {
        action = getArguments().getString("action");
    }

    @Override
    public void configViews() {

        initAdapter(HomePageSummaryListAdapter.class, true, true);

        onRefresh();

        setupAdmobileBanner(mAdView);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

        DaggerFindComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);

    }

    @Override
    public void showSummaryMore(HomePageSummary data, boolean isRefresh) {
        // On refresh the old rows are dropped and start restarts at 0, then start advances by the
        // reply's size. For example, a first reply of 20 rows leaves start at 20, which the next
        // load-more sends.
        if (isRefresh) {
            start = 0;
            mAdapter.clear();
        }
        mAdapter.addAll(data.listData);
        start += data.listData.size();

    }

    @Override
    public void showError() {
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(int position) {
        // Copies the row's fields into a RecommendDetail, the same type the home page lists use to
        // open the detail screen.
        HomePageBean.RecommendDetail recommendDetail = new HomePageBean.RecommendDetail();
        FanwenBookDetail data = mAdapter.getItem(position);
        recommendDetail.bookId = data.bookId;
        recommendDetail.sourceType = data.sourceType;
        recommendDetail.author = data.author;
        recommendDetail.title = data.title;
        recommendDetail.shortIntro = data.shortIntro;
        recommendDetail.chapterUrl = data.chapterUrl;
        recommendDetail.catId = data.catId;
        recommendDetail.cateName = data.cateName;
        recommendDetail.cover = data.cover;
        FanwenBookDetailActivity.startActivityRecommendDetail(mContext, recommendDetail);
    }

    @Override
    public void onRefresh() {

        super.onRefresh();

        // A refresh asks for the first page; start is reset to 0 when the reply arrives.
        mPresenter.getSummaryMore(action, 0, limit);
    }

    @Override
    public void onLoadMore() {

        // limit is raised before the call, so the first load-more sends 2.
        limit++;
        mPresenter.getSummaryMore(action, start, limit);
    }

    @Override
    public void showHomePage(HomePageBean data, boolean isRefresh) {

    }
}
