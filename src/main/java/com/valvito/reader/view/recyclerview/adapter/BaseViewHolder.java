/*
 * Base row holder for RecyclerView. The constructor inflates the given layout into the parent's
 * context, and subclasses override setData to fill the row. The helper methods find views by id
 * inside the row and return the holder, so calls can be chained.
 */
package com.valvito.reader.view.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.oneway.easyadapter.glide.GlideRoundTransform;

/**
 * A row inflated from a layout; subclasses fill it in setData through the helpers of holder.
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    /**
     * Points to this holder itself, so subclasses can write holder.setText(...).
     */
    protected BaseViewHolder<M> holder;

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        holder = this;
    }

    /**
     * Does nothing by default. Each subclass binds its own item here.
     */
    public void setData(M data) {
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // The cast is unchecked. A view of another type throws ClassCastException where the result
        // is assigned, and an id that is not in the row gives null.
        return (V) itemView.findViewById(viewId);
    }

    public BaseViewHolder<M> setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        // Returns this so calls can be chained, as in setText(a, x).setText(b, y).
        return this;
    }

    public BaseViewHolder<M> setImageResource(int viewId, int imgResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imgResId);
        return this;
    }

    /**
     * Loads url with rounded corners; a null url shows the placeholder.
     */
    public BaseViewHolder<M> setRoundImageUrl(int viewId, String url, int placeholderResId) {
        ImageView view = getView(viewId);
        if (url == null) {
            // The placeholder is set directly, without a Glide request.
            view.setImageResource(placeholderResId);
        } else {
            // Glide shows the placeholder while loading, then rounds the image's corners with
            // GlideRoundTransform.
            Glide.with(itemView.getContext()).load(url).placeholder(placeholderResId)
                    .transform(new GlideRoundTransform(itemView.getContext())).into(view);
        }
        return this;
    }
}
