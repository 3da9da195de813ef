/*
 * Presenter built by Dagger with a Context and a FanwenBookApi. It extends RxPresenter over the
 * plain BaseContract view and keeps only the API.
 */
package com.valvito.reader.ui.presenter;

import android.content.Context;

import com.valvito.reader.api.FanwenBookApi;
import com.valvito.reader.base.BaseContract;
import com.valvito.reader.base.RxPresenter;

import javax.inject.Inject;

public class RecommendPresenter extends RxPresenter<BaseContract.BaseView> {

    private FanwenBookApi bookApi;

    /**
     * The Context argument is accepted for injection but is not stored.
     */
    @Inject
    public RecommendPresenter(Context context, FanwenBookApi bookApi) {
        this.bookApi = bookApi;
    }
}
