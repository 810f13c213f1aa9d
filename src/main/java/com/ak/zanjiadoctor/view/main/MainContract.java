/*
 * Declares the main screen's contract: a presenter for log-out, push sign-out, the start advert,
 * scan and QR look-ups and the chat helpers, and a view that hears back about push registration
 * and failures. Each presenter call takes a SubscriberNetWork typed to its answer and returns an
 * RxJava Subscription, which the caller can unsubscribe to drop an answer still pending.
 */
package com.ak.zanjiadoctor.view.main;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.ICommonPresenter;
import com.ak.commonlibrary.view.base.ICommonView;
import com.ak.zanjiahealth.module.bean.AdConfigBean;
import com.ak.zanjiahealth.module.bean.NewChatbean;
import com.ak.zanjiahealth.module.bean.ScanBean;
import com.ak.zanjiahealth.module.bean.WyyPwdBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.AuthorizeBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.FindByQrcodeBean;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.ChatBindedBean;
import com.google.gson.JsonObject;

import java.util.List;

import rx.Subscription;

/**
 * The main screen: log-out, push, the start advert, the scan look-ups and the chat helpers.
 */
public interface MainContract {
    /**
     * Every method hands its result to the given subscriber rather than returning it; the returned
     * Subscription is only the handle for cancelling.
     */
    interface Presenter extends ICommonPresenter<View> {
        Subscription scan(String userId, String recipeNo, SubscriberNetWork<ScanBean> subscriberNetWork);

        Subscription logout(SubscriberNetWork<String> subscriberNetWork);

        Subscription getAdConfig(SubscriberNetWork<List<AdConfigBean>> subscriberNetWork);

        Subscription PushsignOut(SubscriberNetWork<Object> subscriberNetWork);

        Subscription getMsgDetail(String msgId, SubscriberNetWork<NewChatbean> subscriberNetWork);

        Subscription getCoopStatus(String visitNo, SubscriberNetWork<JsonObject> subscriberNetWork);

        /**
         * Unlike most methods here, the callback comes first and the user id second; keep that
         * order when calling.
         */
        Subscription getUserSignDoctorInfo(SubscriberNetWork<JsonObject> subscriberNetWork, String uid);

        Subscription getWyyxLogin(SubscriberNetWork<WyyPwdBean> subscriberNetWork);

        Subscription findByQrcode(String qrcode, SubscriberNetWork<FindByQrcodeBean> subscriberNetWork);

        Subscription getPatientIsInDoctorTeams(String patientId, SubscriberNetWork<Object> subscriberNetWork);

        /**
         * Card type and card number go as two separate strings, type first.
         */
        Subscription getSignStateByReleaseCardNo(String residentCardType, String residentCardNo, SubscriberNetWork<Object> subscriberNetWork);

        Subscription getBindedOrNot(String patientId, String professionalId, SubscriberNetWork<ChatBindedBean> subscriberNetWork);

        Subscription authorize(SubscriberNetWork<AuthorizeBean> subscriberNetWork);

        /**
         * Callback first, message id second, as in getUserSignDoctorInfo.
         */
        Subscription getonereadbox(SubscriberNetWork<String> subscriberNetWork, String msgId);

        Subscription getQrCode(SubscriberNetWork<Object> subscriberNetWork);

        Subscription getPersonInfoByQrCode(String qrcode, SubscriberNetWork<Object> subscriberNetWork);
    }

    /**
     * Paired with Presenter through the ICommonView type parameter; besides what ICommonView
     * declares, the presenter reports back only through these two calls.
     */
    interface View extends ICommonView<Presenter> {
        /** Whether push registration succeeded. */
        void xgpush(boolean ok);

        void onFail(String msg);
    }
}
