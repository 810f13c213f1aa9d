/*
 * Contract between the password screen and its presenter: the View only holds its Presenter. Each
 * Presenter call sends its result to the given SubscriberNetWork and returns the Subscription, so
 * the screen can cancel it. resetPwd and SignUp take the same inputs but differ in the result
 * type.
 */
package com.ak.zanjiahealth.view.login.recoverypwd;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.ICommonPresenter;
import com.ak.commonlibrary.view.base.ICommonView;

import rx.Subscription;

/**
 * Password recovery and change: the SMS code, the reset, sign-up and the older retrieve call.
 */
public interface PwdRecoveryContract {

    interface View extends ICommonView<Presenter> {
    }

    interface Presenter extends ICommonPresenter<View> {
        Subscription getPwdVerifyCode(String token, String appCode, String telephone, boolean iszhuce, String verifyTypeCode, SubscriberNetWork<String> subscriberNetWork);

        Subscription resetPwd(String token, String telephone, String verifyCode, String newPassword, SubscriberNetWork<String> subscriberNetWork);

        Subscription SignUp(String token, String telephone, String verifyCode, String newPassword, SubscriberNetWork<Object> subscriberNetWork);

        Subscription retrievePassword(String telephone, String verifyCode, String appCode, String newPassword, SubscriberNetWork<String> subscriberNetWork);
    }
}
