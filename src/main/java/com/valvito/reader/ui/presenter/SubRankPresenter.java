/*
 * Loads one ranking for its view. The disk copy under a key built from the id is emitted first,
 * then the network copy, which is written back to disk as it passes. The view gets each copy
 * through showRankList, then complete, or showError on a failure from either source.
 */
package com.valvito.reader.ui.presenter;

import com.valvito.reader.api.BookApi;
import com.valvito.reader.base.RxPresenter;
import com.valvito.reader.bean.Rankings;
import com.valvito.reader.ui.contract.SubRankContract;
import com.valvito.reader.utils.LogUtils;
import com.valvito.reader.utils.RxUtil;
import com.valvito.reader.utils.StringUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads the books of one zhuishu ranking, cached copy first.
 */
public class SubRankPresenter extends RxPresenter<SubRankContract.View>
        implements SubRankContract.Presenter<SubRankContract.View> {

    private BookApi bookApi;

    @Inject
    public SubRankPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getRankList(String id) {
        // For id "abc" the key is "sub-rank-abc-". Each ranking has its own cache entry.
        String key = StringUtils.creatAcacheKey("sub-rank", id);
        // The helper moves the request to the io scheduler and stores each Rankings under key as
        // JSON.
        Observable<Rankings> fromNetWork = bookApi.getRanking(id)
                .compose(RxUtil.<Rankings>rxCacheListHelper(key));

        // concat waits for the disk read to complete before it subscribes to the network, so a
        // cached ranking is always delivered first.
        Subscription rxSubscription = Observable.concat(
                RxUtil.rxCreateDiskObservable(key, Rankings.class), fromNetWork)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Rankings>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("BookReader", "getRankList:", e);
                        // After an error the stream stops, so complete is not called and the
                        // fragment falls back to its error view.
                        mView.showError();
                    }

                    @Override
                    public void onNext(Rankings data) {
                        // Called up to twice per request, once for the cached copy and once for
                        // the network copy.
                        mView.showRankList(data);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
