package com.ak.zanjiahealth.view.message;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.ICommonPresenter;
import com.ak.commonlibrary.view.base.ICommonView;

import rx.Subscription;

/**
 * The message box screen (MessageinfoActivity) and what its presenter does for it.
 */
public interface MessageinfoContract {

    interface View extends ICommonView<Presenter> {
    }

    interface Presenter extends ICommonPresenter<View> {
        /** Marks the whole box read on the service. */
        Subscription getreadbox(SubscriberNetWork<Object> subscriberNetWork, String boxcode);

        /** Marks one message read on the service. */
        Subscription getonereadbox(SubscriberNetWork<String> subscriberNetWork, String msgId);
    }
}
