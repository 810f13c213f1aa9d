/*
 * Declares the presenter and view pair for the course video screen. Each Presenter method starts
 * one request and hands its result or error to the SubscriberNetWork it is given. It also returns
 * the Subscription, so the caller can cancel that request. The View adds nothing beyond
 * ICommonView, so the screen talks to its presenter only through these calls and their
 * subscribers.
 */
package com.ak.zanjiadoctor.view.home.playvideo;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.ICommonPresenter;
import com.ak.commonlibrary.view.base.ICommonView;
import com.ak.zanjiahealth.module.bean.Pinglun;
import com.ak.zanjiahealth.module.bean.VideoinfoBean;

import rx.Subscription;

/**
 * A course video: its details and comments, collect, like, comment and the view record.
 */
public interface PlayContract {
    interface Presenter extends ICommonPresenter<View> {
        /**
         * The result arrives as a VideoinfoBean in the subscriber's callbacks, not as a return
         * value.
         */
        Subscription getCourseInfo(String id, SubscriberNetWork<VideoinfoBean> subscriberNetWork);

        Subscription getpinglunList(String pageSize, String pageIndex, String courseId, SubscriberNetWork<Pinglun> subscriberNetWork);

        Subscription Shoucangshipin(String id, String type, SubscriberNetWork<Object> subscriberNetWork);

        Subscription Likeshipin(String id, String type, SubscriberNetWork<Object> subscriberNetWork);

        Subscription Gopinglunshipin(String id, String text, SubscriberNetWork<Object> subscriberNetWork);

        /**
         * The jiangjieid and miao arguments are passed as strings, as they stand.
         */
        Subscription saveViewInfo(String id, String jiangjieid, String miao, SubscriberNetWork<Object> subscriberNetWork);

        Subscription readViewInfo(String id, SubscriberNetWork<Object> subscriberNetWork);
    }

    interface View extends ICommonView<Presenter> {
    }
}
