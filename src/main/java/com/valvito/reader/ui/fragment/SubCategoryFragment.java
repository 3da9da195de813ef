/*
 * Lists hot books for one gender, major and optional minor, in pages of ten. newInstance stores
 * the three values in the arguments bundle, initDatas reads them back, and configViews sets up the
 * adapter and starts the first refresh. A refresh asks for offset 0 and load more for the running
 * start. Each reply is converted with SubRankFragment.toBookDetails, added (after a clear when it
 * is a refresh), and advances start by its size. A click passes the whole FanwenBookDetail to the
 * detail screen.
 */
package com.valvito.reader.ui.fragment;

import android.os.Bundle;

import com.valvito.reader.R;
import com.valvito.reader.base.BaseRVFragment;
import com.valvito.reader.bean.BooksByTag;
import com.valvito.reader.bean.FanwenBookDetail;
import com.valvito.reader.component.AppComponent;
import com.valvito.reader.component.DaggerFindComponent;
import com.valvito.reader.ui.activity.FanwenBookDetailActivity;
import com.valvito.reader.ui.contract.SubCategoryFragmentContract;
import com.valvito.reader.ui.homepage.HomePageSummaryListAdapter;
import com.valvito.reader.ui.presenter.SubCategoryFragmentPresenter;

import java.util.List;

/**
 * The hottest books of one zhuishu category (a major, or one of its minors), a page at a time.
 */
public class SubCategoryFragment extends BaseRVFragment<SubCategoryFragmentPresenter, FanwenBookDetail>
        implements SubCategoryFragmentContract.View {

    /**
     * Used as the limit for both refresh and load more.
     */
    private static final int PAGE_SIZE = 10;

    private String gender;
    private String major;
    private String minor;

    public static SubCategoryFragment newInstance(String gender, String major, String minor) {
        SubCategoryFragment fragment = new SubCategoryFragment();
        // The values travel in the arguments bundle, so they come back when the system recreates
        // the fragment.
        Bundle bundle = new Bundle();
        bundle.putString("gender", gender);
        bundle.putString("major", major);
        // A null minor means the whole major. SubCategoryListActivity passes null when the major
        // has no minors.
        bundle.putString("minor", minor);
        fragment.setArguments(bundle);
        return fragment;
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
        // Every request sends these three fields, so they must be read before the first refresh.
        gender = getArguments().getString("gender");
        major = getArguments().getString("major");
        minor = getArguments().getString("minor");
    }

    @Override
    public void configViews() {
        initAdapter(HomePageSummaryListAdapter.class, true, true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The sort type "hot" is the same for the first page and every later one.
        mPresenter.getCategoryList(gender, major, minor, "hot", 0, PAGE_SIZE);
    }

    @Override
    public void onLoadMore() {
        mPresenter.getCategoryList(gender, major, minor, "hot", start, PAGE_SIZE);
    }

    @Override
    public void showCategoryList(BooksByTag data, boolean isRefresh) {
        // start is reset only when a refresh reply arrives, which is why onRefresh sends 0 itself.
        if (isRefresh) {
            start = 0;
            mAdapter.clear();
        }
        // Conversion shared with SubRankFragment, so both lists fill the same adapter type.
        List<FanwenBookDetail> list = SubRankFragment.toBookDetails(data.books);
        mAdapter.addAll(list);
        // Example: two pages of 10 leave start at 20, so the next load more asks from offset 20.
        start += list.size();
    }

    @Override
    public void onItemClick(int position) {
        // The whole object is passed here, while HotSearchFragment passes only the id.
        FanwenBookDetailActivity.startActivity(mContext, mAdapter.getItem(position));
    }

    @Override
    public void showError() {
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }
}
