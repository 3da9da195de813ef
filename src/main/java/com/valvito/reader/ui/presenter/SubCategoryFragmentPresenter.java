/*
 * Pages the books of one category for its view, using the same cache-then-network chain as the
 * category list. Each page has its own disk key built from every request argument. The disk copy
 * is emitted first, then the network copy, which is also written back under that key. Every result
 * goes to showCategoryList, with a flag that is true only for offset 0.
 */
package com.valvito.reader.ui.presenter;

import com.valvito.reader.api.BookApi;
import com.valvito.reader.base.RxPresenter;
import com.valvito.reader.bean.BooksByTag;
import com.valvito.reader.ui.contract.SubCategoryFragmentContract;
import com.valvito.reader.utils.LogUtils;
import com.valvito.reader.utils.RxUtil;
import com.valvito.reader.utils.StringUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Pages the books of one zhuishu category; the page at offset 0 refreshes the list.
 */
public class SubCategoryFragmentPresenter extends RxPresenter<SubCategoryFragmentContract.View>
        implements SubCategoryFragmentContract.Presenter<SubCategoryFragmentContract.View> {

    private BookApi bookApi;

    @Inject
    public SubCategoryFragmentPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getCategoryList(String gender, String major, String minor, String type, final int start, int limit) {
        // The parts are joined in the order type, then major, then minor, which differs from the
        // parameter order. For example ("male", "A", "B", "hot", 0, 20) gives
        // "category-list-male-hot-A-B-0-20-", and a null part appears as "null".
        String key = StringUtils.creatAcacheKey("category-list", gender, type, major, minor, start, limit);
        // Runs on the io scheduler, and each response is written to disk under key before it is
        // emitted.
        Observable<BooksByTag> fromNetWork = bookApi.getBooksByCats(gender, type, major, minor, start, limit)
                .compose(RxUtil.<BooksByTag>rxCacheListHelper(key));

        // The network request starts only after the disk read completes, so a cached page is shown
        // before the fresh one.
        Subscription rxSubscription = Observable.concat(
                RxUtil.rxCreateDiskObservable(key, BooksByTag.class), fromNetWork)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooksByTag>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("BookReader", "getCategoryList:", e);
                        // Errors are logged and shown, and complete is then skipped, because an Rx
                        // stream ends with either onError or onCompleted.
                        mView.showError();
                    }

                    @Override
                    public void onNext(BooksByTag data) {
                        // Both the cached and the network result of the page at offset 0 carry
                        // true, so each of them refreshes the list. Later pages carry false.
                        mView.showCategoryList(data, start == 0);
                    }
                });
        // Passed to RxPresenter so the base class keeps the subscription.
        addSubscrebe(rxSubscription);
    }
}
