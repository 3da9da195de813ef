package com.valvito.reader.utils;

import com.google.gson.Gson;
import com.valvito.reader.ReaderApplication;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Rx helpers that read and write the disk cache (ACache) as JSON.
 */
public class RxUtil {

    /**
     * Emits the item cached under key, if any, then completes; runs on the io scheduler.
     */
    public static <T> Observable<T> rxCreateDiskObservable(final String key, final Class<T> clazz) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                // The file read happens on the io scheduler set below.
                String json = ACache.get(ReaderApplication.getsInstance()).getAsString(key);
                if (json != null) {
                    T data = null;
                    try {
                        data = new Gson().fromJson(json, clazz);
                    } catch (Exception e) {
                        LogUtils.e("RxUtil", "bad cache " + key, e);
                    }
                    if (data != null) {
                        subscriber.onNext(data);
                    }
                }
                // Always completes and never errors, so a concat continues to the network after a
                // miss.
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Moves the request to the io scheduler and stores each item under key as JSON.
     */
    public static <T> Observable.Transformer<T, T> rxCacheListHelper(final String key) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .doOnNext(new Action1<T>() {
                            @Override
                            public void call(T data) {
                                // The write happens before the item moves downstream. Null items
                                // are not cached.
                                if (data != null) {
                                    ACache.get(ReaderApplication.getsInstance()).put(key, new Gson().toJson(data));
                                }
                            }
                        });
            }
        };
    }

    /**
     * Behaves the same as rxCacheListHelper.
     */
    public static <T> Observable.Transformer<T, T> rxCacheBookMixATocHelper(final String key) {
        return rxCacheListHelper(key);
    }
}
