/*
 * Rank tab shown as a pull-to-refresh list. configViews installs RankPageAdapter and starts the
 * first load, onRefresh asks the presenter for the rank page, and showRankList adds its items,
 * clearing the list first only on a refresh. complete stops the spinner, and showError shows the
 * base's load error.
 */
package com.valvito.reader.ui.rank;

import com.valvito.reader.R;
import com.valvito.reader.base.BaseRVFragment;
import com.valvito.reader.bean.RankPageBean;
import com.valvito.reader.component.AppComponent;
import com.valvito.reader.component.DaggerFindComponent;

/**
 * The rank tab: one section per rank item, drawn by RankPageAdapter by its rankTypeId.
 */
public class RankPageFragment extends BaseRVFragment<RankPagePresenter, RankPageBean.RankItem>
        implements RankPageContract.View {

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
        // The tab loads itself when its views are ready, by calling onRefresh directly.
        initAdapter(RankPageAdapter.class, true, false);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // No arguments: each refresh asks for the whole rank page.
        mPresenter.getRankList();
    }

    @Override
    public void showRankList(RankPageBean rankPage, boolean isRefresh) {
        // A result that is not a refresh is appended to the rows already shown.
        if (isRefresh) {
            mAdapter.clear();
        }
        mAdapter.addAll(rankPage.listData);
    }

    /**
     * Left empty: row clicks and loading more do nothing on this tab.
     */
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
        // Ends the pull-to-refresh animation after the presenter's stream completes.
        mRecyclerView.setRefreshing(false);
    }
}
