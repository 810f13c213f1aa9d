/*
 * Contract between the login screen and its presenter: the View only holds its Presenter, and
 * every Presenter call reports through the SubscriberNetWork it is given. The three public log-ins
 * also take a token and yield a UserLoginBean. The three doctor log-ins take no token and yield a
 * UserDoctorBean. queryRecSecurityUserRolePage takes no input and yields a list of role beans.
 */
package com.ak.zanjiahealth.view.login;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.ICommonPresenter;
import com.ak.commonlibrary.view.base.ICommonView;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.allbasebean.QueryRecSecurityUserRolePageBean;

import java.util.List;

import rx.Subscription;

/**
 * Log-in: the SMS code, the public log-ins (login, pwdLogin, zhiwenpwdLogin) and the doctor
 * log-ins (loginSD, pwdLoginSD, zhiwenpwdsdLogin), which end with the doctor's record.
 */
public interface LoginContract {
    interface Presenter extends ICommonPresenter<View> {
        void login(String telephone, String SMSVerifyCode, String token, SubscriberNetWork<UserLoginBean> subscriberNetWork);

        void pwdLogin(String telephone, String psd, String appCode, String token, SubscriberNetWork<UserLoginBean> subscriberNetWork);

        void zhiwenpwdLogin(String ciphertext1, String appCode, String token, SubscriberNetWork<UserLoginBean> subscriberNetWork);

        void loginSD(String telephone, String SMSVerifyCode, SubscriberNetWork<UserDoctorBean> subscriberNetWork);

        void pwdLoginSD(String telephone, String psd, String appCode, SubscriberNetWork<UserDoctorBean> subscriberNetWork);

        void zhiwenpwdsdLogin(String ciphertext1, String appCode, SubscriberNetWork<UserDoctorBean> subscriberNetWork);

        /**
         * This is the only call here that returns its Subscription, so a pending code request can
         * be cancelled by the caller.
         */
        Subscription getLoginVerifyCode(String token, String telphone, String type, SubscriberNetWork<String> subscriberNetWork);

        void queryRecSecurityUserRolePage(SubscriberNetWork<List<QueryRecSecurityUserRolePageBean>> subscriberNetWork);
    }

    interface View extends ICommonView<Presenter> {
    }
}
