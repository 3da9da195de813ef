/*
 * Loads four kinds of paged book lists and sends every page to the view's showCategoryBookList.
 * Each method builds a cache key from a fixed label plus its own arguments. It then chains, with
 * Observable.concat, a disk read under that key and a network request whose result passes through
 * RxUtil's rxCacheListHelper with the same key. The view gets complete() once both sources finish,
 * or showError() if either one fails. All four methods share this shape and differ only in the API
 * call and the key.
 */
package com.valvito.reader.ui.presenter;

import com.valvito.reader.api.FanwenBookApi;
import com.valvito.reader.base.RxPresenter;
import com.valvito.reader.bean.HomePageSummary;
import com.valvito.reader.ui.contract.FanwenCategoryListContract;
import com.valvito.reader.utils.RxUtil;
import com.valvito.reader.utils.StringUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FanwenCategoryBookListPresenter extends RxPresenter<FanwenCategoryListContract.View>
		implements FanwenCategoryListContract.Presenter<FanwenCategoryListContract.View> {
	private FanwenBookApi fanwenBookApi;

	@Inject
	public FanwenCategoryBookListPresenter(FanwenBookApi fanwenBookApi) {
		this.fanwenBookApi = fanwenBookApi;
	}

	/**
	 * 获取推荐分类下的列表
	 */
	@Override
	public void getCategoryBookList(String sourceType, String catId, String cateName, final int start, int limit) {
		// Example: sourceType "1", catId "7", start 0 and limit 20 give a key built from
		// "summarymore", "1", "7", 0 and 20. The next page, at start 20, gets its own key.
		// cateName goes to the API but not into the key, so two names with the same category id
		// share an entry.
		String key = StringUtils.creatAcacheKey("summarymore",sourceType, catId, start, limit);
		Observable<HomePageSummary> fromNetWork = fanwenBookApi.getBookCategoryList(sourceType, catId, cateName, start, limit)
				.compose(RxUtil.<HomePageSummary>rxCacheListHelper(key));

		// concat subscribes to the network observable only after the disk observable completes, so
		// a cached page can reach the view before the fresh one. If the disk read errors, the
		// network request never starts. No subscribeOn is set, so the thread the work runs on is
		// left to the sources.
		Subscription rxSubscription = Observable.concat(RxUtil.<HomePageSummary>rxCreateDiskObservable(key,
				HomePageSummary.class), fromNetWork)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<HomePageSummary>() {
					@Override
					public void onCompleted() {
						// Runs once, after both the disk and the network sources have finished.
						mView.complete();
					}

					@Override
					public void onError(Throwable e) {
						// The Throwable is dropped here, so the view only learns that the load
						// failed.
						mView.showError();
					}

					@Override
					public void onNext(HomePageSummary booksByCats) {
						// The first page (start 0) replaces the list, the cached copy and the fresh
						// one alike, so it shows once.
						mView.showCategoryBookList(booksByCats, start == 0);
					}
				});
		addSubscrebe(rxSubscription);
	}

	/**
	 * 获取完本列表
	 */
	@Override
	public void getDoneStatusList(String doneStatus, final int start, int limit) {
		// doneStatus is part of the key, so each done status is cached on its own.
		String key = StringUtils.creatAcacheKey("donestatus", doneStatus, start, limit);
		Observable<HomePageSummary> fromNetWork = fanwenBookApi.getDoneStatusList(doneStatus, start, limit)
				.compose(RxUtil.<HomePageSummary>rxCacheListHelper(key));

		Subscription rxSubscription = Observable.concat(RxUtil.<HomePageSummary>rxCreateDiskObservable(key,
				HomePageSummary.class), fromNetWork)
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
						// start is declared final so the anonymous observer can read it to decide
						// whether this page replaces the list.
						mView.showCategoryBookList(booksByCats, start == 0);
					}
				});
		addSubscrebe(rxSubscription);
	}

	/**
	 * 获取爽文列表
	 */
	@Override
	public void getShuangWenList(String sourceType, String action, final int start, int limit) {
		// The action is part of the key, so each action's pages are cached apart for the same
		// source type.
		String key = StringUtils.creatAcacheKey("shuangwenList",sourceType, action, start, limit);
		Observable<HomePageSummary> fromNetWork = fanwenBookApi.getShuangWenList(sourceType, action, start, limit)
				.compose(RxUtil.<HomePageSummary>rxCacheListHelper(key));

		Subscription rxSubscription = Observable.concat(RxUtil.<HomePageSummary>rxCreateDiskObservable(key,
				HomePageSummary.class), fromNetWork)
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
						mView.showCategoryBookList(booksByCats, start == 0);
					}
				});
		addSubscrebe(rxSubscription);
	}

	/**
	 * 获取排行榜列表
	 */
	@Override
	public void getRankCategoryList(String sourceType, String action, String rankId, final int start, int limit) {
		// rankId joins source type and action in the key, so every ranking has its own entry per
		// page.
		String key = StringUtils.creatAcacheKey("rankCategoryList",sourceType, action, rankId, start, limit);
		Observable<HomePageSummary> fromNetWork = fanwenBookApi.getRankCategoryList(sourceType, action, rankId, start, limit)
				.compose(RxUtil.<HomePageSummary>rxCacheListHelper(key));

		Subscription rxSubscription = Observable.concat(RxUtil.<HomePageSummary>rxCreateDiskObservable(key,
				HomePageSummary.class), fromNetWork)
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
						mView.showCategoryBookList(booksByCats, start == 0);
					}
				});
		addSubscrebe(rxSubscription);
	}
}
