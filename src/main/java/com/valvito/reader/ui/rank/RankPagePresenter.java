/*
 * Loads the rank page for its view by reading a cached RankPageBean from disk and then fetching a
 * fresh one from the network API. It delivers each result it receives to the view on the main
 * thread. Completion or failure is reported through the view's complete and showError callbacks.
 */
package com.valvito.reader.ui.rank;

import com.valvito.reader.api.FanwenBookApi;
import com.valvito.reader.base.RxPresenter;
import com.valvito.reader.bean.RankPageBean;
import com.valvito.reader.utils.LogUtils;
import com.valvito.reader.utils.RxUtil;
import com.valvito.reader.utils.StringUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RankPagePresenter extends RxPresenter<RankPageContract.View> implements RankPageContract.Presenter<RankPageContract.View>{

	private FanwenBookApi fanwenBookApi;
	@Inject
	public RankPagePresenter(FanwenBookApi fanwenBookApi) {
		this.fanwenBookApi=fanwenBookApi;
	}


	@Override
	public void getRankList() {
		// The disk read and the network composition share this key, so a successful fetch's cache
		// entry and the next disk read refer to the same entry.
		String key= StringUtils.creatAcacheKey("fanwen-ranklist");
		Observable<RankPageBean> fromNetWork=fanwenBookApi.getCustomRankList().compose(RxUtil.<RankPageBean>rxCacheListHelper(key));

	 // concat subscribes to the network only after the disk observable completes, so the view may
	 // first get cached data and then fresh data. Both deliveries go to showRankList with
	 // isRefresh true. An error in either source ends the whole chain, so the remaining stream is
	 // not used and onError runs instead of onCompleted.
	 Subscription rxSubscription = Observable.concat(RxUtil.rxCreateDiskObservable(key,RankPageBean.class),fromNetWork).observeOn(AndroidSchedulers.mainThread())
		.subscribe(new Observer<RankPageBean>() {
			@Override
			public void onCompleted() {
				mView.complete();
			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("BookReader","getCustomRankList:",e);
				mView.showError();
			}

			@Override
			public void onNext(RankPageBean booksByCats) {
				mView.showRankList(booksByCats,true);
			}
		});
		// The subscription is passed to addSubscrebe from RxPresenter instead of being kept
		// locally.
		addSubscrebe(rxSubscription);

		
	}

}
