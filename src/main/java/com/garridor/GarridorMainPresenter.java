/*
 * Builds request bodies for the tuberculosis screens and sends them through one Retrofit service
 * created against the microservices base URL. Each public method fills a body, adds headers that
 * hold the signed-in user's token, and passes the call to run. run does the network work on an IO
 * thread and delivers the result to the caller's subscriber on the main thread. Only the to-do
 * count call picks its endpoint from AppConfig.GARRIDOR_TYPE. Every method returns the
 * Subscription so the screen can cancel a request it no longer needs.
 */
package com.garridor;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.HttpResult;
import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.RetrofitUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.doctorbean.BaseBody;
import com.garridor.body.CaseTreatmentAllocationgetCountBody;
import com.garridor.body.SelectMoreForXcDoctorBody;

import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The tuberculosis screens' requests (/ptb-ms/...). The to-do counts go to the endpoint of the
 * role in AppConfig.GARRIDOR_TYPE; every answer reaches the screen's subscriber untyped.
 */
public class GarridorMainPresenter {
    private final Context mContext;
    private final IServiceAPI serviceAPI;

    public GarridorMainPresenter(Context context) {
        this.mContext = context;
        // Created once for each presenter; every call below shares this service.
        serviceAPI = RetrofitUtils.getInstance().getRetrofit(AppConfig.apiUrls.microservicesUrl()).create(IServiceAPI.class);
    }

    private Map<String, Object> headers() {
        // Reads the token again on each call, so a token saved after the presenter was built is
        // still used.
        return HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
    }

    private Subscription run(Observable<HttpResult<Object>> observable, SubscriberNetWork<Object> subscriberNetWork) {
        // Every response passes through HttpResultFunc before it reaches the subscriber.
        // Subscribing, unsubscribing and the request run on the IO scheduler, while the callbacks
        // arrive on the main thread, so subscribers may update views.
        return observable.map(new HttpResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
    }

    /** 待办分类统计: 村医 PTB_9001, 乡镇 PTB_9002, 疾控 PTB_9003, 定点医院 PTB_9008. */
    public Subscription getTypeCount(SubscriberNetWork<Object> subscriberNetWork) {
        BaseBody body = new BaseBody();
        // The token is sent in the body as well as in the headers.
        body.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        Observable<HttpResult<Object>> observable;
        if ("PTB_9002".equals(AppConfig.GARRIDOR_TYPE)) {
            observable = serviceAPI.queryCountryDoctorToDoTypeCount(headers(), body);
        } else if ("PTB_9003".equals(AppConfig.GARRIDOR_TYPE)) {
            observable = serviceAPI.queryJkDoctorToDoTypeCount(headers(), body);
        } else if ("PTB_9008".equals(AppConfig.GARRIDOR_TYPE)) {
            observable = serviceAPI.queryMzDoctorToDoTypeCount(headers(), body);
        } else {
            observable = serviceAPI.queryVillageDoctorToDoTypeCount(headers(), body);
        }
        return run(observable, subscriberNetWork);
    }

    /** 今日待办 */
    public Subscription selectToDoForJkDoctor(int pageSize, int pageIndex, SubscriberNetWork<Object> subscriberNetWork) {
        return run(serviceAPI.selectToDoForJkDoctor(headers(), toDoBody(pageSize, pageIndex)), subscriberNetWork);
    }

    /** 今日未服药 */
    public Subscription getMedicineToDoListToday(int pageSize, int pageIndex, SubscriberNetWork<Object> subscriberNetWork) {
        return run(serviceAPI.getMedicineToDoListToday(headers(), toDoBody(pageSize, pageIndex)), subscriberNetWork);
    }

    /** 待办患者列表 */
    public Subscription selectMoreForXcDoctor(String nameOrMobile, String endDate, String startDate, int[] eventStates,
                                             int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        // Note the argument order: pageIndex comes before pageSize here, while the to-do calls
        // take pageSize first. Swapping them would send page 10 with a size of 1 instead of page 1
        // with a size of 10.
        return run(serviceAPI.selectMoreForXcDoctor(headers(), moreBody(nameOrMobile, endDate, startDate, eventStates, pageIndex, pageSize)), subscriberNetWork);
    }

    /** 已处理患者列表 */
    public Subscription selectMoreAndMoreForXcDoctor(String nameOrMobile, String endDate, String startDate, int[] eventStates,
                                                    int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        return run(serviceAPI.selectMoreAndMoreForXcDoctor(headers(), moreBody(nameOrMobile, endDate, startDate, eventStates, pageIndex, pageSize)), subscriberNetWork);
    }

    /** 管理中(state 1) / 已结案(state 2) 按原因统计 */
    public Subscription caseTreatmentAllocationgetCount(String nameOrMobile, String startDate, String endDate, String state,
                                                       SubscriberNetWork<Object> subscriberNetWork) {
        CaseTreatmentAllocationgetCountBody body = new CaseTreatmentAllocationgetCountBody();
        body.nameOrMobile = nameOrMobile;
        body.startDate = startDate;
        body.endDate = endDate;
        body.state = state;
        // A count request only: this body has no paging fields.
        return run(serviceAPI.caseTreatmentAllocationgetCount(headers(), body), subscriberNetWork);
    }

    /** 管理中患者 */
    public Subscription getJKManagedList(String reason, String nameOrMobile, String startDate, String endDate,
                                         int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        // Shares caseBody, and so the same body type, with the closed-case list; only the endpoint
        // differs.
        return run(serviceAPI.getJKManagedList(headers(), caseBody(reason, nameOrMobile, startDate, endDate, pageIndex, pageSize)), subscriberNetWork);
    }

    /** 已结案患者 */
    public Subscription getJKClosedCaseList(String reason, String nameOrMobile, String startDate, String endDate,
                                            int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        return run(serviceAPI.getJKClosedCaseList(headers(), caseBody(reason, nameOrMobile, startDate, endDate, pageIndex, pageSize)), subscriberNetWork);
    }

    private static SelectToDoForJkDoctorBody toDoBody(int pageSize, int pageIndex) {
        SelectToDoForJkDoctorBody body = new SelectToDoForJkDoctorBody();
        // Paging values are sent as text, so a pageSize of 20 becomes "20".
        body.pageSize = pageSize + "";
        body.pageIndex = pageIndex + "";
        return body;
    }

    private static SelectMoreForXcDoctorBody moreBody(String nameOrMobile, String endDate, String startDate, int[] eventStates,
                                                      int pageIndex, int pageSize) {
        SelectMoreForXcDoctorBody body = new SelectMoreForXcDoctorBody();
        body.nameOrMobile = nameOrMobile;
        body.endDate = endDate;
        body.startDate = startDate;
        // The same array is kept, and a null is passed on unchanged.
        body.eventStates = eventStates;
        body.pageIndex = pageIndex + "";
        body.pageSize = pageSize + "";
        return body;
    }

    private static GetJKClosedCaseListBody caseBody(String reason, String nameOrMobile, String startDate, String endDate,
                                                    int pageIndex, int pageSize) {
        GetJKClosedCaseListBody body = new GetJKClosedCaseListBody();
        body.reason = reason;
        body.nameOrMobile = nameOrMobile;
        body.startDate = startDate;
        body.endDate = endDate;
        body.pageIndex = pageIndex + "";
        body.pageSize = pageSize + "";
        return body;
    }
}
