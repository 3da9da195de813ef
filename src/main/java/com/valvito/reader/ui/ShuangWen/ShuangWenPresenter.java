/*
 * Loads the category list for a source type and hands it to the view. It first emits any copy
 * found on disk under a per-source key, then emits the network result. The subscription is
 * registered with the base presenter through addSubscrebe.
 */
package com.valvito.reader.ui.ShuangWen;

import com.valvito.reader.api.FanwenBookApi;
import com.valvito.reader.base.RxPresenter;
import com.valvito.reader.bean.FanwenCategoryList;
import com.valvito.reader.utils.RxUtil;
import com.valvito.reader.utils.StringUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ShuangWenPresenter extends RxPresenter<ShuangWenContract.View> implements ShuangWenContract.Presenter<ShuangWenContract.View> {

    @Inject
    public ShuangWenPresenter(FanwenBookApi fanwenBookApi) {
        this.fanwenBookApi = fanwenBookApi;
    }

    private FanwenBookApi fanwenBookApi;

    @Override
    public void getCategoryList(String sourceType) {
        // The key combines a fixed prefix with sourceType, so each source type has its own cache
        // entry for both the disk read and the network helper.
        String key = StringUtils.creatAcacheKey("fanwen-new-categorylist", sourceType);
        Observable<FanwenCategoryList> fromNetWork = fanwenBookApi.getCustomBookCategoryList(sourceType).compose(RxUtil.<FanwenCategoryList>rxCacheListHelper(key));
        // concat subscribes to the network stream only after the disk stream completes. With a
        // cached copy, showCategoryListView can therefore run twice, cached data first and fresh
        // data second. An error from either stream goes to showError, and complete is not called
        // in that case.
        Subscription rxSubscription = Observable.concat(RxUtil.<FanwenCategoryList>rxCreateDiskObservable(key, FanwenCategoryList.class), fromNetWork)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FanwenCategoryList>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(FanwenCategoryList booksByCats) {
                        mView.showCategoryListView(booksByCats, true);
                    }
                });
        // Registering the subscription lets the base presenter release it later.
        addSubscrebe(rxSubscription);
    }
}
