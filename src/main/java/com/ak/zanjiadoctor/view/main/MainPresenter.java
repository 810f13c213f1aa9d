/*
 * Drives the doctor app's main screen: it turns calls from the view into HTTP requests on a
 * Retrofit-built IServiceAPI and hands results to the caller's SubscriberNetWork on the Android
 * main thread. Most request methods follow one pattern: read the token and ids from UserLoginBean,
 * build a body and headers, cancel that method's previous subscription if it is still running,
 * start the new Observable and register it with addSubscription. XG push registration, IM device
 * registration and authorization share one retry scheme: on failure each re-runs itself after
 * `time` ms until its counter passes maxcount. Some outcomes go out as EventBus events instead of
 * through the view, namely the push unregister result and uploaded image URIs.
 */
package com.ak.zanjiadoctor.view.main;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.CommonPresenter;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.di.ActivityScoped;
import com.ak.zanjiahealth.http.HttpUploadFile;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.AdConfigBean;
import com.ak.zanjiahealth.module.bean.NewChatbean;
import com.ak.zanjiahealth.module.bean.ScanBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.WyyPwdBean;
import com.ak.zanjiahealth.module.bean.allbasebean.GetAdConfigBody;
import com.ak.zanjiahealth.module.bean.allbasebean.ReadMsgBody;
import com.ak.zanjiahealth.module.bean.allbasebean.getRecordDetailBody;
import com.ak.zanjiahealth.module.bean.doctorbean.BaseBody;
import com.ak.zanjiahealth.module.bean.doctorbean.getPatientIsInDoctorTeamsBody;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.AuthorizeBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.AuthorizeBody;
import com.example.mylibrary.AuthorizeSingleBean;
import com.ak.zanjiahealth.module.bean.familysignbean.GetPersonInfoByQrCode;
import com.ak.zanjiahealth.module.bean.familysignbean.GetQrCodeBody;
import com.ak.zanjiahealth.module.bean.healthbean.SignUserByUserIdRecBody;
import com.ak.zanjiahealth.module.bean.pharmacybean.FindByQrcodeBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.messagepushdelAccountBody;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.ChatBindedBean;
import com.example.myim.ImSingleBean;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.JsonObject;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity-scoped for dependency injection, so one presenter serves the activity and its fields
 * (subscriptions, retry counters, parsed ids) live as long as that scope.
 */
@ActivityScoped
public class MainPresenter extends CommonPresenter<MainContract.View> implements MainContract.Presenter {
    /**
     * Each request kind keeps its latest Subscription in its own field so that a new call of the
     * same kind can cancel the previous one first, keeping at most one of that kind in flight;
     * getMsgDetail and the two upload methods do not use this check.
     */
    private Subscription subscription;
    private Subscription subscriptionLoginOut;
    private Subscription subscriptionPushsignOut;
    private Subscription subscriptionwyychat;
    private Subscription subscriptionread;
    private Subscription subscriptiongetPatientIsInDoctorTeams;
    private Subscription weChatQrCodeByDoctorId;
    private Subscription subscriptionauthorize;
    private Subscription subscriptionFindByQrcode;
    private Subscription subscriptionwechat;
    private Subscription adConfig;
    private Subscription subscriptionGetData;
    private Subscription subscriptionSendMsg;
    private Subscription subscriptionCoopStatus;
    private Subscription subscriptionPersonInfo;
    /**
     * Attempt counters for the three retry loops; each is incremented on every attempt and nothing
     * in this class resets it, so the cap applies over the presenter's whole lifetime, not per
     * failure streak.
     */
    private int xiezuoRegisterCount = 0;
    private int xgRegisterCount = 0;
    private int addThirdCount = 0;
    private int addThirdYuntxCount = 0;
    /**
     * Values pulled out of a JSON string by jsonRemoveItem; they keep their last non-empty value
     * across calls.
     */
    private String savedJsonA = "";
    private String fid = "";
    private String savedFname = "";
    private String pid = "";
    /**
     * Retry cap: with a counter starting at 0, the attempt that raises it to 10000 still runs, but
     * its failure sees 10000 <= 9999 as false and stops, so at most 10000 attempts are made.
     */
    private int maxcount = 9999;
    /**
     * Delay in milliseconds passed to Handler.postDelayed before each retry, so attempts are 20
     * seconds apart.
     */
    private int time = 20000;
    /**
     * Retrofit proxy for the backend endpoints; every request method except the uploads goes
     * through it.
     */
    private IServiceAPI serviceAPI;

    /**
     * Injected with the hosting activity, which serves as the context for UserLoginBean lookups
     * and the push SDK, and with a Retrofit instance from which the service interface is created
     * once.
     */
    @Inject
    public MainPresenter(MainActivity mContext, Retrofit retrofit) {
        this.mContext = mContext;
        serviceAPI = retrofit.create(IServiceAPI.class);
    }

    /**
     * Scan lookup: the QR fields are nested under a "qrCode" key inside the token-based parameter
     * map, which HttpUtil.getParameterJsonMap then converts before sending.
     */
    @Override
    public Subscription scan(String userId, String recipeNo, SubscriberNetWork<ScanBean> subscriberNetWork) {

        // doctorId is always sent; userId and recipeNo are added only when non-blank, so a scan
        // with just a recipe number sends {doctorId, recipeNo}.
        Map<String, Object> qrMap = new HashMap<>();
        qrMap.put("doctorId", UserLoginBean.getUserLoginBean(mContext).getUserId());
        if (!StringUtils.isBlank(userId)) {
            qrMap.put("userId", userId);
        }
        if (!StringUtils.isBlank(recipeNo)) {
            qrMap.put("recipeNo", recipeNo);
        }


        Map<String, Object> map = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        map.put("qrCode", qrMap);

        Map<String, Object> paramMap = HttpUtil.getParameterJsonMap(map);

        // Headers for this endpoint are a plain String map of token and uid, unlike most other
        // calls here, which pass the Object map from HttpUtil.getNewParamMap.
        Map<String, String> headmap = new HashMap<>();

        headmap.put("token", UserLoginBean.getUserLoginBean(mContext).getToken());
        headmap.put("uid", UserLoginBean.getUserLoginBean(mContext).getUid());
        if (subscriptionGetData != null && !subscriptionGetData.isUnsubscribed()) {
            subscriptionGetData.unsubscribe();
        }
        // Work runs on the io scheduler and callbacks are observed on the main thread, so the
        // subscriber may touch views; HttpResultFunc is applied to each response before it reaches
        // the subscriber.
        subscriptionGetData = serviceAPI.scan(headmap, paramMap)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);

        // Registered with the base presenter as well as returned, so the caller can cancel this
        // one request on its own.
        addSubscription(subscriptionGetData);
        return subscriptionGetData;


    }

    /**
     * Server-side logout; the body carries the fixed app code and the current token, and the same
     * token also builds the header map.
     */
    @Override
    public Subscription logout(SubscriberNetWork<String> subscriberNetWork) {

        BaseBody mBaseBody = new BaseBody();
        mBaseBody.appCode = "ZJ-PUB-D-AN";
        mBaseBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();

        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());

        if (subscriptionLoginOut != null && !subscriptionLoginOut.isUnsubscribed()) {
            subscriptionLoginOut.unsubscribe();
        }
        subscriptionLoginOut = serviceAPI.logoutSD(mBaseBody, headmap).map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionLoginOut);
        return subscriptionLoginOut;
    }

    /**
     * 注销信鸽
     */
    public void xgUnregisterPush() {

        XGPushManager.unregisterPush(mContext, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                EventBus.getDefault().post(new Event.XGDEL("true"));
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                EventBus.getDefault().post(new Event.XGDEL("false"));
            }
        });

    }

    //信鸽注册
    public void xgRegisterPush() {
        // Other-vendor push channels are enabled before registerPush is called, so that
        // registration sees the setting.
        XGPushConfig.enableOtherPush(mContext.getApplicationContext(), true);
        // Counted before registering, so the very first attempt already counts toward maxcount.
        xgRegisterCount++;
        XGPushManager.registerPush(mContext, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                // On success the view is told push is ready, and the returned data, cast to String
                // as the device token, is passed to addThird to register it with the IM service.
                mvpView.xgpush(true);//信鸽ok,加载角标
                /**app注册信鸽token*/
                addThird((String) data);
                Log.e("XGGGGG2: ", "信鸽注册成功");
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                mvpView.xgpush(false);
                Log.e("XGGGGG2: ", "信鸽注册失败:" + data.toString() + errCode + msg + "");
                // The retry Handler is created inside the failure callback and binds to that
                // thread's Looper; the retry is skipped if mContext has become null or the attempt
                // cap is reached.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mContext != null) {
                            if (xgRegisterCount <= maxcount) {
                                xgRegisterPush();//延时后重试
                            }
                        }
                    }
                }, time);

            }
        });


    }

    /**
     * @Description 启动广告查询
     */
    @Override
    public Subscription getAdConfig(SubscriberNetWork<List<AdConfigBean>> subscriberNetWork) {

        GetAdConfigBody getAdConfigBody = new GetAdConfigBody();
        getAdConfigBody.userId = UserLoginBean.getUserLoginBean(mContext).getUserId();
        getAdConfigBody.appVersionStr = "3.5.5";
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        if (adConfig != null && !adConfig.isUnsubscribed()) {
            adConfig.unsubscribe();
        }
        adConfig = serviceAPI.getAdConfig(headmap, getAdConfigBody)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);

        addSubscription(adConfig);
        return adConfig;

    }


    /**
     * Registers the push device token with the IM service under the doctor's serviceId; a success
     * needs no further action, and a failure retries with the same thirdId after `time` ms.
     */
    public void addThird(@NonNull final String thirdId) {
        if (mContext != null) {
            // The counter is only raised when mContext is non-null, so calls made without a
            // context neither register nor use up retries.
            addThirdCount++;

            ImSingleBean.getInstance().MSGregDevice("ZJ-PUB-D-AN", "ZJ-PUB-D", UserLoginBean.getUserLoginBean(mContext).getServiceId(), thirdId, "1", new ImSingleBean.ImDataCallbackInterface() {

            @Override
            public void success(String params) {

            }

            @Override
            public void fail(String params) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mContext != null) {
                            if (addThirdCount <= maxcount) {
                                // Recursing with the captured thirdId repeats the whole
                                // registration, raising addThirdCount again, until it succeeds or
                                // passes maxcount.
                                addThird(thirdId);
                            }
                        }
                    }
                }, time);
            }
        });
        }
    }


    /**
     * Removes this account from server-side message push; the account is identified by serviceId
     * rather than userId, and os is fixed to "ADR".
     */
    @Override
    public Subscription PushsignOut(SubscriberNetWork<Object> subscriberNetWork) {

        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        messagepushdelAccountBody mmessagepushdelAccountBody = new messagepushdelAccountBody();
        mmessagepushdelAccountBody.os = "ADR";
        mmessagepushdelAccountBody.userId = UserLoginBean.getUserLoginBean(mContext).getServiceId();
        if (subscriptionPushsignOut != null && !subscriptionPushsignOut.isUnsubscribed()) {
            subscriptionPushsignOut.unsubscribe();
        }
        subscriptionPushsignOut = serviceAPI.messagepushdelAccount(mmessagepushdelAccountBody, headmap).map(new HttpResultFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriberNetWork);
        addSubscription(subscriptionPushsignOut);
        return subscriptionPushsignOut;
    }

    /**
     * @Description 获取聊天细节
     */
    @Override
    public Subscription getMsgDetail(@NonNull String msgId, SubscriberNetWork<NewChatbean> subscriberNetWork) {
        getRecordDetailBody mgetRecordDetailBody = new getRecordDetailBody();
        mgetRecordDetailBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        mgetRecordDetailBody.msgId = msgId;
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        subscriptionSendMsg = serviceAPI.getMsgDetail(headmap, mgetRecordDetailBody)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);

        addSubscription(subscriptionSendMsg);
        return subscriptionSendMsg;
    }

    /**
     * visitNo is added to the token-based parameter map that forms the request body, while token
     * and uid also go as String headers.
     */
    @Override
    public Subscription getCoopStatus(String visitNo, SubscriberNetWork<JsonObject> subscriberNetWork) {
        Map<String, Object> map = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        map.put("visitNo", visitNo);

        Map<String, String> headmap = new HashMap<>();

        headmap.put("token", UserLoginBean.getUserLoginBean(mContext).getToken());
        headmap.put("uid", UserLoginBean.getUserLoginBean(mContext).getUid());
        if (subscriptionCoopStatus != null && !subscriptionCoopStatus.isUnsubscribed()) {
            subscriptionCoopStatus.unsubscribe();
        }
        subscriptionCoopStatus = serviceAPI.getCoopStatus(headmap, map)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);

        addSubscription(subscriptionCoopStatus);
        return subscriptionCoopStatus;
    }

    /**
     * Uploads an image file for IM use; a response with a "uri" member is broadcast as an ImUrl
     * event, and anything else, including a null body or a request error, is reported through the
     * view's onFail.
     */
    public void uploadIm(@NonNull File file) {
        Map<String, String> headmap = new HashMap<>();
        headmap.put("token", UserLoginBean.getUserLoginBean(mContext).getToken());
        headmap.put("uid", UserLoginBean.getUserLoginBean(mContext).getUid());
        // No per-kind cancel here: each call starts a separate upload, all registered with
        // addSubscription.
        addSubscription(HttpUploadFile.getInstance().uploadFile(new Subscriber<JsonObject>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mvpView.onFail("图片上传失败(请求错误)");
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                if (jsonObject != null && jsonObject.has("uri")) {
                    EventBus.getDefault().post(new Event.ImUrl(jsonObject.get("uri").getAsString()));
                } else {
                    mvpView.onFail("图片上传失败");
                }
            }
        }, file, headmap));
    }

    /**
     * Same upload flow as uploadIm, but the resulting URI is posted as an H5Doctorgetfaceok event
     * so a different listener picks it up.
     */
    public void uploadImface(@NonNull File file) {
        Map<String, String> headmap = new HashMap<>();
        headmap.put("token", UserLoginBean.getUserLoginBean(mContext).getToken());
        headmap.put("uid", UserLoginBean.getUserLoginBean(mContext).getUid());
        addSubscription(HttpUploadFile.getInstance().uploadFile(new Subscriber<JsonObject>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mvpView.onFail("图片上传失败(请求错误)");
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                if (jsonObject != null && jsonObject.has("uri")) {
                    EventBus.getDefault().post(new Event.H5Doctorgetfaceok(jsonObject.get("uri").getAsString()));
                } else {
                    mvpView.onFail("图片上传失败");
                }
            }
        }, file, headmap));
    }



    /**
     * 获取用户签约信息
     */
    @Override
    public Subscription getUserSignDoctorInfo(SubscriberNetWork<JsonObject> subscriberNetWork, String uid) {
        SignUserByUserIdRecBody signUserByUserIdRecBody = new SignUserByUserIdRecBody();
        signUserByUserIdRecBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        signUserByUserIdRecBody.patientId = uid;
        signUserByUserIdRecBody.appCode = "ZJ-PUB-D-AN";
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        if (subscriptionwechat != null && !subscriptionwechat.isUnsubscribed()) {
            subscriptionwechat.unsubscribe();
        }
        subscriptionwechat = serviceAPI.getUserSignDoctorInfo(headmap, signUserByUserIdRecBody)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);

        addSubscription(subscriptionwechat);
        return subscriptionwechat;
    }

    @Override
    public Subscription getWyyxLogin(SubscriberNetWork<WyyPwdBean> subscriberNetWork) {
        return subscriptionwyychat;
    }

    //解析新增另加的
    private String jsonRemoveItem(String contentGSON) {

        // Each key gets its own parse-and-try block: getString throws when the key is absent,
        // which skips only that key's removal and leaves the string from the previous step
        // unchanged. For {"a":"x","pid":"7","b":1}, savedJsonA becomes "x", fid and savedFname
        // keep their old values, pid becomes "7", and {"b":1} is returned.
        try {
            JSONObject jsonObject = new JSONObject(contentGSON);
            // An empty value does not overwrite the saved field, but the key is still removed on
            // the next line.
            if (!TextUtils.isEmpty(jsonObject.getString("a"))) {
                savedJsonA = jsonObject.getString("a");
            }
            jsonObject.remove("a");
            contentGSON = null;
            contentGSON = jsonObject.toString();


        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Parses the output of the previous step, so the keys are removed cumulatively; if the
        // input is not valid JSON every step fails and the original string is returned as is.
        try {
            JSONObject jsonObject = new JSONObject(contentGSON);
            if (!TextUtils.isEmpty(jsonObject.getString("fid"))) {
                fid = jsonObject.getString("fid");
            }
            jsonObject.remove("fid");
            contentGSON = null;
            contentGSON = jsonObject.toString();


        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject(contentGSON);
            if (!TextUtils.isEmpty(jsonObject.getString("fFame"))) {
                savedFname = jsonObject.getString("fFame");
            }
            jsonObject.remove("fFame");
            contentGSON = null;
            contentGSON = jsonObject.toString();


        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject(contentGSON);
            if (!TextUtils.isEmpty(jsonObject.getString("pid"))) {
                pid = jsonObject.getString("pid");
            }
            jsonObject.remove("pid");
            contentGSON = null;
            contentGSON = jsonObject.toString();


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return contentGSON;

    }


    /**
     * Looks up a record by QR code; the request body is itself a FindByQrcodeBean holding only the
     * code, and the result comes back as the same type.
     */
    @Override
    public Subscription findByQrcode(String qrcode, SubscriberNetWork<FindByQrcodeBean> subscriberNetWork) {

        FindByQrcodeBean findByQrcodeBean = new FindByQrcodeBean();
        findByQrcodeBean.setQrcode(qrcode);
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        if (subscriptionFindByQrcode != null && !subscriptionFindByQrcode.isUnsubscribed()) {
            subscriptionFindByQrcode.unsubscribe();
        }
        subscriptionFindByQrcode = serviceAPI.findByQrcode(headmap, findByQrcodeBean)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);

        addSubscription(subscriptionFindByQrcode);

        return subscriptionFindByQrcode;

    }

    /**
     * Asks whether the given patient belongs to one of the logged-in doctor's teams, sending the
     * patient id, the doctor's userId and the token.
     */
    @Override
    public Subscription getPatientIsInDoctorTeams(String patientId, SubscriberNetWork<Object> subscriberNetWork) {
        getPatientIsInDoctorTeamsBody mgetPatientIsInDoctorTeamsBody = new getPatientIsInDoctorTeamsBody();
        mgetPatientIsInDoctorTeamsBody.patientId = patientId;
        mgetPatientIsInDoctorTeamsBody.doctorId = UserLoginBean.getUserLoginBean(mContext).getUserId();
        mgetPatientIsInDoctorTeamsBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        if (subscriptiongetPatientIsInDoctorTeams != null && !subscriptiongetPatientIsInDoctorTeams.isUnsubscribed()) {
            subscriptiongetPatientIsInDoctorTeams.unsubscribe();
        }
        subscriptiongetPatientIsInDoctorTeams = serviceAPI.getPatientIsInDoctorTeams(headmap, mgetPatientIsInDoctorTeamsBody).map(new HttpResultFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriberNetWork);
        addSubscription(subscriptiongetPatientIsInDoctorTeams);
        return subscriptiongetPatientIsInDoctorTeams;
    }

    @Override
    public Subscription getSignStateByReleaseCardNo(String residentCardType, String residentCardNo, SubscriberNetWork<Object> subscriberNetWork) {
        return null;

    }

    /**
     * Checks the binding between a patient and the given professional, sent as "doctorId"; this
     * endpoint takes the String body map before the header map, and its subscription is kept in
     * the generic `subscription` field.
     */
    @Override
    public Subscription getBindedOrNot(String patientId, String professionalId, SubscriberNetWork<ChatBindedBean> subscriberNetWork) {
        Map<String, String> map = new HashMap<>();
        map.put("patientId", patientId);
        map.put("doctorId", professionalId);
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = serviceAPI.getDoctorBinded(map, headmap)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);

        addSubscription(subscription);
        return subscription;
    }

    /**
     * 获取Token
     */
    @Override
    public Subscription authorize(SubscriberNetWork<AuthorizeBean> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());

        AuthorizeBody mAuthorizeBody = new AuthorizeBody();
        mAuthorizeBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        mAuthorizeBody.loginName = UserLoginBean.getUserLoginBean(mContext).getUserId();
        if (subscriptionauthorize != null && !subscriptionauthorize.isUnsubscribed()) {
            subscriptionauthorize.unsubscribe();
        }
        subscriptionauthorize = serviceAPI.authorize(headmap, mAuthorizeBody)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionauthorize);
        return subscriptionauthorize;
    }

    /**
     * Authorization with retry: on success the returned token is stored in the AuthorizeSingleBean
     * singleton for other modules, and on error another full attempt is scheduled after `time` ms
     * while mContext is non-null and xiezuoRegisterCount has not passed maxcount.
     */
    public void authorizeRegister() {
        if (mContext != null) {
            xiezuoRegisterCount++;
            authorize(new SubscriberNetWork<AuthorizeBean>() {
                @Override
                public void showNetResult(AuthorizeBean authorizeBean) throws JSONException {
                    AuthorizeSingleBean.getInstance().setToken(authorizeBean.getToken());
                }

                @Override
                public void showErrorInfo(String errorInfo) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (mContext != null) {
                                if (xiezuoRegisterCount <= maxcount) {
                                    // Each retry goes through authorize, which cancels any
                                    // still-running authorize request before starting a new one.
                                    authorizeRegister();
                                }
                            }
                        }
                    }, time);
                }
            });
        }
    }


    /**
     * app->my
     * 个人中心单条已读
     */
    @Override
    public Subscription getonereadbox(SubscriberNetWork<String> subscriberNetWork, String msgId) {

        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        ReadMsgBody mReadMsgBody = new ReadMsgBody();
        mReadMsgBody.msgId = msgId;
        mReadMsgBody.userId = UserLoginBean.getUserLoginBean(mContext).getServiceId();
        mReadMsgBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();

        if (subscriptionread != null && !subscriptionread.isUnsubscribed()) {
            subscriptionread.unsubscribe();
        }

        subscriptionread = serviceAPI.readMsgone(headmap, mReadMsgBody)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);

        addSubscription(subscriptionread);
        return subscriptionread;
    }

    /**
     * Requests the logged-in doctor's QR code; the body holds only doctorId, and the subscription
     * is tracked in weChatQrCodeByDoctorId.
     */
    @Override
    public Subscription getQrCode(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        GetQrCodeBody mGetQrCodeBody = new GetQrCodeBody();
        mGetQrCodeBody.doctorId = UserLoginBean.getUserLoginBean(mContext).getUserId();

        if (weChatQrCodeByDoctorId != null && !weChatQrCodeByDoctorId.isUnsubscribed()) {
            weChatQrCodeByDoctorId.unsubscribe();
        }

        weChatQrCodeByDoctorId = serviceAPI.getQrCode(mGetQrCodeBody, headmap)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);

        addSubscription(weChatQrCodeByDoctorId);
        return weChatQrCodeByDoctorId;
    }

    /**
     * Resolves a scanned QR code to person information; the code is wrapped in a
     * GetPersonInfoByQrCode body, and a repeated call cancels the one still pending.
     */
    @Override
    public Subscription getPersonInfoByQrCode(String qrcode, SubscriberNetWork<Object> subscriberNetWork) {

        GetPersonInfoByQrCode getPersonInfoByQrCode = new GetPersonInfoByQrCode();
        getPersonInfoByQrCode.qrCode = qrcode;
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());

        if (subscriptionPersonInfo != null && !subscriptionPersonInfo.isUnsubscribed()) {
            subscriptionPersonInfo.unsubscribe();
        }
        subscriptionPersonInfo = serviceAPI.getPersonInfoByQrCode(headmap, getPersonInfoByQrCode)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);

        addSubscription(subscriptionPersonInfo);
        return subscriptionPersonInfo;


    }
}
