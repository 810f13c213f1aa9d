/*
 * A presenter for a doctor's home screen that turns each view request into one HTTP call on the
 * Retrofit IServiceAPI. Each public method reads the logged-in user's token and ids from
 * UserLoginBean or UserDoctorBean, builds a header map and a request body, then subscribes the
 * caller's SubscriberNetWork. The work runs on the IO scheduler and results come back on the
 * Android main thread. Subscriptions live in per-request fields, and most methods cancel the
 * previous call of the same kind before starting again. authorizeRegister sits on top of authorize
 * and schedules delayed retries until it succeeds or hits a count limit.
 */
package com.ak.zanjiadoctor.view.home.homemain;

import android.content.Context;
import android.os.Handler;

import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.CommonPresenter;
import com.ak.zanjiadoctor.module.bean.HomeInfoBean;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.DoctorAttentionPatient;
import com.ak.zanjiahealth.module.bean.EditFdsResidentRecAppBody;
import com.ak.zanjiahealth.module.bean.GetAdvertisementByOrgCodeBody;
import com.ak.zanjiahealth.module.bean.QrBuildBean;
import com.ak.zanjiahealth.module.bean.QrBuildBody;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.VideoListBean;
import com.ak.zanjiahealth.module.bean.ZJMenu;
import com.ak.zanjiahealth.module.bean.doctorbean.BaseBody;
import com.ak.zanjiahealth.module.bean.doctorbean.CafindByUidBean;
import com.ak.zanjiahealth.module.bean.doctorbean.CafindByUidBody;
import com.ak.zanjiahealth.module.bean.doctorbean.GetCourseListBody;
import com.ak.zanjiahealth.module.bean.doctorbean.GetOtherAccountBean;
import com.ak.zanjiahealth.module.bean.doctorbean.GetOtherAccountBody;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.AuthorizeBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.AuthorizeBody;
import com.example.mylibrary.AuthorizeSingleBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.FindByZjjkOrgCodeBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.FindByZjjkOrgCodeBody;
import com.ak.zanjiahealth.module.bean.familysignbean.GetFdsDoctorRecByIdBody;
import com.ak.zanjiahealth.module.bean.familysignbean.IsAutoRenewOrgBody;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryTeamInfoByDoctorId;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryTeamInfoByDoctorIdBean;
import com.ak.zanjiahealth.module.bean.healthbean.GetParameterBody;
import com.ak.zanjiahealth.module.bean.pharmacybean.HomeMenuBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.MenuByRoleBean;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;

import retrofit2.Retrofit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements HomeContract.Presenter on top of CommonPresenter. Every started request is passed to
 * the base class's addSubscription, and the same Subscription is returned to the caller so it can
 * cancel that call on its own.
 */
public class HomePresenter extends CommonPresenter<HomeContract.View> implements HomeContract.Presenter {
    /**
     * Built once in the constructor; every network method in this class goes through it.
     */
    private IServiceAPI serviceAPI;
    /**
     * These fields hold the latest subscription for each request kind. Methods that check a field
     * first call unsubscribe when it is still active, so only the newest response of that kind
     * reaches its subscriber. Methods that skip the check simply overwrite the field, and
     * overlapping calls then all deliver.
     */
    private Subscription subscriptionGetMsg;
    private Subscription subscriptionGetData;
    private Subscription subscriptionMenu;
    private Subscription subscriptionSetRead;
    private Subscription subscriptionAttention;
    private Subscription subscriptionGetMyTeams;
    private Subscription subscriptionGetJuese;
    /**
     * Three methods share this field: checkCertificateIsValid, qrbuild and rebuild. Starting any
     * one of them cancels a still-running call from any of the others.
     */
    private Subscription checkCertificateIsValid;
    private Subscription subscriptionGetAdvertisementByOrgCode;
    /**
     * getParameter and getCosParameter both write this field and neither cancels the previous
     * value, so two parameter lookups can run at the same time.
     */
    private Subscription subsysParameterDictgetParameter;
    private Subscription subscriptionauthorize;
    private Subscription subscriptionfindByZjjkOrgCode;
    private Subscription subscriptiongetOtherAccount;
    private Subscription subscriptioneditFdsResidentRecApp;
    private Subscription subscriptionValidSignByLabel1;


    /**
     * The injector supplies the Context and a configured Retrofit. Retrofit.create turns the
     * IServiceAPI interface into a working HTTP client.
     */
    @Inject
    public HomePresenter(Context mContext,
                         Retrofit retrofit) {
        this.mContext = mContext;
        this.serviceAPI = retrofit.create(IServiceAPI.class);
    }

    /**
     * Returns a new empty list on every call; no menu data is fetched here.
     */
    @Override
    public List<ZJMenu> getUserMenu() {
        List<ZJMenu> menus = new ArrayList<>();
        return menus;
    }

    /**
     * Like getUserMenu, this returns a fresh empty list each time.
     */
    @Override
    public List<HomeInfoBean> getInfo() {
        List<HomeInfoBean> list = new ArrayList<>();
        return list;
    }

    @Override
    public Subscription setReadMsg(String msgId, SubscriberNetWork<String> subscriberNetWork) {
        // The body map comes from HttpUtil seeded with the token, and msgId is added to it. Unlike
        // the other calls, token and uid also travel in a separate string header map.
        Map<String, Object> map = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        map.put("msgId", msgId);
        Map<String, String> headmap = new HashMap<>();
        headmap.put("token", UserLoginBean.getUserLoginBean(mContext).getToken());
        headmap.put("uid",UserLoginBean.getUserLoginBean(mContext).getUid());
        if (subscriptionSetRead != null && !subscriptionSetRead.isUnsubscribed()) {
            subscriptionSetRead.unsubscribe();
        }
        // subscribeOn(io) runs the request off the main thread. observeOn(mainThread) delivers
        // results where the view can be touched. unsubscribeOn(io) keeps cancellation teardown off
        // the main thread. HttpResultFunc converts each service response into the String the
        // subscriber receives.
        subscriptionSetRead = serviceAPI.setReadMsg(headmap, map).
                map(new HttpResultFunc<String>()).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(subscriberNetWork);
        addSubscription(subscriptionSetRead);
        return subscriptionSetRead;

    }

    @Override
    public Subscription doctorWorkLoad(final SubscriberNetWork<JsonObject> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        BaseBody mBaseBody = new BaseBody();
        mBaseBody.appCode = "ZJ-PUB-D-AN";
        mBaseBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        // There is no cancel-previous check here, so repeated calls can run side by side; each
        // overwrites subscriptionGetData with its own subscription.
        subscriptionGetData = serviceAPI.signTodocount(headmap, mBaseBody).
                map(new HttpResultFunc<JsonObject>()).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(subscriberNetWork);
        addSubscription(subscriptionGetData);
        return subscriptionGetData;
    }

    @Override
    public Subscription getMyTeams(SubscriberNetWork<QueryTeamInfoByDoctorIdBean> subscriberNetWork) {
        QueryTeamInfoByDoctorId mQueryTeamInfoByDoctorId = new QueryTeamInfoByDoctorId();
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        // The team lookup is keyed by the cached doctor id, not by the login user id.
        mQueryTeamInfoByDoctorId.doctorId = UserDoctorBean.getUserDoctorBean(mContext).getDoctorId();
        if (subscriptionGetMyTeams != null && !subscriptionGetMyTeams.isUnsubscribed()) {
            subscriptionGetMyTeams.unsubscribe();
        }
        subscriptionGetMyTeams = serviceAPI.getDoctorTeams(mQueryTeamInfoByDoctorId, headmap).
                map(new HttpResultFunc<QueryTeamInfoByDoctorIdBean>()).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(subscriberNetWork);
        addSubscription(subscriptionGetMyTeams);
        return subscriptionGetMyTeams;
    }

    @Override
    public Subscription getAttentionPatientList(int pageIndex, int pageSize, SubscriberNetWork<DoctorAttentionPatient> subscriberNetWork) {


        return subscriptionAttention;
    }

    @Override
    public Subscription getCourseList(String pageIndex, String pageSize, SubscriberNetWork<VideoListBean> subscriberNetWork) {

        GetCourseListBody mGetCourseListBody = new GetCourseListBody();
        // Integer.parseInt throws NumberFormatException for null or non-numeric text, such as "a".
        // That happens before any request is built. "1" and "20" become page 1 with 20 items.
        mGetCourseListBody.pageIndex = Integer.parseInt(pageIndex);
        mGetCourseListBody.pageSize = Integer.parseInt(pageSize);
        mGetCourseListBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        if (subscriptionGetMsg != null && !subscriptionGetMsg.isUnsubscribed()) {
            subscriptionGetMsg.unsubscribe();
        }
        subscriptionGetMsg = serviceAPI.getCourseList(headmap, mGetCourseListBody).
                map(new HttpResultFunc<VideoListBean>()).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(subscriberNetWork);
        addSubscription(subscriptionGetMsg);
        return subscriptionGetMsg;
    }

    @Override
    public Subscription getJuese(SubscriberNetWork<UserDoctorBean> subscriberNetWork) {
        GetFdsDoctorRecByIdBody mGetFdsDoctorRecByIdBody = new GetFdsDoctorRecByIdBody();
        // The doctor record is looked up by the login user id. The result comes back typed as
        // UserDoctorBean.
        mGetFdsDoctorRecByIdBody.id = UserLoginBean.getUserLoginBean(mContext).getUserId();
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        subscriptionGetJuese = serviceAPI.getFdsDoctorRecById(mGetFdsDoctorRecByIdBody, headmap).
                map(new HttpResultFunc<UserDoctorBean>()).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(subscriberNetWork);
        addSubscription(subscriptionGetJuese);
        return subscriptionGetJuese;
    }

    @Override
    public Subscription checkCertificateIsValid(String openId, SubscriberNetWork<CafindByUidBean> subscriberNetWork) {
        CafindByUidBody cafindByUidBody = new CafindByUidBody();
        // The openId argument is not used. The certificate check is keyed by the cached doctor's
        // id card number.
        cafindByUidBody.uid = UserDoctorBean.getUserDoctorBean(mContext).getIdCardNo();
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        if (checkCertificateIsValid != null && !checkCertificateIsValid.isUnsubscribed()) {
            checkCertificateIsValid.unsubscribe();
        }
        checkCertificateIsValid = serviceAPI.checkCertificateIsValid(headmap, cafindByUidBody)
                .map(new HttpResultFunc<CafindByUidBean>()).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(subscriberNetWork);
        addSubscription(checkCertificateIsValid);
        return checkCertificateIsValid;
    }

    @Override
    public Subscription qrbuild(QrBuildBody mQrBuildBody, SubscriberNetWork<QrBuildBean> subscriberNetWork) {
        // The caller's body is sent as given; this method fills no fields of its own.
        QrBuildBody curmQrBuildBody = mQrBuildBody;
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        if (checkCertificateIsValid != null && !checkCertificateIsValid.isUnsubscribed()) {
            checkCertificateIsValid.unsubscribe();
        }
        checkCertificateIsValid = serviceAPI.qrbuild(headmap, curmQrBuildBody)
                .map(new HttpResultFunc<QrBuildBean>()).
                        subscribeOn(Schedulers.io()).
                        unsubscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(subscriberNetWork);
        addSubscription(checkCertificateIsValid);
        return checkCertificateIsValid;
    }

    /**
     * Works the same as qrbuild but calls the rebuild endpoint. Both share the
     * checkCertificateIsValid field.
     */
    public Subscription rebuild(QrBuildBody mQrBuildBody, SubscriberNetWork<QrBuildBean> subscriberNetWork) {
        QrBuildBody curmQrBuildBody = mQrBuildBody;
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        if (checkCertificateIsValid != null && !checkCertificateIsValid.isUnsubscribed()) {
            checkCertificateIsValid.unsubscribe();
        }
        checkCertificateIsValid = serviceAPI.rebuild(headmap, curmQrBuildBody)
                .map(new HttpResultFunc<QrBuildBean>()).
                        subscribeOn(Schedulers.io()).
                        unsubscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(subscriberNetWork);
        addSubscription(checkCertificateIsValid);
        return checkCertificateIsValid;
    }

    @Override
    public Subscription getMenuByRole(SubscriberNetWork<List<MenuByRoleBean>> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        HomeMenuBean mhomebean = new HomeMenuBean();
        mhomebean.appCode = "ZJ-PUB-D-AN";
        mhomebean.appVersion = "3.5.5";
        // Menus are requested for the cached doctor id together with the app code and version
        // constants set just above.
        mhomebean.userId = UserDoctorBean.getUserDoctorBean(mContext).getDoctorId();
        if (subscriptionMenu != null && !subscriptionMenu.isUnsubscribed()) {
            subscriptionMenu.unsubscribe();
        }
        subscriptionMenu = serviceAPI.getMenuByRole(mhomebean, headmap).
                map(new HttpResultFunc<List<MenuByRoleBean>>()).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(subscriberNetWork);
        addSubscription(subscriptionMenu);
        return subscriptionMenu;
    }

    public Subscription getParameter(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        GetParameterBody mGetSignNeedImgBody = new GetParameterBody();
        mGetSignNeedImgBody.owner = "ZJ-PUB-D";
        mGetSignNeedImgBody.parameterName = "exclude_menu_code";
        mGetSignNeedImgBody.allotType = "1";
        // allotCode is cut to at most the first six characters of the doctor's area code. For
        // example, "330106001" becomes "330106", "3301" stays "3301", and a blank area code
        // becomes an empty string. Each branch reads UserDoctorBean again rather than keeping the
        // value in a local variable.
        if (StringUtils.isBlank(UserDoctorBean.getUserDoctorBean(mContext).getAreaCode())) {
            mGetSignNeedImgBody.allotCode = "";
        } else {
            mGetSignNeedImgBody.allotCode = UserDoctorBean.getUserDoctorBean(mContext).getAreaCode();
            if (UserDoctorBean.getUserDoctorBean(mContext).getAreaCode().length() >= 6) {
                String code = UserDoctorBean.getUserDoctorBean(mContext).getAreaCode().substring(0, 6);
                mGetSignNeedImgBody.allotCode = code;
            }
        }
        subsysParameterDictgetParameter = serviceAPI.sysParameterDictgetParameter(mGetSignNeedImgBody, headmap)
                .map(new HttpResultFunc<Object>()).
                        subscribeOn(Schedulers.io()).
                        unsubscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(subscriberNetWork);
        addSubscription(subsysParameterDictgetParameter);
        return subsysParameterDictgetParameter;
    }

    public Subscription getCosParameter(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        GetParameterBody mGetSignNeedImgBody = new GetParameterBody();
        // Only parameterName is set; owner, allotType and allotCode keep the defaults that
        // GetParameterBody gives them.
        mGetSignNeedImgBody.parameterName = "StorageBucket";
        subsysParameterDictgetParameter = serviceAPI.sysParameterDictgetParameter(mGetSignNeedImgBody, headmap)
                .map(new HttpResultFunc<Object>()).
                        subscribeOn(Schedulers.io()).
                        unsubscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(subscriberNetWork);
        addSubscription(subsysParameterDictgetParameter);
        return subsysParameterDictgetParameter;
    }

    /**
     * xiezuoRegisterCount counts every authorizeRegister attempt on this presenter and is never
     * reset in this class, so the limit covers the presenter's whole lifetime. time is the retry
     * delay in milliseconds.
     */
    private int xiezuoRegisterCount = 0;
    private int maxcount = 9999;
    private int time = 20000;

    // Retries authorization every `time` ms on failure, up to `maxcount` attempts.
    public void authorizeRegister(final String deptcode, final String orgcode, final String name, final String idCardNo) {
        // Returns before counting when there is no Context, because the token lookups inside
        // authorize read from it.
        if (mContext == null) {
            return;
        }
        // Counting happens before the request starts, so the check in the retry sees this attempt.
        // Trace: attempt 9999 fails, 9999 > 9999 is false, so a retry runs and the count reaches
        // 10000. If that one fails, 10000 > 9999 stops the chain. That allows 10000 attempts in
        // all, spaced about 20 s apart.
        xiezuoRegisterCount++;
        authorize(deptcode, orgcode, name, idCardNo, new SubscriberNetWork<AuthorizeBean>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // The Handler is bound to the Looper of the thread that delivers the error. The
                // retry therefore runs on that thread after time ms and rechecks the Context and
                // the count first.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        if (null == mContext || xiezuoRegisterCount > maxcount) {
                            return;
                        }
                        // Calling back into authorizeRegister rather than authorize increments the
                        // count again. authorize also cancels any earlier authorization that is
                        // still running.
                        authorizeRegister(deptcode, orgcode, name, idCardNo);
                    }
                }, time);
            }

            @Override
            public void showNetResult(AuthorizeBean authorizeBean) throws JSONException {
                // On success, the returned token and the orgcode argument (not a value from the
                // response) are stored in the AuthorizeSingleBean singleton for later use.
                AuthorizeSingleBean.getInstance().setToken(authorizeBean.getToken());
                AuthorizeSingleBean.getInstance().setOrgCode(orgcode);
            }
        });
    }

    @Override
    public Subscription authorize(String deptcode, String orgcode, String name, String idCardNo, SubscriberNetWork<AuthorizeBean> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        AuthorizeBody mAuthorizeBody = new AuthorizeBody();
        mAuthorizeBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        // The id card number is sent as the login name. The organisation code and doctor name are
        // passed through unchanged.
        mAuthorizeBody.loginName = idCardNo;
        mAuthorizeBody.orgCode = orgcode;
        mAuthorizeBody.doctorName = name;
        // deptCode is set only when the argument is non-empty. Otherwise the body keeps whatever
        // default AuthorizeBody gives that field.
        if (!StringUtils.isEmpty(deptcode)) {
            mAuthorizeBody.deptCode = deptcode;
        }
        if (subscriptionauthorize != null && !subscriptionauthorize.isUnsubscribed()) {
            subscriptionauthorize.unsubscribe();
        }
        subscriptionauthorize = serviceAPI.authorize(headmap, mAuthorizeBody).
                map(new HttpResultFunc<AuthorizeBean>()).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(subscriberNetWork);
        addSubscription(subscriptionauthorize);
        return subscriptionauthorize;
    }

    @Override
    public Subscription findByZjjkOrgCode(String orgcode, SubscriberNetWork<FindByZjjkOrgCodeBean> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        FindByZjjkOrgCodeBody mFindByZjjkOrgCodeBody = new FindByZjjkOrgCodeBody();
        // The caller's organisation code is the only field in the body.
        mFindByZjjkOrgCodeBody.zjjkOrgCode = orgcode;
        if (subscriptionfindByZjjkOrgCode != null && !subscriptionfindByZjjkOrgCode.isUnsubscribed()) {
            subscriptionfindByZjjkOrgCode.unsubscribe();
        }
        subscriptionfindByZjjkOrgCode = serviceAPI.findByZjjkOrgCode(headmap, mFindByZjjkOrgCodeBody).
                map(new HttpResultFunc<FindByZjjkOrgCodeBean>()).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(subscriberNetWork);
        addSubscription(subscriptionfindByZjjkOrgCode);
        return subscriptionfindByZjjkOrgCode;
    }

    @Override
    public Subscription getOtherAccount(String proFlag, SubscriberNetWork<GetOtherAccountBean> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        GetOtherAccountBody mGetOtherAccountBody = new GetOtherAccountBody();
        // proFlag is passed straight into the body; no check is made on its value.
        mGetOtherAccountBody.proFlag = proFlag;
        if (subscriptiongetOtherAccount != null && !subscriptiongetOtherAccount.isUnsubscribed()) {
            subscriptiongetOtherAccount.unsubscribe();
        }
        subscriptiongetOtherAccount = serviceAPI.getOtherAccount(headmap, mGetOtherAccountBody).
                map(new HttpResultFunc<GetOtherAccountBean>()).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(subscriberNetWork);
        addSubscription(subscriptiongetOtherAccount);
        return subscriptiongetOtherAccount;
    }

    @Override
    public Subscription isAutoRenewOrg(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        IsAutoRenewOrgBody mIsAutoRenewOrgBody = new IsAutoRenewOrgBody();
        // The organisation code comes from the cached doctor bean. The subscription is stored in
        // subscriptionAttention, and a still-running call held there is cancelled first.
        mIsAutoRenewOrgBody.orgCode = UserDoctorBean.getUserDoctorBean(mContext).getOrgCode();
        if (subscriptionAttention != null && !subscriptionAttention.isUnsubscribed()) {
            subscriptionAttention.unsubscribe();
        }
        subscriptionAttention = serviceAPI.isAutoRenewOrg(mIsAutoRenewOrgBody, headmap).
                map(new HttpResultFunc<Object>()).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(subscriberNetWork);
        addSubscription(subscriptionAttention);
        return subscriptionAttention;
    }

    public Subscription getAdvertisementByOrgCode(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        GetAdvertisementByOrgCodeBody mGetAdvertisementByOrgCodeBody = new GetAdvertisementByOrgCodeBody();
        // Ads are requested for the cached doctor's organisation. Overlapping calls are not
        // cancelled.
        mGetAdvertisementByOrgCodeBody.orgCode = UserDoctorBean.getUserDoctorBean(mContext).getOrgCode();
        subscriptionGetAdvertisementByOrgCode = serviceAPI.getAdvertisementByOrgCode(mGetAdvertisementByOrgCodeBody, headmap).
                map(new HttpResultFunc<Object>()).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(subscriberNetWork);
        addSubscription(subscriptionGetAdvertisementByOrgCode);
        return subscriptionGetAdvertisementByOrgCode;
    }

    /**
     * The resident record body comes fully from the caller. The subscriber is the first parameter
     * here, unlike in the other methods.
     */
    public Subscription editFdsResidentRecApp(SubscriberNetWork<Object> subscriberNetWork, EditFdsResidentRecAppBody mEditFdsResidentRecAppBody) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        subscriptioneditFdsResidentRecApp = serviceAPI.editFdsResidentRecApp(mEditFdsResidentRecAppBody, headmap).
                map(new HttpResultFunc<Object>()).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(subscriberNetWork);
        addSubscription(subscriptioneditFdsResidentRecApp);
        return subscriptioneditFdsResidentRecApp;
    }


}
