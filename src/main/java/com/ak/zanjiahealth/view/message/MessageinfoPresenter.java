/*
 * Sends read receipts to the server for a whole message box or for a single message through the
 * Retrofit IServiceAPI. Both calls build a header map and a body from the logged-in user's token
 * and service id. Each request runs on the io scheduler, passes through HttpResultFunc and is
 * delivered to the caller's subscriber on the main thread. Both calls share one subscription
 * field, so starting either request cancels whichever one is still running.
 */
package com.ak.zanjiahealth.view.message;

import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.CommonPresenter;
import com.ak.zanjiahealth.di.ActivityScoped;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.allbasebean.ReadBoxBody;
import com.ak.zanjiahealth.module.bean.allbasebean.ReadMsgBody;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScoped
public class MessageinfoPresenter extends CommonPresenter<MessageinfoContract.View> implements MessageinfoContract.Presenter {
    private IServiceAPI serviceAPI;
    private Subscription subscriptionGetData;

    @Inject
    public MessageinfoPresenter(MessageinfoActivity mContext, Retrofit retrofit) {
        // The activity is kept in the inherited mContext and used to read the logged-in user on
        // each request.
        this.mContext = mContext;
        serviceAPI = retrofit.create(IServiceAPI.class);
    }

    @Override
    public Subscription getreadbox(SubscriberNetWork<Object> subscriberNetWork, String boxcode) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        ReadBoxBody mReadBoxBody = new ReadBoxBody();
        mReadBoxBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        mReadBoxBody.boxCode = boxcode;
        mReadBoxBody.userId = UserLoginBean.getUserLoginBean(mContext).getServiceId();
        // Cancels the previous request, box or single message, so only the latest one reports
        // back.
        if (subscriptionGetData != null && !subscriptionGetData.isUnsubscribed()) {
            subscriptionGetData.unsubscribe();
        }
        subscriptionGetData = serviceAPI.messagemsgreadBox(headmap, mReadBoxBody)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        // Also registered with the base presenter through addSubscription, and returned so the
        // caller can cancel it.
        addSubscription(subscriptionGetData);
        return subscriptionGetData;
    }

    @Override
    public Subscription getonereadbox(SubscriberNetWork<String> subscriberNetWork, String msgId) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        ReadMsgBody mReadMsgBody = new ReadMsgBody();
        mReadMsgBody.msgId = msgId;
        mReadMsgBody.userId = UserLoginBean.getUserLoginBean(mContext).getServiceId();
        mReadMsgBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();

        if (subscriptionGetData != null && !subscriptionGetData.isUnsubscribed()) {
            subscriptionGetData.unsubscribe();
        }
        subscriptionGetData = serviceAPI.readMsgone(headmap, mReadMsgBody)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionGetData);
        return subscriptionGetData;
    }
}
