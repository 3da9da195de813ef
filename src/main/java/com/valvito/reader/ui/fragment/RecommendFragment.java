/*
 * Declares a recycler fragment that Dagger injects, through the main component, with a
 * RecommendPresenter. It has three ButterKnife-bound views: an ad banner and two text views. Its
 * data, view, click and load more callbacks are all empty, so it requests and reacts to nothing.
 */
package com.valvito.reader.ui.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.valvito.reader.R;
import com.valvito.reader.base.BaseRVFragment;
import com.valvito.reader.component.AppComponent;
import com.valvito.reader.component.DaggerMainComponent;
import com.valvito.reader.ui.presenter.RecommendPresenter;

/**
 * Recommended books; no screen shows it yet.
 */
public class RecommendFragment extends BaseRVFragment<RecommendPresenter, Object> {

    /**
     * Bound by ButterKnife, which needs these fields to be non-private.
     */
    @BindView(R.id.adView)
    AdView mAdView;
    @BindView(R.id.total_recommend_books)
    TextView total_recommend_books;
    @BindView(R.id.recommend_books_tips)
    TextView recommend_books_tips;

    @Override
    public int getLayoutResId() {
        return R.layout.common_easy_recyclerview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Uses the main component, while the other list fragments here use the find component.
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onLoadMore() {
    }
}
