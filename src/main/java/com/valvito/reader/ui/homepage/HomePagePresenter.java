/*
 * Loads home page data and paged summary lists for the view, each from the disk cache first and
 * then from the network. Every result is delivered to the view on the main thread. On first launch
 * the home page cache is seeded from the bundled homepage.json asset under the same key that is
 * passed to rxCacheListHelper, so the disk read can find data before the network returns. Each
 * subscription is registered with the base presenter through addSubscrebe.
 */
package com.valvito.reader.ui.homepage;

import android.util.Log;

import com.valvito.reader.ReaderApplication;
import com.valvito.reader.api.FanwenBookApi;
import com.valvito.reader.base.RxPresenter;
import com.valvito.reader.bean.HomePageBean;
import com.valvito.reader.bean.HomePageSummary;
import com.valvito.reader.utils.ACache;
import com.valvito.reader.utils.AppUtils;
import com.valvito.reader.utils.LogUtils;
import com.valvito.reader.utils.RxUtil;
import com.valvito.reader.utils.StringUtils;

import java.io.InputStream;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HomePagePresenter extends RxPresenter<HomePageContract.View> implements HomePageContract.Presenter<HomePageContract.View> {

    private FanwenBookApi fanwenBookApi;

    @Inject
    public HomePagePresenter(FanwenBookApi fanwenBookApi) {
        this.fanwenBookApi = fanwenBookApi;
    }

    @Override
    public void getHomePage(final int start, final int limit) {
        // The key combines a fixed prefix with start and limit, so differently paged requests are
        // cached apart, though the network call itself takes neither value.
        String key = StringUtils.creatAcacheKey("homepage", start, limit);

        // Seeding runs before subscribing, so on a first launch the disk observable below reads
        // the asset bytes.
        getHomePageFromAsset(key);

        Observable<HomePageBean> fromNetWork = fanwenBookApi.getHomePage()
                .compose(RxUtil.<HomePageBean>rxCacheListHelper(key));

        // concat subscribes to the network only after the disk observable completes, so the view
        // gets the cached result first and the network one after it, each through showHomePage.
        Subscription rxSubscription = Observable.concat(
                RxUtil.rxCreateDiskObservable(key, HomePageBean.class),
                fromNetWork)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomePageBean>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("BookReader", "getCustomRankList:", e);
                        mView.showError();
                    }

                    @Override
                    public void onNext(HomePageBean booksByCats) {


                        // Only a non-null list is checked, and only its first item decides whether
                        // a rank row is added.
                        if (booksByCats.listData != null) {

                            HomePageBean.RecommendItem first = booksByCats.listData.get(0);
                            // 旧版本且首项不是追书排行时，在首位插入追书排行项
                            if (AppUtils.getVersionCode() <= 100105
                                    && !"zhuishu".equals(first.sourceType) && first.recommendType != HomePageBean.RECOMMEND_RANK) {

                                // The inserted row has no listRes, so HomePageAdapter's rank
                                // holder fills it from its built-in rank list.
                                HomePageBean.RecommendItem item = new HomePageBean.RecommendItem();
                                item.sourceType = "zhuishu";
                                item.recommendType = HomePageBean.RECOMMEND_RANK;
                                booksByCats.listData.add(0, item);
                            }
                        }

                        // start 0 marks a refresh, so the view replaces its rows instead of
                        // appending; cached and network results carry the same flag.
                        boolean isClear = (start == 0);

                        mView.showHomePage(booksByCats, isClear);
                    }

                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getSummaryMore(final String action, final int start, final int limit) {
        // Cached per action, start and limit; unlike getHomePage there is no asset seeding, so the
        // first request has only whatever the disk cache already holds before the network answers.
        String key = StringUtils.creatAcacheKey("summarymore", action, start, limit);
        Observable<HomePageSummary> fromNetWork = fanwenBookApi.getSummaryMore(action, start, limit)
                .compose(RxUtil.<HomePageSummary>rxCacheListHelper(key));

        Subscription rxSubscription = Observable.concat(
                RxUtil.rxCreateDiskObservable(key, HomePageSummary.class),
                fromNetWork)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomePageSummary>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(HomePageSummary booksByCats) {
                        mView.showSummaryMore(booksByCats, start == 0);
                    }
                });
        addSubscrebe(rxSubscription);
    }


    /**
     * Runs only on first launch: it reads the asset into a byte array and stores it under key, and
     * any failure is only logged, leaving the cache without an entry for that key.
     */
    private void getHomePageFromAsset(String key) {

        if (AppUtils.isIsFirstLaunch()) {

            try (InputStream in = AppUtils.getAppContext().getAssets().open("homepage.json")) {
                // available() is taken as the whole asset size and a single read() is assumed to
                // fill the buffer; the stream is closed on leaving the try.
                int length = in.available();
                byte[] data = new byte[length];

                in.read(data);

                ACache.get(ReaderApplication.getsInstance()).put(key, data);
            } catch (Exception e) {
                Log.e("HomePage", "Init recommend list fail!!", e);
            }
        }

    }


}
