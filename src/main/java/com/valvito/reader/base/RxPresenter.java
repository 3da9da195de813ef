/*
 * Subclasses register the Subscription of each request through addSubscrebe and reach their screen
 * through mView, which is null while detached. detachView drops the view and unsubscribes all
 * registered requests at once.
 */
package com.valvito.reader.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and the requests of a presenter; detaching the view cancels the requests.
 */
public class RxPresenter<T> implements BaseContract.BasePresenter<T> {

    protected T mView;
    protected CompositeSubscription mCompositeSubscription;

    protected void addSubscrebe(Subscription subscription) {
        // Created on first use, so a presenter that never subscribes allocates nothing.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        if (mCompositeSubscription != null) {
            // Once unsubscribed, a CompositeSubscription unsubscribes anything added to it later
            // straight away.
            mCompositeSubscription.unsubscribe();
        }
    }
}
