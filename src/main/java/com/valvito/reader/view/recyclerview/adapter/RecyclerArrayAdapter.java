/*
 * Keeps the rows of a RecyclerView in a list and binds each one through BaseViewHolder.setData.
 * Subclasses supply view holders through OnCreateViewHolder and view types through getViewType.
 * Optional listeners receive row clicks and a load-more signal. Binding the last row fires
 * onLoadMore once and sets a shared flag, and only an addAll that really adds items clears that
 * flag again, so each batch of rows asks for at most one further page.
 */
package com.valvito.reader.view.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter over an array of items. Load-more fires when the last row is bound, and again
 * only after new rows have been added.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final List<T> mObjects = new ArrayList<>();
    protected Context mContext;
    private OnItemClickListener mItemClickListener;
    private OnLoadMoreListener mLoadMoreListener;
    /**
     * True from the moment onLoadMore fires until an addAll adds at least one item. A null or
     * empty batch and clear leave it set. Example: with five rows, binding position 4 fires;
     * binding it again does nothing until one more row is added, and then binding position 5
     * fires.
     */
    private boolean mLoadMoreAsked;

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Called from onCreateViewHolder with the viewType that getViewType gave.
     */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * One view type, 0, unless a subclass overrides this.
     */
    public int getViewType(int position) {
        return 0;
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getCount() {
        return mObjects.size();
    }

    /**
     * Notifies even when nothing was added, so the view redraws after an empty page.
     */
    public void addAll(Collection<? extends T> collection) {
        if (collection != null && !collection.isEmpty()) {
            mObjects.addAll(collection);
            mLoadMoreAsked = false;
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return OnCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // The click listener reads the holder's position when the click happens, not the bound
        // position, and reads mItemClickListener at that moment, so a listener set after binding
        // still gets clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.setData(getItem(position));
        // With zero items no row is bound, so load-more never fires on an empty list.
        if (position == getCount() - 1 && mLoadMoreListener != null && !mLoadMoreAsked) {
            // The flag is set before the call, so a listener that calls addAll synchronously
            // clears it afterwards and leaves the next page free to be requested.
            mLoadMoreAsked = true;
            mLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return mObjects.size();
    }
}
