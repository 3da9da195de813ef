/*
 * Shows a paged list of books in a refreshable recycler view under a banner ad, fetching each page
 * through a presenter chosen by either a doneStatus string or a RecommendDetail item taken from
 * the arguments bundle. initDatas reads the arguments, configViews builds the adapter and calls
 * onRefresh, and the presenter answers through showCategoryBookList, which clears or appends rows
 * and advances the inherited offset start. onLoadMore sends that offset with a growing limit
 * counter. Tapping a row copies its fields into a RecommendDetail and opens the detail screen.
 */
package com.valvito.reader.ui.fragment;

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
import com.valvito.reader.ui.contract.FanwenCategoryListContract;
import com.valvito.reader.ui.homepage.HomePageSummaryListAdapter;
import com.valvito.reader.ui.presenter.FanwenCategoryBookListPresenter;

public class FanwenCategoryListFragment extends BaseRVFragment<FanwenCategoryBookListPresenter, FanwenBookDetail> implements FanwenCategoryListContract.View {


    @BindView(R.id.adView)
    AdView mAdView;

    private HomePageBean.RecommendDetail item;

    private String recommend;
    private String doneStatus;

    /**
     * Never reset: the first refresh sends 1, the first load-more sends 2, the next 3, and later
     * refreshes send the current value.
     */
    int limit = 1;

    public FanwenCategoryListFragment() {
    }

    /**
     * The item travels in the bundle, so it is restored if the system recreates the fragment.
     */
    public static FanwenCategoryListFragment newInstance(HomePageBean.RecommendDetail item) {
        FanwenCategoryListFragment fragment = new FanwenCategoryListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same pattern as the other factory: doneStatus travels in the bundle, and its being
     * non-null takes precedence over item in refresh and load-more.
     */
    public static FanwenCategoryListFragment newInstance(String doneStatus) {
        FanwenCategoryListFragment fragment = new FanwenCategoryListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("doneStatus", doneStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        // Zeroes the inherited offset start as a side effect of supplying the layout.
        start = 0;
        return R.layout.common_easy_recyclerview;
    }

    @Override
    public void initDatas() {
        // Requires creation through a newInstance factory, since the no-arg constructor leaves
        // getArguments() null; each factory sets only one key, so the other read yields null.
        item = (HomePageBean.RecommendDetail) getArguments().getSerializable("item");
        doneStatus = getArguments().getString("doneStatus");
    }

    @Override
    public void configViews() {
        initAdapter(HomePageSummaryListAdapter.class, true, true);
        // Sends the first request as soon as the views and adapter exist.
        onRefresh();

        setupAdmobileBanner(mAdView);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent.builder().appComponent(appComponent).build().inject(this);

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
        // Builds a new RecommendDetail from the tapped row, copying nine fields; any other fields
        // stay at their defaults.
        HomePageBean.RecommendDetail recommendDetail = new HomePageBean.RecommendDetail();
        FanwenBookDetail data = mAdapter.getItem(position);
        recommendDetail.bookId = data.bookId;
        recommendDetail.sourceType = data.sourceType;
        recommendDetail.title = data.title;
        recommendDetail.author = data.author;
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
        if (doneStatus != null) {
            mPresenter.getDoneStatusList(doneStatus, 0, limit);
        } else if (item != null) {
            // The action string picks the presenter call; any other action, null included, falls
            // through to the category list keyed by catId and cateName.
            if ("shuangwen_recommend".equals(item.action) || "shuangwen_rank".equals(item.action)) {
                mPresenter.getShuangWenList(item.sourceType, item.action, 0, limit);
            } else if ("rank_category".equals(item.action)) {
                mPresenter.getRankCategoryList(item.sourceType, item.action, item.rankId, 0, limit);
            } else {
                mPresenter.getCategoryBookList(item.sourceType, item.catId, item.cateName, 0, limit);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so every load-more sends a larger limit than the one
        // before.
        limit++;
        if (doneStatus != null) {
            mPresenter.getDoneStatusList(doneStatus, start, limit);
        } else {
            // With doneStatus null this branch reads item unchecked, so item must be non-null
            // here.
            if ("shuangwen_recommend".equals(item.action) || "shuangwen_rank".equals(item.action)) {
                mPresenter.getShuangWenList(item.sourceType, item.action, start, limit);
            } else if ("rank_category".equals(item.action)) {
                mPresenter.getRankCategoryList(item.sourceType, item.action, item.rankId, start, limit);
            } else {
                mPresenter.getCategoryBookList(item.sourceType, item.catId, item.cateName, start, limit);
            }
        }
    }

    @Override
    public void showCategoryBookList(HomePageSummary data, boolean isRefresh) {
        // Example: a refresh returning 20 rows sets start to 20, and a load-more returning 15 more
        // sets it to 35, the offset the next load-more sends.
        if (isRefresh) {
            start = 0;
            mAdapter.clear();
        }
        mAdapter.addAll(data.listData);
        start += data.listData.size();
    }
}
