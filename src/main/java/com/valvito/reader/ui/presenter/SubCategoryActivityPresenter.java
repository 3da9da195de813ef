/*
 * Loads the two-level category list for its view. A disk observable emits the cached copy, if any.
 * Then the network request runs, stores its response on disk and emits it. The view receives each
 * copy through showCategoryList, then complete after both, or showError if either fails.
 */
package com.valvito.reader.ui.presenter;

import com.valvito.reader.api.BookApi;
import com.valvito.reader.base.RxPresenter;
import com.valvito.reader.bean.CategoryListLv2;
import com.valvito.reader.ui.contract.SubCategoryActivityContract;
import com.valvito.reader.utils.LogUtils;
import com.valvito.reader.utils.RxUtil;
import com.valvito.reader.utils.StringUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads the zhuishu categories (majors and their minors), cached copy first.
 */
public class SubCategoryActivityPresenter extends RxPresenter<SubCategoryActivityContract.View>
        implements SubCategoryActivityContract.Presenter<SubCategoryActivityContract.View> {

    private BookApi bookApi;

    @Inject
    public SubCategoryActivityPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getCategoryListLv2() {
        // The key comes out as "category-list-lv2-", since creatAcacheKey puts a dash after each
        // part. The same key is used to read and to write.
        String key = StringUtils.creatAcacheKey("category-list-lv2");
        // The helper moves the request to the io scheduler and saves each response under key as
        // JSON, so the next call can read it from disk.
        Observable<CategoryListLv2> fromNetWork = bookApi.getCategoryListLv2()
                .compose(RxUtil.<CategoryListLv2>rxCacheListHelper(key));

        // concat subscribes to the network only after the disk observable completes. The view
        // therefore gets the cached list first (none on a cache miss) and the fresh one second.
        Subscription rxSubscription = Observable.concat(
                RxUtil.rxCreateDiskObservable(key, CategoryListLv2.class), fromNetWork)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CategoryListLv2>() {
                    @Override
                    public void onCompleted() {
                        // Runs only after both sources have finished without error. An error ends
                        // the stream, so complete is not called after showError.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("BookReader", "getCategoryListLv2:", e);
                        // A network failure after a cache hit still arrives here, after the cached
                        // list has been shown.
                        mView.showError();
                    }

                    @Override
                    public void onNext(CategoryListLv2 data) {
                        mView.showCategoryList(data);
                    }
                });
        // Hands the subscription to RxPresenter's addSubscrebe so the base class keeps hold of it.
        addSubscrebe(rxSubscription);
    }
}
