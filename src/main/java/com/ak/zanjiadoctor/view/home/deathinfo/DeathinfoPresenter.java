/*
 * Sends five paged, date-ranged requests for the logged-in doctor through a Retrofit service, and
 * delivers each result to a subscriber the caller supplies, on the Android main thread. Every
 * method takes the same path. It reads the stored login token and user id, fills a request body,
 * cancels the previous request of the same kind, then starts the new one on the IO scheduler. Each
 * request kind keeps its own Subscription field, so calls of different kinds run side by side
 * while repeated calls of one kind replace each other. Every method reads login data through the
 * context set in the constructor.
 */
package com.ak.zanjiadoctor.view.home.deathinfo;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.CommonPresenter;
import com.ak.zanjiahealth.di.ActivityScoped;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.DeathInfobean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.doctorbean.QianyueXuyueBody;
import com.ak.zanjiahealth.module.bean.doctorbean.getDeathMemberByTeamBody;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScoped
public class DeathinfoPresenter extends CommonPresenter<DeathinfoContract.View> implements DeathinfoContract.Presenter {

    /**
     * Created once from the injected Retrofit instance; every request method goes through it.
     */
    private IServiceAPI serviceAPI;
    /**
     * Each of these fields holds the latest Subscription for one request kind, so the next call of
     * that kind can cancel it. They start null, which the cancel checks allow for.
     */
    private Subscription subscriptionDeathInfoList;
    private Subscription subscriptifdsPerformeRecquery;
    private Subscription subscriptigetDoctorPerformeCount;
    private Subscription subscriptilistDoctorRenewSignByDate;
    private Subscription subscriptilistDoctorSignByDate;

    @Inject
    public DeathinfoPresenter(Context mContext, Retrofit retrofit) {
        this.mContext = mContext;
        this.serviceAPI = retrofit.create(IServiceAPI.class);
    }


    @Override
    public Subscription getDeathInfobeanList(String startdate, String enddate, String text, String pageIndex, String pageSize, SubscriberNetWork<DeathInfobean> subscriberNetWork) {
        // The token goes both into the header map built by HttpUtil and into the body below.
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        getDeathMemberByTeamBody mgetDeathMemberByTeamBody = new getDeathMemberByTeamBody();
        mgetDeathMemberByTeamBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        mgetDeathMemberByTeamBody.doctorId = UserLoginBean.getUserLoginBean(mContext).getUserId();
        mgetDeathMemberByTeamBody.residentName = text;
        mgetDeathMemberByTeamBody.startTime = (startdate);
        mgetDeathMemberByTeamBody.endTime = (enddate);
        mgetDeathMemberByTeamBody.pageSize = Integer.parseInt(pageSize);
        mgetDeathMemberByTeamBody.pageIndex = Integer.parseInt(pageIndex);
        // Cancelling an unfinished earlier request keeps a slow older response from reaching the
        // subscriber after a newer one, for example when the date range is changed twice quickly.
        // A request that has finished or never started is skipped.
        if (subscriptionDeathInfoList != null && !subscriptionDeathInfoList.isUnsubscribed()) {
            subscriptionDeathInfoList.unsubscribe();
        }
        // The call is subscribed on the IO scheduler and is also unsubscribed there. Results pass
        // through HttpResultFunc and reach the subscriber on the main thread, where it can touch
        // views.
        subscriptionDeathInfoList = serviceAPI.getDeathInfobeanList(headmap, mgetDeathMemberByTeamBody).map(new HttpResultFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriberNetWork);
        // Besides keeping it in the field for the cancel check, the subscription is passed to the
        // base presenter's addSubscription. The same handle is returned, so the caller can cancel
        // it too.
        addSubscription(subscriptionDeathInfoList);
        return subscriptionDeathInfoList;
    }


    /**
     * Same flow as the death-record list, but with a QianyueXuyueBody carrying startDate and
     * endDate, and the result delivered as an untyped Object. The three methods below repeat this
     * body and differ only in the service call and in the field that holds their subscription.
     */
    public Subscription fdsPerformeRecquery(String startdate, String enddate, String text, String pageIndex, String pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        QianyueXuyueBody mgetDeathMemberByTeamBody = new QianyueXuyueBody();
        mgetDeathMemberByTeamBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        mgetDeathMemberByTeamBody.doctorId = UserLoginBean.getUserLoginBean(mContext).getUserId();
        mgetDeathMemberByTeamBody.startDate = startdate;
        mgetDeathMemberByTeamBody.endDate = enddate;
        mgetDeathMemberByTeamBody.pageSize = Integer.parseInt(pageSize);
        mgetDeathMemberByTeamBody.pageIndex = Integer.parseInt(pageIndex);
        // Only a pending request of this same kind is cancelled; the other request kinds keep
        // running.
        if (subscriptifdsPerformeRecquery != null && !subscriptifdsPerformeRecquery.isUnsubscribed()) {
            subscriptifdsPerformeRecquery.unsubscribe();
        }
        subscriptifdsPerformeRecquery = serviceAPI.fdsPerformeRecquery(headmap, mgetDeathMemberByTeamBody).map(new HttpResultFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriberNetWork);
        addSubscription(subscriptifdsPerformeRecquery);
        return subscriptifdsPerformeRecquery;
    }

    public Subscription getDoctorPerformeCount(String startdate, String enddate, String text, String pageIndex, String pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        QianyueXuyueBody mgetDeathMemberByTeamBody = new QianyueXuyueBody();
        mgetDeathMemberByTeamBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        mgetDeathMemberByTeamBody.doctorId = UserLoginBean.getUserLoginBean(mContext).getUserId();
        mgetDeathMemberByTeamBody.startDate = startdate;
        mgetDeathMemberByTeamBody.endDate = enddate;
        mgetDeathMemberByTeamBody.pageSize = Integer.parseInt(pageSize);
        mgetDeathMemberByTeamBody.pageIndex = Integer.parseInt(pageIndex);
        if (subscriptigetDoctorPerformeCount != null && !subscriptigetDoctorPerformeCount.isUnsubscribed()) {
            subscriptigetDoctorPerformeCount.unsubscribe();
        }
        subscriptigetDoctorPerformeCount = serviceAPI.getDoctorPerformeCount(headmap, mgetDeathMemberByTeamBody).map(new HttpResultFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriberNetWork);
        addSubscription(subscriptigetDoctorPerformeCount);
        return subscriptigetDoctorPerformeCount;
    }

    public Subscription listDoctorRenewSignByDate(String startdate, String enddate, String text, String pageIndex, String pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        QianyueXuyueBody mgetDeathMemberByTeamBody = new QianyueXuyueBody();
        mgetDeathMemberByTeamBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        mgetDeathMemberByTeamBody.doctorId = UserLoginBean.getUserLoginBean(mContext).getUserId();
        mgetDeathMemberByTeamBody.startDate = startdate;
        mgetDeathMemberByTeamBody.endDate = enddate;
        mgetDeathMemberByTeamBody.pageSize = Integer.parseInt(pageSize);
        mgetDeathMemberByTeamBody.pageIndex = Integer.parseInt(pageIndex);
        if (subscriptilistDoctorRenewSignByDate != null && !subscriptilistDoctorRenewSignByDate.isUnsubscribed()) {
            subscriptilistDoctorRenewSignByDate.unsubscribe();
        }
        subscriptilistDoctorRenewSignByDate = serviceAPI.listDoctorRenewSignByDate(headmap, mgetDeathMemberByTeamBody).map(new HttpResultFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriberNetWork);
        addSubscription(subscriptilistDoctorRenewSignByDate);
        return subscriptilistDoctorRenewSignByDate;
    }

    public Subscription listDoctorSignByDate(String startdate, String enddate, String text, String pageIndex, String pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        QianyueXuyueBody mgetDeathMemberByTeamBody = new QianyueXuyueBody();
        mgetDeathMemberByTeamBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        mgetDeathMemberByTeamBody.doctorId = UserLoginBean.getUserLoginBean(mContext).getUserId();
        mgetDeathMemberByTeamBody.startDate = startdate;
        mgetDeathMemberByTeamBody.endDate = enddate;
        mgetDeathMemberByTeamBody.pageSize = Integer.parseInt(pageSize);
        mgetDeathMemberByTeamBody.pageIndex = Integer.parseInt(pageIndex);
        if (subscriptilistDoctorSignByDate != null && !subscriptilistDoctorSignByDate.isUnsubscribed()) {
            subscriptilistDoctorSignByDate.unsubscribe();
        }
        subscriptilistDoctorSignByDate = serviceAPI.listDoctorSignByDate(headmap, mgetDeathMemberByTeamBody).map(new HttpResultFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriberNetWork);
        addSubscription(subscriptilistDoctorSignByDate);
        return subscriptilistDoctorSignByDate;
    }

}
