/*
 * Loads a book's detail and a list of recommended books through FanwenBookApi, and passes each
 * result to the attached view. Every request runs the API call on the io scheduler and delivers
 * its result on the Android main thread. Each resulting Subscription is handed to addSubscrebe
 * from RxPresenter. Results reach the view only when both the data and mView are non-null. Errors
 * are only logged under TAG, so this class never gives the view an error callback.
 */
package com.valvito.reader.ui.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.valvito.reader.api.FanwenBookApi;
import com.valvito.reader.base.RxPresenter;
import com.valvito.reader.bean.FanwenBookDetail;
import com.valvito.reader.bean.HomePageBean;
import com.valvito.reader.ui.contract.FanwenBookDetailContract;
import com.valvito.reader.utils.RxUtil;
import com.valvito.reader.utils.StringUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FanwenBookDetailPresenter extends RxPresenter<FanwenBookDetailContract.View>
        implements FanwenBookDetailContract.Presenter<FanwenBookDetailContract.View> {

    private static final String TAG = "BookDetailPresenter";
    private FanwenBookApi bookApi;

    /**
     * Dagger builds this presenter through FanwenBookDetailPresenter_Factory, which passes in the
     * API taken from its provider.
     */
    @Inject
    public FanwenBookDetailPresenter(FanwenBookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBookDetail(String bookId) {
        // Fetches by id alone, with no cache helper and no cache key, unlike the overload below.
        Subscription rxSubscription = bookApi.getBookDetail(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FanwenBookDetail>() {
                    @Override
                    public void onNext(FanwenBookDetail data) {
                        // The view can be gone by the time the main-thread callback runs, so both
                        // checks guard showBookDetail.
                        if (data != null && mView != null) {
                            mView.showBookDetail(data);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is logged and nothing else happens, so the view keeps whatever
                        // it showed before.
                        Log.e(TAG, "onError: " + e);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getBookDetail(HomePageBean.RecommendDetail book) {
        // The key joins source type, book id and the fixed label "chapters", so the same id under
        // another source gets its own key. book must be non-null, because its fields are read here
        // without a check.
        String key = StringUtils.createBookTocKey(book.sourceType, book.bookId, "chapters");
        // Both bookId and sourceType go to the API. The result then passes through RxUtil's
        // rxCacheBookMixATocHelper with the key above, before the thread switch.
        Subscription rxSubscription = bookApi.getBookDetail(book.bookId, book.sourceType)
                .compose(RxUtil.<FanwenBookDetail>rxCacheBookMixATocHelper(key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FanwenBookDetail>() {
                    @Override
                    public void onNext(FanwenBookDetail data) {
                        if (data != null && mView != null) {
                            mView.showBookDetail(data);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getHotReview(String book) {
    }

    /**
     * 查看更多推荐
     */
    @Override
    public void getRecommendBookList(HomePageBean.RecommendDetail book) {
        // TextUtils.isEmpty is true for both null and "", so a book with no category id makes no
        // request and the view gets no callback at all.
        if (book == null || TextUtils.isEmpty(book.catId)) {
            return;
        }
        // The key is a fixed label, then source type, then category id. Recommendations are
        // therefore keyed per category and not per book: two books of one category and source
        // share an entry.
        String key = StringUtils.createBookTocKey("bookdetailrecommend",book.sourceType, book.catId);
        Subscription rxSubscription = bookApi.getBookDetailRecommend(book.sourceType, book.catId)
                .compose(RxUtil.<FanwenBookDetail>rxCacheBookMixATocHelper(key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FanwenBookDetail>() {
                    @Override
                    public void onNext(FanwenBookDetail data) {
                        if (data != null && mView != null) {
                            // Recommendations go to showRecommendBookList, not showBookDetail,
                            // even though the data type is the same FanwenBookDetail.
                            mView.showRecommendBookList(data);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
