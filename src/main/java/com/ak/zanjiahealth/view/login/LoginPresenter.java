/*
 * Runs the login screen's network calls: SMS-code, password and fingerprint sign-in, sending the
 * SMS code, and loading the signed-in user's roles. Each method builds a request body and a header
 * map through HttpUtil, then calls the Retrofit IServiceAPI on a background scheduler. The
 * unwrapped result reaches the caller's SubscriberNetWork on the Android main thread. The doctor
 * methods chain two calls: the login response is reshaped and saved with
 * UserLoginBean.setUserLoginBean, and its token and id are then used to fetch the doctor record
 * that the caller receives. Every subscription is handed to addSubscription, and
 * queryRecSecurityUserRolePage depends on the user id that an earlier login saved.
 */
package com.ak.zanjiahealth.view.login;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.HttpResult;
import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.rxandroid.exception.ApiException;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.view.base.CommonPresenter;
import com.ak.zanjiahealth.di.ActivityScoped;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.SigningVerifyCodeBean;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.allbasebean.QueryRecSecurityUserRolePageBean;
import com.ak.zanjiahealth.module.bean.familysignbean.GetFdsDoctorRecByIdBody;
import com.ak.zanjiahealth.module.bean.familysignbean.PwdLoginInBody;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryRecSecurityUserRolePageBeanBOdy;
import com.ak.zanjiahealth.module.bean.familysignbean.SmsLoginInBody;
import com.ak.zanjiahealth.module.bean.healthbean.UserExtendInfoRecBody;
import com.ak.zanjiahealth.module.bean.pharmacybean.SendCodeBean;
import com.ak.zanjiahealth.module.bean.smbean.SignInBody;
import com.ak.zanjiahealth.utils.StrUtil;
import com.ak.zanjiahealth.utils.ToastCenterUtils;

import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Activity-scoped presenter; the Context it receives is cast to LoginActivity in the doctor error
 * handlers, so it must be that activity.
 */
@ActivityScoped
public class LoginPresenter extends CommonPresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * Built once in the constructor and shared by every request method.
     */
    private IServiceAPI serviceAPI;
    /**
     * subscriptionGet and subscriptionGetrole are cancelled before reuse, while
     * subscriptionGetGongZhongdenglu is shared by four login methods and is simply overwritten, so
     * a second call replaces the reference without cancelling the first.
     */
    private Subscription subscriptionGetrole, subscriptionGet, subscriptionGetyishengdenglu, subscriptionGetGongZhongdenglu;

    @Inject
    public LoginPresenter(Context context, Retrofit retrofit) {
        mContext = context;
        serviceAPI = retrofit.create(IServiceAPI.class);
    }

    @Override
    public void login(String telephone, String SMSVerifyCode, String token, SubscriberNetWork<UserLoginBean> subscriberNetWork) {
        // The token goes into the header map and is also copied into the body below.
        Map<String, Object> headmap = HttpUtil.getNewParamMap(token);
        SignInBody mSignInBody = new SignInBody();
        // Type "1" marks an SMS-code sign-in carrying the captcha; pwdLogin sends type "0" with a
        // password to the same userPwdLogin endpoint.
        mSignInBody.type = "1";
        mSignInBody.oid = telephone;
        mSignInBody.captcha = SMSVerifyCode;
        mSignInBody.token = token;
        // The request runs on io, the HttpResult is unwrapped to a UserLoginBean, and delivery
        // switches to the main thread so the subscriber can touch views.
        subscriptionGetGongZhongdenglu = serviceAPI.userPwdLogin(headmap, mSignInBody)
                .map(new HttpResultFunc<UserLoginBean>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionGetGongZhongdenglu);
    }

    @Override
    public void pwdLogin(String telephone, String psd, String appCode, String token, SubscriberNetWork<UserLoginBean> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(token);
        SignInBody mSignInBody = new SignInBody();
        mSignInBody.type = "0";
        mSignInBody.oid = telephone;
        mSignInBody.password = psd;
        mSignInBody.token = token;
        subscriptionGetGongZhongdenglu = serviceAPI.userPwdLogin(headmap, mSignInBody)
                .map(new HttpResultFunc<UserLoginBean>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionGetGongZhongdenglu);
    }

    @Override
    public void zhiwenpwdLogin(String ciphertext1, String appCode, String token, SubscriberNetWork<UserLoginBean> subscriberNetWork) {
        Map<String, Object> params = HttpUtil.getNewParamMap(token);
        UserExtendInfoRecBody userExtendInfoRecBody = new UserExtendInfoRecBody();
        userExtendInfoRecBody.appCode = "ZJ-PUB-D-AN";
        // The phone number comes from the "release_SD_HB_ADR" preferences under "phone", and falls
        // back to an empty string when none was saved.
        String phone = (String) SPUtils.get(mContext, "release_SD_HB_ADR", "phone", "");
        // fingerprint key: cipher text followed by the MD5 of the stored phone number
        userExtendInfoRecBody.key = ciphertext1 + StrUtil.md5(phone);
        subscriptionGetGongZhongdenglu = serviceAPI.fingerLogin(params, userExtendInfoRecBody)
                .map(new HttpResultFunc<UserLoginBean>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionGetGongZhongdenglu);
    }

    /**
     * Doctor SMS login in two steps: the login response is saved here, then the doctor record is
     * fetched for the caller. The caller's subscriber only sees the second call; failures of the
     * first call are shown by the inner subscriber instead.
     */
    @Override
    public void loginSD(final String telephone, String SMSVerifyCode, final SubscriberNetWork<UserDoctorBean> subscriberNetWork) {
        SmsLoginInBody mSmsLoginInBody = new SmsLoginInBody();
        mSmsLoginInBody.appCode = "ZJ-PUB-D-AN";
        mSmsLoginInBody.loginName = telephone;
        mSmsLoginInBody.verifyCode = SMSVerifyCode;
        // No header map is sent with this request, only the body.
        subscriptionGetyishengdenglu = serviceAPI.doctorsmsLoginIn(mSmsLoginInBody)
                .map(new HttpResultFunc<UserLoginBean>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<UserLoginBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error text is the exception's localized message, or empty when it
                        // has none.
                        String errStr = "";
                        if (e.getLocalizedMessage() != null) {
                            errStr = errStr + e.getLocalizedMessage();
                        }
                        // A failed host lookup replaces that text with a fixed network-failure
                        // message.
                        if ((e instanceof UnknownHostException)) {
                            errStr = "网络连接失败，请检查网络环境";
                        }
                        ToastCenterUtils.toastCentershow(mContext, errStr);
                        // The cast throws ClassCastException inside onError if mContext is not a
                        // LoginActivity.
                        LoginActivity loginActivity = (LoginActivity) mContext;
                        // The waiting dialog is closed only if it exists and is showing, and the
                        // confirm button is made clickable again so the user can retry.
                        if (loginActivity.waitingDialog != null && loginActivity.waitingDialog.isShowing()) {
                            loginActivity.waitingDialog.dismiss();
                        }
                        if (loginActivity.llConfirm != null) {
                            loginActivity.llConfirm.setClickable(true);
                        }

                    }

                    @Override
                    public void onNext(UserLoginBean userLoginBean) {
                        // Order matters: serviceId must take the old userId before userId is
                        // overwritten. For example, a response with userId 7 and id 12 is saved
                        // with serviceId 7 and userId 12, and the doctor record is then requested
                        // for 12.
                        userLoginBean.setServiceId(userLoginBean.getUserId());
                        userLoginBean.setUserId(userLoginBean.getId());
                        // uid and mobile are taken from the number the user typed.
                        userLoginBean.setUid(telephone);
                        userLoginBean.mobile = telephone;
                        // The bean is saved before the second request, and
                        // queryRecSecurityUserRolePage later reads its user id.
                        UserLoginBean.setUserLoginBean(mContext, userLoginBean);


                        GetFdsDoctorRecByIdBody mGetFdsDoctorRecByIdBody = new GetFdsDoctorRecByIdBody();
                        mGetFdsDoctorRecByIdBody.id = userLoginBean.getUserId();
                        // The header uses the token returned by this login, not any caller token.
                        Map<String, Object> headmap = HttpUtil.getNewParamMap(userLoginBean.getToken());
                        // The doctor lookup gets its own subscription, and its errors and result
                        // go straight to the caller's subscriber.
                        addSubscription(serviceAPI.getFdsDoctorRecById(mGetFdsDoctorRecByIdBody, headmap)
                                .map(new HttpResultFunc<UserDoctorBean>())
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriberNetWork));
                    }
                });
        addSubscription(subscriptionGetyishengdenglu);
    }


    /**
     * Same two-step doctor login as loginSD, but built as one flatMap chain, so the caller's
     * subscriber also receives failures from the login step.
     */
    @Override
    public void pwdLoginSD(final String telephone, String psd, String appCode, final SubscriberNetWork<UserDoctorBean> subscriberNetWork) {
        // The header map carries no token because the user has not logged in yet.
        Map<String, Object> headmap = HttpUtil.getNewParamMap();
        PwdLoginInBody mpwdLoginInBody = new PwdLoginInBody();
        mpwdLoginInBody.loginName = telephone;
        mpwdLoginInBody.appCode = "ZJ-PUB-D-AN";
        // The password travels in the verifyCode field of the body.
        mpwdLoginInBody.verifyCode = psd;
        addSubscription(serviceAPI.doctorpwdLoginIn(mpwdLoginInBody, headmap)
                .flatMap(new Func1<HttpResult<UserLoginBean>, Observable<HttpResult<UserDoctorBean>>>() {
                    @Override
                    public Observable<HttpResult<UserDoctorBean>> call(final HttpResult<UserLoginBean> userLoginBeanHttpResult) {
                        // Only a response code of "0" counts as success, and in that case
                        // getData() is assumed non-null.
                        if ("0".equals(userLoginBeanHttpResult.getCode())) {

                            // The data is reshaped in the same order as loginSD, with serviceId
                            // taken before userId is replaced by id, and then saved before the
                            // doctor lookup.
                            userLoginBeanHttpResult.getData().mobile = telephone;
                            userLoginBeanHttpResult.getData().setUid(telephone);
                            userLoginBeanHttpResult.getData().setServiceId(userLoginBeanHttpResult.getData().getUserId());
                            userLoginBeanHttpResult.getData().setUserId(userLoginBeanHttpResult.getData().getId());
                            UserLoginBean.setUserLoginBean(mContext, userLoginBeanHttpResult.getData());


                            GetFdsDoctorRecByIdBody mGetFdsDoctorRecByIdBody = new GetFdsDoctorRecByIdBody();
                            mGetFdsDoctorRecByIdBody.id = userLoginBeanHttpResult.getData().getUserId();
                            Map<String, Object> headmap = HttpUtil.getNewParamMap(userLoginBeanHttpResult.getData().getToken());
                            return serviceAPI.getFdsDoctorRecById(mGetFdsDoctorRecByIdBody, headmap);
                        } else {
                            // Any other code becomes an ApiException carrying the server's message
                            // and code. For example, code "1" goes to subscriberNetWork.onError
                            // and the doctor lookup is skipped.
                            return Observable.create(new Observable.OnSubscribe<HttpResult<UserDoctorBean>>() {
                                @Override
                                public void call(Subscriber<? super HttpResult<UserDoctorBean>> subscriber) {
                                    ApiException apiException = new ApiException(userLoginBeanHttpResult.getMessage(), userLoginBeanHttpResult.getCode());
                                    subscriber.onError(apiException);
                                }
                            });
                        }
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .map(new HttpResultFunc<UserDoctorBean>())
                .doOnNext(new Action1<UserDoctorBean>() {
                    @Override
                    public void call(UserDoctorBean userDoctorBean) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(subscriberNetWork));
    }


    /**
     * Doctor fingerprint login: the key is built as in zhiwenpwdLogin and sent with an empty token
     * header. Success and failure are then handled exactly like loginSD.
     */
    @Override
    public void zhiwenpwdsdLogin(String ciphertext1, String appCode, SubscriberNetWork<UserDoctorBean> subscriberNetWork) {
        Map<String, Object> params = HttpUtil.getNewParamMap("");
        UserExtendInfoRecBody userExtendInfoRecBody = new UserExtendInfoRecBody();
        userExtendInfoRecBody.appCode = "ZJ-PUB-D-AN";
        String phone = (String) SPUtils.get(mContext, "release_SD_HB_ADR", "phone", "");
        userExtendInfoRecBody.key = ciphertext1 + StrUtil.md5(phone);
        subscriptionGetGongZhongdenglu = serviceAPI.doctorfingerLogin(params, userExtendInfoRecBody)
                .map(new HttpResultFunc<UserLoginBean>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserLoginBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errStr = "";
                        if (e.getLocalizedMessage() != null) {
                            errStr = errStr + e.getLocalizedMessage();
                        }
                        if ((e instanceof UnknownHostException)) {
                            errStr = "网络连接失败，请检查网络环境";
                        }
                        ToastCenterUtils.toastCentershow(mContext, errStr);
                        LoginActivity loginActivity = (LoginActivity) mContext;
                        if (loginActivity.waitingDialog != null && loginActivity.waitingDialog.isShowing()) {
                            loginActivity.waitingDialog.dismiss();
                        }
                        if (loginActivity.llConfirm != null) {
                            loginActivity.llConfirm.setClickable(true);
                        }
                    }

                    @Override
                    public void onNext(UserLoginBean userLoginBean) {
                        userLoginBean.setServiceId(userLoginBean.getUserId());
                        userLoginBean.setUserId(userLoginBean.getId());
                        // uid comes from the mobile field of the response, since this method has
                        // no phone number argument.
                        userLoginBean.setUid(userLoginBean.mobile);
                        UserLoginBean.setUserLoginBean(mContext, userLoginBean);
                        GetFdsDoctorRecByIdBody mGetFdsDoctorRecByIdBody = new GetFdsDoctorRecByIdBody();
                        mGetFdsDoctorRecByIdBody.id = userLoginBean.getUserId();
                        Map<String, Object> headmap = HttpUtil.getNewParamMap(userLoginBean.getToken());
                        addSubscription(serviceAPI.getFdsDoctorRecById(mGetFdsDoctorRecByIdBody, headmap)
                                .map(new HttpResultFunc<UserDoctorBean>())
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriberNetWork));
                    }
                });
        addSubscription(subscriptionGetGongZhongdenglu);
    }

    /**
     * Sends the SMS sign-in code. Any send still pending is cancelled first, and the new
     * subscription is returned so the caller can cancel it too.
     */
    @Override
    public Subscription getLoginVerifyCode(String token, String telphone, String type, SubscriberNetWork<String> subscriberNetWork) {
        Map<String, Object> params = HttpUtil.getNewParamMap();
        // the build flavor decides which verify-code endpoint is used
        if ("SD_HB_ADR".equals("FM_HB_ADR")) {
            params.put("loginName", telphone);
            SigningVerifyCodeBean signingVerifyCodeBean = new SigningVerifyCodeBean();
            signingVerifyCodeBean.setLoginName(telphone);
            if (subscriptionGet != null && !subscriptionGet.isUnsubscribed()) {
                subscriptionGet.unsubscribe();
            }
            subscriptionGet = serviceAPI.sendVerifyCode(params).map(new HttpResultFunc<String>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriberNetWork);
            addSubscription(subscriptionGet);
        } else if ("SD_HB_ADR".equals("ZJ-PUB-YD-AN")) {
            SendCodeBean sendCodeBean = new SendCodeBean();
            sendCodeBean.setReceiver(telphone);
            // Both SendCodeBean branches send code "signIn" with an empty org code; they differ
            // only in whether the caller's token goes into the header.
            sendCodeBean.setCode("signIn");
            sendCodeBean.setOrgCode("");
            Map<String, Object> headmap = HttpUtil.getNewParamMap(token);
            if (subscriptionGet != null && !subscriptionGet.isUnsubscribed()) {
                subscriptionGet.unsubscribe();
            }
            subscriptionGet = serviceAPI.sendCode(headmap, sendCodeBean)
                    .map(new HttpResultFunc<String>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriberNetWork);
            addSubscription(subscriptionGet);
        } else {
            SendCodeBean sendCodeBean = new SendCodeBean();
            sendCodeBean.setReceiver(telphone);
            sendCodeBean.setCode("signIn");
            sendCodeBean.setOrgCode("");
            Map<String, Object> headmap = HttpUtil.getNewParamMap("");
            if (subscriptionGet != null && !subscriptionGet.isUnsubscribed()) {
                subscriptionGet.unsubscribe();
            }
            subscriptionGet = serviceAPI.sendCode(headmap, sendCodeBean)
                    .map(new HttpResultFunc<String>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriberNetWork);
            addSubscription(subscriptionGet);
        }
        // This is the subscription created by whichever branch ran.
        return subscriptionGet;
    }

    /**
     * This needs a login to have saved the UserLoginBean first, because the query uses its user
     * id.
     */
    @Override
    public void queryRecSecurityUserRolePage(SubscriberNetWork<List<QueryRecSecurityUserRolePageBean>> subscriberNetWork) {
        Map<String, Object> params = HttpUtil.getNewParamMap();
        QueryRecSecurityUserRolePageBeanBOdy mHomeMenuBean = new QueryRecSecurityUserRolePageBeanBOdy();
        mHomeMenuBean.userId = UserLoginBean.getUserLoginBean(mContext).getUserId();
        // A role query still in flight is cancelled, so only the latest result reaches a
        // subscriber.
        if (subscriptionGetrole != null && !subscriptionGetrole.isUnsubscribed())
            subscriptionGetrole.unsubscribe();
        subscriptionGetrole = serviceAPI.queryRecSecurityUserRolePage(mHomeMenuBean, params)
                .map(new HttpResultFunc<List<QueryRecSecurityUserRolePageBean>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionGetrole);
    }
}
