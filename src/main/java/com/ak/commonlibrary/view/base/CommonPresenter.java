package com.ak.commonlibrary.view.base;

import android.content.Context;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base presenter: the context, the attached view, and the requests in flight, which are
 * cancelled when the view detaches.
 */
public class CommonPresenter<V> implements ICommonPresenter<V> {
    protected Context mContext;
    protected V mvpView;
    private CompositeSubscription mCompositeSubscription;

    /**
     * Run by Dagger once the presenter is built: a fresh set for its requests.
     */
    @Inject
    public void initSubscriptions() {
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void attachView(V view) {
        this.mvpView = view;
    }

    @Override
    public void detachView() {
        mvpView = null;
        unsubscribe();
    }

    public void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    public void unsubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
