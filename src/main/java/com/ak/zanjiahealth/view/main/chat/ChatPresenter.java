/*
 * Presenter for the chat screen, built with the app context and a Retrofit-made IServiceAPI.
 * filterPageList is a plain conversion that uses the logged-in user's service id to tell own
 * messages from received ones. sendChatImg chains two callback steps as Observables: the upload's
 * URL feeds the IM send, and a failure in either step ends in the subscriber's onError.
 * checkCertificateIsValid keeps its last Subscription so that only one check runs at a time. Both
 * Subscriptions are also handed to addSubscription.
 */
package com.ak.zanjiahealth.view.main.chat;

import android.content.Context;
import android.text.TextUtils;

import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.rxandroid.exception.ApiException;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.view.base.CommonPresenter;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.ChatParamjoBean;
import com.ak.zanjiahealth.module.bean.NewChatbean;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.doctorbean.CafindByUidBean;
import com.ak.zanjiahealth.module.bean.doctorbean.CafindByUidBody;
import com.ak.zanjiahealth.thirdparty.cos.QServiceCfg;
import com.example.myim.ImSingleBean;
import com.example.myim.bean.MessageListBean;
import com.google.gson.Gson;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Chat presenter: turns the IM store's messages into chat rows, uploads chat images and voice
 * (QServiceCfg's chat upload) before sending them, and asks whether the doctor's certificate is
 * valid before the prescription page.
 */
public class ChatPresenter extends CommonPresenter<ChatContract.View> implements ChatContract.Presenter {
    /**
     * Message type of recall notices. These are dropped, because the recalled message itself
     * carries dStatus for the adapter.
     */
    private static final int RECALL_NOTICE = 8;
    private IServiceAPI serviceAPI;
    private Subscription checkCertificateIsValid;

    @Inject
    public ChatPresenter(Context mContext, Retrofit retrofit) {
        this.mContext = mContext;
        this.serviceAPI = retrofit.create(IServiceAPI.class);
    }

    @Override
    public List<NewChatbean> filterPageList(List<MessageListBean> messageListBeans) {
        List<NewChatbean> list = new ArrayList<>();
        // A null input gives an empty list, so callers need no null check.
        if (messageListBeans == null) {
            return list;
        }
        // Read once per call; a message is the user's own when its userId equals this id.
        String me = UserLoginBean.getUserLoginBean(mContext).getServiceId();
        for (MessageListBean m : messageListBeans) {
            if (m.getType() == RECALL_NOTICE) {
                continue;
            }
            // Type 2 matches ChatAdapter's send layout; every other message gets 1.
            int type = TextUtils.equals(me, m.getUserId()) ? 2 : 1;
            // A positive timestamp in milliseconds is formatted; zero or less falls back to the
            // stored createTime text.
            String time = m.getTimestamp() > 0 ? DateUtils.ChatformatMsgTime(new Date(m.getTimestamp())) : m.getCreateTime();
            NewChatbean bean = new NewChatbean(type, time, m.getContent());
            bean.id = m.getId();
            bean.idNum = m.getId();
            bean.userId = m.getUserId();
            bean.dStatus = m.getdStatus();
            bean.styleJo = new NewChatbean.StyleJoBean();
            bean.styleJo.styleCode = m.getStyleCode();
            // A paramJo that fails to parse is printed and left unset, so the row still shows; the
            // patient card then shows an empty name.
            if (!TextUtils.isEmpty(m.getParamJo())) {
                try {
                    bean.paramJo = new Gson().fromJson(m.getParamJo(), ChatParamjoBean.class);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            bean.setExtendData(m.getExtendData());
            // Stored messages are already sent, so the adapter shows neither loading nor failure
            // marks for them.
            bean.setSendSuccess(true);
            list.add(bean);
        }
        return list;
    }

    @Override
    public Subscription sendChatImg(File file, String userId, final String dialogueId, final String extendData,
                                    final String styleCode, SubscriberNetWork<String> subscriberNetWork) {
        // The upload task is obtained when this method is called; its result listener is attached
        // on subscription, which subscribe below does immediately.
        final COSXMLUploadTask task = QServiceCfg.instance(mContext).sendimfile(file, styleCode);
        Subscription subscription = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                task.setCosXmlResultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        // The uploaded file's access URL becomes the input of the send step.
                        subscriber.onNext(result.accessUrl);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException clientException,
                                       CosXmlServiceException serviceException) {
                        // Client and service failures both map to the same network message.
                        subscriber.onError(new ApiException("上传失败,请检查网络环境！", ""));
                    }
                });
            }
        }).flatMap(new Func1<String, Observable<String>>() {
            @Override
            public Observable<String> call(final String url) {
                // The IM callback's success text goes to onNext; its failure text becomes an
                // ApiException message.
                return Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(final Subscriber<? super String> subscriber) {
                        // The URL is sent as the content, with styleCode and extendData passed
                        // through so a voice message keeps its length.
                        ImSingleBean.getInstance().imsend(AppConfig.prodCode, dialogueId, styleCode, url, "",
                                extendData, "", new ImSingleBean.ImDataCallbackInterface() {
                                    @Override
                                    public void success(String params) {
                                        subscriber.onNext(params);
                                        subscriber.onCompleted();
                                    }

                                    @Override
                                    public void fail(String params) {
                                        subscriber.onError(new ApiException(params, ""));
                                    }
                                });
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriberNetWork);
        // Registered with the base presenter and also returned, so the screen can cancel it
        // directly.
        addSubscription(subscription);
        return subscription;
    }

    @Override
    public Subscription checkCertificateIsValid(String openId, SubscriberNetWork<CafindByUidBean> subscriberNetWork) {
        CafindByUidBody cafindByUidBody = new CafindByUidBody();
        // The lookup is keyed by the ID card number in the stored doctor record.
        cafindByUidBody.uid = UserDoctorBean.getUserDoctorBean(mContext).getIdCardNo();
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        // A check still in flight is cancelled before a new one starts, so repeated requests leave
        // only one running.
        if (checkCertificateIsValid != null && !checkCertificateIsValid.isUnsubscribed()) {
            checkCertificateIsValid.unsubscribe();
        }
        // The request runs on the io scheduler and delivers on the main thread for the view.
        checkCertificateIsValid = serviceAPI.checkCertificateIsValid(headmap, cafindByUidBody)
                .map(new HttpResultFunc<CafindByUidBean>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(checkCertificateIsValid);
        return checkCertificateIsValid;
    }
}
