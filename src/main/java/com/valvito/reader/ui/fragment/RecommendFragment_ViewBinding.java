/*
 * ButterKnife binding that first runs the base binding, then finds the ad banner and two text
 * views in the source view and stores them in the fragment's fields; unbind clears those fields
 * after the base unbind.
 */
package com.valvito.reader.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.valvito.reader.R;
import com.valvito.reader.base.BaseRVFragment_ViewBinding;

public class RecommendFragment_ViewBinding<T extends RecommendFragment> extends BaseRVFragment_ViewBinding<T> {

    @UiThread
    public RecommendFragment_ViewBinding(T target, View source) {
        super(target, source);

        // Throws if the id is missing or the view has another type; the quoted field name is used
        // in that error message.
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
        target.total_recommend_books = Utils.findRequiredViewAsType(source, R.id.total_recommend_books, "field 'total_recommend_books'", TextView.class);
        target.recommend_books_tips = Utils.findRequiredViewAsType(source, R.id.recommend_books_tips, "field 'recommend_books_tips'", TextView.class);

    }

    @Override
    public void unbind() {
        // Kept in a local because ButterKnife's base unbind clears the stored target, yet the
        // fields must still be nulled afterwards.
        T target = this.target;

        super.unbind();

        target.mAdView = null;
        target.total_recommend_books = null;
        target.recommend_books_tips = null;
    }
}
