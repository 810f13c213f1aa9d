/*
 * Sends the transfer screen's network calls. Each method fills a request body with its arguments
 * and the logged-in user's token, posts it with the header map from head(), unwraps the reply with
 * HttpResultFunc, and delivers it to the given subscriber on the main thread. The work runs on the
 * io scheduler, and each subscription is passed to the base presenter's addSubscription. Only
 * getReferralUser keeps its last subscription in a field, so a new page request cancels the one
 * before it.
 */
package com.ak.zanjiadoctor.view.user.doctorteam.referrallist;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.CommonPresenter;
import com.ak.zanjiahealth.di.ActivityScoped;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.allbasebean.DictBean;
import com.ak.zanjiahealth.module.bean.allbasebean.DictBody;
import com.ak.zanjiahealth.module.bean.doctorbean.GetRuleAreaListBody;
import com.ak.zanjiahealth.module.bean.doctorbean.ReferralUserBean;
import com.ak.zanjiahealth.module.bean.doctorbean.ReferralUserBody;
import com.ak.zanjiahealth.module.bean.doctorbean.newSaveApplyBody;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The transfer list's requests: the leaving doctor's residents, his areas, the crowd tags and
 * the transfer itself.
 */
@ActivityScoped
public class ReferralListPresenter extends CommonPresenter<ReferralListActivity> {

    /**
     * Retrofit implementation of IServiceAPI, built once in the constructor and used by every
     * request below.
     */
    private final IServiceAPI serviceAPI;
    /**
     * Last resident-page request. It is the only call that is cancelled when a newer one starts.
     */
    private Subscription subscriptionUser;

    @Inject
    public ReferralListPresenter(Context mContext, Retrofit retrofit) {
        this.mContext = mContext;
        serviceAPI = retrofit.create(IServiceAPI.class);
    }

    /**
     * Header parameters for every request, rebuilt on each call from the current login's token.
     */
    private Map<String, Object> head() {
        return HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
    }

    /**
     * One page of the doctor's residents in the team, narrowed to the area (empty for all), the
     * name and the crowd tags (comma-joined codes). A newer request cancels the one in flight.
     */
    public Subscription getReferralUser(String areaId, String teamId, String doctorId, String pageIndex, String pageSize,
                                        String name, String personType, SubscriberNetWork<ReferralUserBean> subscriberNetWork) {
        ReferralUserBody body = new ReferralUserBody();
        body.areaId = areaId;
        body.teamId = teamId;
        body.doctorId = doctorId;
        // pageIndex and pageSize must be decimal integer text: "1" and "20" become 1 and 20, while
        // "" or null makes parseInt throw NumberFormatException before any request starts.
        body.pageIndex = Integer.parseInt(pageIndex);
        body.pageSize = Integer.parseInt(pageSize);
        body.residentName = name;
        body.personType = personType;
        body.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        // Dropping the unfinished request keeps an older, slower page from reaching the subscriber
        // after a newer one, for example when the filter changes while a page is still loading.
        if (subscriptionUser != null && !subscriptionUser.isUnsubscribed()) {
            subscriptionUser.unsubscribe();
        }
        // The HTTP call runs on the io scheduler, and the subscriber's onNext and onError run on
        // the main thread, so it can update views directly.
        subscriptionUser = serviceAPI.getReferralUser(head(), body)
                .map(new HttpResultFunc<ReferralUserBean>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionUser);
        return subscriptionUser;
    }

    /** The areas of the doctor, as a list of ReferralOrgBean (id, areaName). */
    public Subscription getOrgList(String doctorId, SubscriberNetWork<Object> subscriberNetWork) {
        GetRuleAreaListBody body = new GetRuleAreaListBody();
        body.doctorId = doctorId;
        body.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        Subscription s = serviceAPI.queryFdsAreaDictByDoctorId(head(), body)
                .map(new HttpResultFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(s);
        return s;
    }

    public Subscription newSaveApply(newSaveApplyBody body, SubscriberNetWork<String> subscriberNetWork) {
        // The caller's body is changed in place: its token is overwritten with the current login's
        // token.
        body.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        Subscription s = serviceAPI.newSaveApply(head(), body)
                .map(new HttpResultFunc<String>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(s);
        return s;
    }

    /**
     * Loads the dictionary entries named by dictName. Unlike the other methods, the subscriber
     * comes first here.
     */
    public Subscription findByDictName(SubscriberNetWork<List<DictBean>> subscriberNetWork, String dictName) {
        DictBody body = new DictBody();
        body.dictName = dictName;
        body.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        Subscription s = serviceAPI.findByDictName(head(), body)
                .map(new HttpResultFunc<List<DictBean>>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(s);
        return s;
    }
}
