/*
 * Declares the contract between the deceased-resident screen and its presenter. The view side adds
 * nothing to ICommonView, and the presenter offers one paged list query.
 */
package com.ak.zanjiadoctor.view.home.deathinfo;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.ICommonPresenter;
import com.ak.commonlibrary.view.base.ICommonView;
import com.ak.zanjiahealth.module.bean.DeathInfobean;

import rx.Subscription;

/**
 * The list of the team's deceased residents.
 */
public interface DeathinfoContract {
    interface Presenter extends ICommonPresenter<View> {
        /**
         * Filters and paging travel as strings; the result reaches the given subscriber, and the
         * returned Subscription lets the caller cancel the request.
         */
        Subscription getDeathInfobeanList(String startdate, String enddate, String text, String pageIndex, String pageSize, SubscriberNetWork<DeathInfobean> subscriberNetWork);
    }

    interface View extends ICommonView<Presenter> {
    }
}
