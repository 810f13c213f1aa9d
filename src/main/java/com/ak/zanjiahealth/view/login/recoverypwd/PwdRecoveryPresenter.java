/*
 * Builds requests to send a verification code, reset a password, sign up or retrieve a password,
 * sends each through the IServiceAPI proxy made by Retrofit, and delivers the unwrapped result to
 * the caller's SubscriberNetWork. Every method takes the same path. It fills a bean or a map and
 * cancels whatever request subscriptionGet still holds. It then subscribes with network work on
 * the io scheduler and callbacks on the Android main thread, and registers the new subscription
 * with the base presenter. All four methods share that one field, so starting any request cancels
 * one still running from an earlier call on this presenter.
 */
package com.ak.zanjiahealth.view.login.recoverypwd;

import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.CommonPresenter;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.SignUpBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.ResetPwdBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.SendCodeBean;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *
 * 类描述: 重置密码的 presenter
 */
public class PwdRecoveryPresenter extends CommonPresenter<PwdRecoveryContract.View> implements PwdRecoveryContract.Presenter {


    //网络管理者
    private Subscription subscriptionGet;

    //网络服务类
    private IServiceAPI serviceAPI;


    /**
     * Receives the activity and a Retrofit instance by injection; the service proxy is created
     * once here and reused by every request method below.
     */
    @Inject
    public PwdRecoveryPresenter(PwdRecoveryActivity mContext, Retrofit retrofit) {
        this.mContext = mContext;
        serviceAPI = retrofit.create(IServiceAPI.class);
    }

    /**
     * 获取验证码
     * @param token
     * @param appCode
     * @param telephone
     * @return
     */
    @Override
    public Subscription getPwdVerifyCode(String token, String appCode, String telephone, boolean iszhuce, String verifyTypeCode, final SubscriberNetWork<String> subscriberNetWork){

        SendCodeBean sendCodeBean = new SendCodeBean();
        sendCodeBean.setReceiver(telephone);
        // The code type starts as "forgetPwd" and is replaced by "signUp" only when iszhuce is
        // true, so the same call serves the recovery and registration screens.
        sendCodeBean.setCode("forgetPwd");
        if(iszhuce){
            sendCodeBean.setCode("signUp");
        }
        sendCodeBean.setOrgCode("");
        // The header map is built from an empty string here, whereas resetPwd and SignUp pass the
        // caller's token.
        Map<String, Object> headmap = HttpUtil.getNewParamMap("");

        // Cancels an earlier request from any of this presenter's methods that is still in flight,
        // so only the newest one reaches a subscriber.
        if (subscriptionGet != null && !subscriptionGet.isUnsubscribed()) {
            subscriptionGet.unsubscribe();
        }
        // HttpResultFunc maps the raw response to a String before the subscriber sees it;
        // subscription and unsubscription run on io, and onNext or onError run on the main thread.
        subscriptionGet = serviceAPI.sendCode(headmap,sendCodeBean)
                .map(new HttpResultFunc<String>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);

        // The subscription is handed to the base presenter's addSubscription and also returned, so
        // the caller keeps a handle it can unsubscribe itself.
        addSubscription(subscriptionGet);
        return subscriptionGet;

    }

    /**
     * 修改密码
     * @param token
     * @param telephone
     * @param newPassword
     * @return
     */
    @Override
    public Subscription resetPwd(String token, String telephone, String verifyCode, String newPassword, final SubscriberNetWork<String> subscriberNetWork){

        ResetPwdBean resetPwdBean = new ResetPwdBean();
        // The phone number goes in the oid field and the verification code in captcha; SignUp
        // fills its bean the same way.
        resetPwdBean.setOid(telephone);
        resetPwdBean.setPassword(newPassword);
        resetPwdBean.setCaptcha(verifyCode);
        Map<String, Object> headmap = HttpUtil.getNewParamMap(token);
        if (subscriptionGet != null && !subscriptionGet.isUnsubscribed()) {
            subscriptionGet.unsubscribe();
        }

        // Shares subscriptionGet with the other methods, so a code request still pending at this
        // point was cancelled just above.
        subscriptionGet = serviceAPI.resetPwd(headmap,resetPwdBean)
                .map(new HttpResultFunc<String>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);

        addSubscription(subscriptionGet);
        return subscriptionGet;

    }

    /**
     * 注册
     * @param token
     * @param telephone
     * @param verifyCode
     * @param newPassword
     * @param subscriberNetWork
     * @return
     */
    @Override
    public Subscription SignUp(String token, String telephone, String verifyCode, String newPassword, final SubscriberNetWork<Object> subscriberNetWork){

        SignUpBean mSignUpBean = new SignUpBean();
        mSignUpBean.setOid(telephone);
        mSignUpBean.setPassword(newPassword);
        mSignUpBean.setCaptcha(verifyCode);
        // Every sign-up sends type "1"; callers cannot choose another value.
        mSignUpBean.setType("1");

        Map<String, Object> headmap = HttpUtil.getNewParamMap(token);
        if(subscriptionGet != null && !subscriptionGet.isUnsubscribed()){
            subscriptionGet.unsubscribe();
        }

        // Here the diamond lets HttpResultFunc infer Object, matching the
        // SubscriberNetWork<Object> this method takes.
        subscriptionGet = serviceAPI.signUp(headmap,mSignUpBean)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);

        addSubscription(subscriptionGet);
        return subscriptionGet;
    }



    /**
     * 找回密码
     * @param telephone
     * @param verifyCode
     * @param newPassword
     * @param subscriberNetWork
     * @return
     */
    @Override
    public Subscription retrievePassword(String telephone, String verifyCode, String appCode, String newPassword, final SubscriberNetWork<String> subscriberNetWork){

        // Unlike the other three methods, this one sends its fields as a plain parameter map, with
        // no bean and no token in the header map.
        Map<String, Object> map = HttpUtil.getNewParamMap();
        map.put("telephone", telephone);
        map.put("verifyCode", verifyCode);
        map.put("newPassword", newPassword);

        if (subscriptionGet != null && !subscriptionGet.isUnsubscribed()) {
            subscriptionGet.unsubscribe();
        }
        subscriptionGet = serviceAPI.retrievePassword(map)
                .map(new HttpResultFunc<String>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);

        addSubscription(subscriptionGet);
        return subscriptionGet;
    }

}
