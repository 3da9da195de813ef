package com.valvito.reader.ui.presenter;

import android.content.Context;

import com.valvito.reader.api.FanwenBookApi;
import com.valvito.reader.bean.HttpParseBean;
import com.valvito.reader.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.schedulers.Schedulers;

/**
 * App-level requests: the feedback upload and the scraping rules refresh. Neither is tied to a
 * screen, so both finish after the screen that started them is gone.
 */
public class MainActivityPresenter {

    private FanwenBookApi fanwenBookApi;

    @Inject
    public MainActivityPresenter(Context context, FanwenBookApi fanwenBookApi) {
        this.fanwenBookApi = fanwenBookApi;
    }

    /**
     * No observeOn, so the callbacks run on the io thread. A failure is only logged, and the user
     * gets no result either way.
     */
    public void uploadFeedback(String appId, String content) {
        fanwenBookApi.uploadFeedback(appId, content)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("BookReader", "uploadFeedback:", e);
                    }

                    @Override
                    public void onNext(Void data) {
                    }
                });
    }

    /**
     * A served rule set replaces the built-in one only when its version is higher.
     */
    public void getHttpParseRules() {
        // Nothing is tied to a view here, so nothing has to be cancelled when the screen goes.
        fanwenBookApi.getHttpParseRules()
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<HttpParseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("BookReader", "getHttpParseRules:", e);
                    }

                    @Override
                    public void onNext(HttpParseBean data) {
                        // Runs on the io thread, not the main thread.
                        HttpParseBean.updateHttpParseBean(data);
                    }
                });
    }
}
