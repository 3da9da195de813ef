/*
 * Home page tab shown as a pull-to-refresh list. configViews installs HomePageAdapter and starts
 * the first load, onRefresh asks the presenter for the home page, and showHomePage adds the items,
 * clearing the list first only for a fresh result. complete stops the spinner, and showError shows
 * the base class's load error.
 */
package com.valvito.reader.ui.homepage;

import com.valvito.reader.R;
import com.valvito.reader.base.BaseRVFragment;
import com.valvito.reader.bean.HomePageBean;
import com.valvito.reader.bean.HomePageSummary;
import com.valvito.reader.component.AppComponent;
import com.valvito.reader.component.DaggerFindComponent;

/**
 * The home page tab: one row per recommend item, drawn by HomePageAdapter by its type.
 */
public class HomePageFragment extends BaseRVFragment<HomePagePresenter, HomePageBean.RecommendItem>
        implements HomePageContract.View {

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
        initAdapter(HomePageAdapter.class, true, false);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Always sends the fixed arguments 0 and 1, so every refresh asks for the same data.
        mPresenter.getHomePage(0, 1);
    }

    @Override
    public void showHomePage(HomePageBean data, boolean fresh) {
        // A result that is not fresh is appended after the rows already shown.
        if (fresh) {
            mAdapter.clear();
        }
        mAdapter.addAll(data.listData);
    }

    /**
     * Left empty: summary pages, row clicks and loading more do nothing on this tab.
     */
    @Override
    public void showSummaryMore(HomePageSummary data, boolean fresh) {
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void showError() {
        loaddingError();
    }

    @Override
    public void complete() {
        // Runs when the presenter's stream finishes, ending the pull-to-refresh animation.
        mRecyclerView.setRefreshing(false);
    }
}
