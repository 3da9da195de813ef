/*
 * Loads the hot-search book list for a fragment's view. It reads a cached copy from disk first,
 * then requests the list from FanwenBookApi, storing it through RxUtil's rxCacheListHelper under
 * the same key. Every item is delivered on the Android main thread to showHotSearchList. The view
 * gets complete() after both sources finish, or showError() on the first failure.
 */
package com.valvito.reader.ui.presenter;

import com.valvito.reader.api.FanwenBookApi;
import com.valvito.reader.base.RxPresenter;
import com.valvito.reader.bean.FanwenBooksByCats;
import com.valvito.reader.ui.contract.HotSearchFragmentContract;
import com.valvito.reader.utils.LogUtils;
import com.valvito.reader.utils.RxUtil;
import com.valvito.reader.utils.StringUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HotSearchFragmentPresenter extends RxPresenter<HotSearchFragmentContract.View>
        implements HotSearchFragmentContract.Presenter<HotSearchFragmentContract.View> {

    private FanwenBookApi fanwenBookApi;

    @Inject
    public HotSearchFragmentPresenter(FanwenBookApi fanwenBookApi) {
        this.fanwenBookApi = fanwenBookApi;
    }

    @Override
    public void getHotSearchList(final int start, int limit) {
        // Example: start 0 and limit 20 give a key built from "hotsearch-list-fanwen", 0 and 20.
        String key = StringUtils.creatAcacheKey("hotsearch-list-fanwen", start, limit);
        // Only limit reaches the API. start just separates cache keys and decides, below, whether
        // the list is replaced.
        Observable<FanwenBooksByCats> fromNetWork = fanwenBookApi.getHotSearch(limit)
                .compose(RxUtil.<FanwenBooksByCats>rxCacheListHelper(key));

        Subscription rxSubscription = Observable.concat(RxUtil.<FanwenBooksByCats>rxCreateDiskObservable(key,
                FanwenBooksByCats.class), fromNetWork)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FanwenBooksByCats>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other list presenters, this one logs the Throwable before
                        // telling the view.
                        LogUtils.e("BookReader", "getHotSearchList:", e);
                        mView.showError();
                    }

                    @Override
                    public void onNext(FanwenBooksByCats booksByCats) {
                        // With start 0 this is true, so both the cached and the fresh list replace
                        // what is shown.
                        mView.showHotSearchList(booksByCats, start==0);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
