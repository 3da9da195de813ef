/*
 * Puts a RecyclerView inside a SwipeRefreshLayout that fills the view, and forwards the adapter
 * and layout manager to it. Pull-to-refresh starts disabled and is turned on only when
 * setRefreshListener is called.
 */
package com.valvito.reader.view.recyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView inside a pull-to-refresh layout; pulling is enabled once a listener is set.
 */
public class EasyRecyclerView extends SwipeRefreshLayout {

    private final RecyclerView mRecycler;

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecycler = new RecyclerView(context);
        // The RecyclerView is the only child and fills the layout, which SwipeRefreshLayout needs
        // to track the pull.
        addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Disabled here so a pull does nothing until a listener exists.
        setEnabled(false);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecycler.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecycler.setLayoutManager(layoutManager);
    }

    public void setRefreshListener(OnRefreshListener listener) {
        setOnRefreshListener(listener);
        // Enabling comes after the listener is set, so a pull always has a listener to call.
        setEnabled(true);
    }
}
