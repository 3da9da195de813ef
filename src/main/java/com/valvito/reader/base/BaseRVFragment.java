/*
 * Base for list screens built on an EasyRecyclerView. The subclass supplies the layout, the
 * injection, the data loading and the click and load-more handlers. Once the view exists, this
 * class binds it, injects, attaches the presenter and then hands over to the subclass. When the
 * view goes away, it detaches the presenter and releases the bindings. The shared start offset is
 * there for subclasses that page through results.
 */
package com.valvito.reader.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.valvito.reader.R;
import com.valvito.reader.ReaderApplication;
import com.valvito.reader.component.AppComponent;
import com.valvito.reader.utils.ToastUtils;
import com.valvito.reader.view.recyclerview.EasyRecyclerView;
import com.valvito.reader.view.recyclerview.adapter.RecyclerArrayAdapter;

import javax.inject.Inject;

/**
 * A list fragment: binds, injects and attaches its presenter, then runs initDatas and
 * configViews; initAdapter wires item clicks, pull-to-refresh and load-more to the subclass.
 */
public abstract class BaseRVFragment<T1 extends BaseContract.BasePresenter, T2> extends Fragment {

    /**
     * Filled by the subclass's setupActivityComponent; if nothing is injected it stays null, and
     * the attach and detach checks allow for that.
     */
    @Inject
    protected T1 mPresenter;

    @BindView(R.id.recyclerview)
    protected EasyRecyclerView mRecyclerView;

    protected RecyclerArrayAdapter<T2> mAdapter;

    /**
     * Offset of the next page.
     */
    protected int start = 0;

    protected Context mContext;

    private Unbinder mUnbinder;

    public abstract int getLayoutResId();

    protected abstract void setupActivityComponent(AppComponent appComponent);

    public abstract void initDatas();

    public abstract void configViews();

    public abstract void onItemClick(int position);

    public abstract void onLoadMore();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        // Binding has to come before initDatas and configViews, which use bound views such as
        // mRecyclerView.
        mUnbinder = ButterKnife.bind(this, view);
        setupActivityComponent(ReaderApplication.getsInstance().getAppComponent());
        if (mPresenter != null) {
            // Attached before initDatas, so responses to requests started there find a view.
            mPresenter.attachView(this);
        }
        initDatas();
        configViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Clears the bound view fields, so mRecyclerView stays null until the next onViewCreated.
        mUnbinder.unbind();
    }

    /**
     * Only shows the spinner; subclasses override it to reload, since the refresh listener set in
     * initAdapter routes here.
     */
    public void onRefresh() {
        mRecyclerView.setRefreshing(true);
    }

    /**
     * Builds the adapter by reflection from its public (Context) constructor, and any failure
     * becomes an IllegalArgumentException. It needs mContext and mRecyclerView, so it must run
     * after onViewCreated has set them, for example from configViews.
     */
    @SuppressWarnings("unchecked")
    protected void initAdapter(Class<? extends RecyclerArrayAdapter<T2>> clazz, boolean refreshable, boolean loadmoreable) {
        try {
            mAdapter = clazz.getConstructor(Context.class).newInstance(mContext);
        } catch (Exception e) {
            throw new IllegalArgumentException(clazz + " needs a (Context) constructor", e);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Clicks reach the subclass with the adapter position.
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BaseRVFragment.this.onItemClick(position);
            }
        });
        // Without refreshable no listener is set, so pulling down never calls onRefresh.
        if (refreshable) {
            mRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    BaseRVFragment.this.onRefresh();
                }
            });
        }
        // Without loadmoreable no listener is set, so reaching the end never calls onLoadMore.
        if (loadmoreable) {
            mAdapter.setOnLoadMoreListener(new RecyclerArrayAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    BaseRVFragment.this.onLoadMore();
                }
            });
        }
    }

    /**
     * Stops the spinner that onRefresh started and shows the network error text.
     */
    protected void loaddingError() {
        mRecyclerView.setRefreshing(false);
        ToastUtils.showToast(R.string.net_error);
    }

    /**
     * Requests an ad with default targeting; the AdView must already be bound.
     */
    protected void setupAdmobileBanner(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
