/*
 * Issues the resident picker's network calls and delivers each reply on the main thread to a
 * subscriber that the screen passes in. Every public method builds a request body carrying the
 * stored login token and then goes through run. run cancels the previous call of the same kind,
 * maps the reply through HttpResultFunc and registers the new Subscription with the base
 * presenter. Each kind of request keeps its own Subscription field, so a dictionary, area, signed
 * or unsigned request only ever replaces one of its own kind. The signed and unsigned lists share
 * one service call and one body builder and differ only in that field.
 */
package com.ak.zanjiahealth.view.main.readhealthtcard;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.HttpResult;
import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.CommonPresenter;
import com.ak.zanjiahealth.di.ActivityScoped;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.ReadHealthyBean;
import com.ak.zanjiahealth.module.bean.ReadHealthyCardPopupBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.allbasebean.DictBean;
import com.ak.zanjiahealth.module.bean.allbasebean.DictBody;
import com.ak.zanjiahealth.module.bean.doctorbean.GetRuleAreaListBody;
import com.ak.zanjiahealth.module.bean.doctorbean.GetthirdUserJoinListBody;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The resident picker's requests: the person-type dictionary, the doctor's areas and the two
 * resident lists (unsigned and signed), each page filtered by type codes, search text and area.
 */
@ActivityScoped
public class ReadHealthyPresenter extends CommonPresenter<ReadHealthyCardActivity> {
    /**
     * Built once from the injected Retrofit; every request goes through it.
     */
    private IServiceAPI serviceAPI;
    private Subscription subscriptionDict;
    private Subscription subscriptionArea;
    /**
     * The unsigned and signed lists keep separate fields, so loading one tab does not cancel the
     * other tab's request.
     */
    private Subscription subscriptionNo;
    private Subscription subscriptionYes;

    @Inject
    public ReadHealthyPresenter(Context mContext, Retrofit retrofit) {
        this.mContext = mContext;
        serviceAPI = retrofit.create(IServiceAPI.class);
    }

    /**
     * Read from the stored login on every call, so each request carries the token that is current
     * at that moment.
     */
    private String token() {
        return UserLoginBean.getUserLoginBean(mContext).getToken();
    }

    private <T> Subscription run(Subscription running, Observable<HttpResult<T>> call, SubscriberNetWork<T> subscriber) {
        // A new request of the same kind replaces one still running.
        if (running != null && !running.isUnsubscribed()) {
            running.unsubscribe();
        }
        // The work and the unsubscription run on the IO scheduler, while the subscriber's
        // callbacks run on the main thread, where views may be touched.
        Subscription s = call.map(new HttpResultFunc<T>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        // Also handed to the base presenter's addSubscription, besides being returned to the
        // caller.
        addSubscription(s);
        return s;
    }

    /** The rows of the dictionary named dictName (e.g. "person_type"). */
    public Subscription findByDictName(SubscriberNetWork<List<DictBean>> subscriber, String dictName) {
        // Both the header map and the body carry the token.
        Map<String, Object> headmap = HttpUtil.getNewParamMap(token());
        DictBody body = new DictBody();
        body.dictName = dictName;
        body.token = token();
        subscriptionDict = run(subscriptionDict, serviceAPI.findByDictName(headmap, body), subscriber);
        return subscriptionDict;
    }

    /** The areas of the logged-in doctor, one page of them. */
    public Subscription getOrgList(String areaCode, String pageIndex, String pageSize, SubscriberNetWork<List<ReadHealthyCardPopupBean>> subscriber) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(token());
        GetRuleAreaListBody body = new GetRuleAreaListBody();
        // The areas are those of the logged-in user, whose user ID from the stored login is sent
        // as doctorId.
        body.doctorId = UserLoginBean.getUserLoginBean(mContext).getUserId();
        // pageIndex and pageSize must be integer text such as "1" and "20"; null, empty or other
        // text throws NumberFormatException before any request is made.
        body.pageIndex = Integer.parseInt(pageIndex);
        body.pageSize = Integer.parseInt(pageSize);
        body.token = token();
        subscriptionArea = run(subscriptionArea, serviceAPI.getRuleAreaList(headmap, body), subscriber);
        return subscriptionArea;
    }

    /** Signed residents: signStatus "1". */
    public Subscription getSignResidentYesList(String signStatus, String personTypes, String searchText, String pageIndex, String pageSize,
                                               String areaCode, SubscriberNetWork<ReadHealthyBean> subscriber) {
        // Uses subscriptionYes only, so an earlier signed request still in flight is cancelled and
        // unsigned requests are untouched.
        subscriptionYes = run(subscriptionYes, serviceAPI.getThirduserjoin(HttpUtil.getNewParamMap(token()),
                body(signStatus, personTypes, searchText, pageIndex, pageSize, areaCode)), subscriber);
        return subscriptionYes;
    }

    /**
     * Residents not signed (signStatus other than "1"). The poverty and card filters have no field
     * in the request body, so they are not sent.
     */
    public Subscription getSignResidentList(String signStatus, String personTypes, String searchText, String pageIndex, String pageSize,
                                            String povertyFlag, String povertyType, String createCardFlag, String areaCode,
                                            SubscriberNetWork<ReadHealthyBean> subscriber) {
        subscriptionNo = run(subscriptionNo, serviceAPI.getThirduserjoin(HttpUtil.getNewParamMap(token()),
                body(signStatus, personTypes, searchText, pageIndex, pageSize, areaCode)), subscriber);
        return subscriptionNo;
    }

    private GetthirdUserJoinListBody body(String signStatus, String personTypes, String searchText, String pageIndex, String pageSize, String areaCode) {
        GetthirdUserJoinListBody body = new GetthirdUserJoinListBody();
        body.signStatus = signStatus;
        body.personTypes = personTypes;
        body.searchText = searchText;
        // Follows the same parsing rule as getOrgList: pageIndex "2" and pageSize "10" become 2
        // and 10, and non-numeric text throws here.
        body.pageIndex = Integer.parseInt(pageIndex);
        body.pageSize = Integer.parseInt(pageSize);
        body.areaCode = areaCode;
        body.token = token();
        return body;
    }
}
