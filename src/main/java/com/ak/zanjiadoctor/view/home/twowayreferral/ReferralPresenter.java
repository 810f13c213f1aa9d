/*
 * Builds the request bodies for the referral screens and sends them through IServiceAPI. The token
 * is taken from the stored UserLoginBean, and the doctor's identity from the stored
 * UserDoctorBean. Every request goes through run, which unwraps the HttpResult, works on the io
 * scheduler and delivers on the main thread. It also registers each Subscription with the
 * presenter, so all of them can be released together. Callers fill only their own screen's fields;
 * the token and applicant fields they set are overwritten here.
 */
package com.ak.zanjiadoctor.view.home.twowayreferral;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.CommonPresenter;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.SaveFdsCoopResidentRecBody;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.CoopEventRecBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.CoopEventRecBody;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.FindExceptOrgCodeBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.FindExceptOrgCodeBody;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.UserExtendInfoRecBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.UserExtendInfoRecBody;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The requests of the apply, select and records screens: the organisations one may apply to,
 * the residents, saving an application and the records.
 */
public class ReferralPresenter extends CommonPresenter<Object> {

    /**
     * Created once from the injected Retrofit; every request method goes through this one
     * instance.
     */
    private final IServiceAPI serviceAPI;

    @Inject
    public ReferralPresenter(Context mContext, Retrofit retrofit) {
        this.mContext = mContext;
        serviceAPI = retrofit.create(IServiceAPI.class);
    }

    /**
     * The header map is built from the login token and looked up again on each request rather than
     * kept in a field.
     */
    private Map<String, Object> head() {
        return HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
    }

    /**
     * HttpResultFunc unwraps HttpResult, so the subscriber receives T rather than the wrapper.
     * Subscribing and unsubscribing run on io, and the callbacks run on the main thread.
     */
    private <T> Subscription run(Observable<com.ak.commonlibrary.rxandroid.HttpResult<T>> call, SubscriberNetWork<T> subscriber) {
        Subscription s = call.map(new HttpResultFunc<T>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        // Registering with the presenter lets it drop this request along with its others; the same
        // Subscription is also returned to the caller.
        addSubscription(s);
        return s;
    }

    /**
     * The organisations of a referral (coop false) or of a collaboration (coop true), by name.
     */
    public Subscription getOrgList(boolean coop, String searchText, int pageIndex, int pageSize, SubscriberNetWork<FindExceptOrgCodeBean> subscriber) {
        FindExceptOrgCodeBody body = new FindExceptOrgCodeBody();
        body.searchText = searchText;
        body.orgCode = UserDoctorBean.getUserDoctorBean(mContext).getOrgCode();
        body.doctorId = UserDoctorBean.getUserDoctorBean(mContext).getDoctorId();
        body.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        // Both endpoints take the same body; coop only chooses the endpoint, and head() is built
        // once in either branch.
        return run(coop ? serviceAPI.getCoopOrgList(head(), body) : serviceAPI.findExceptOrgCode(head(), body), subscriber);
    }

    /** The residents matching searchText. */
    public Subscription getPatientList(String searchText, int pageIndex, int pageSize, SubscriberNetWork<UserExtendInfoRecBean> subscriber) {
        UserExtendInfoRecBody body = new UserExtendInfoRecBody();
        body.coopBizSearchText = searchText;
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        body.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        return run(serviceAPI.queryCoopUserList(head(), body), subscriber);
    }

    /**
     * The applicant side is filled from the logged-in doctor, overwriting any values the caller
     * set; the accepting organisation, event type and patient fields come from the caller
     * unchanged.
     */
    public Subscription saveFdsCoopResidentRec(SaveFdsCoopResidentRecBody body, SubscriberNetWork<Object> subscriber) {
        UserDoctorBean doctor = UserDoctorBean.getUserDoctorBean(mContext);
        body.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        body.applyDoctorId = doctor.getDoctorId();
        body.applyDoctorName = doctor.getDoctorName();
        body.applyDoctorIdCardNo = doctor.getIdCardNo();
        body.applyOrgCode = doctor.getOrgCode();
        return run(serviceAPI.saveFdsCoopResidentRec(head(), body), subscriber);
    }

    /**
     * Only the token is added here; the caller chooses which side to query (applicant id card or
     * accepting org), along with the kinds, statuses, dates and page.
     */
    public Subscription coopEventRecquery(CoopEventRecBody body, SubscriberNetWork<CoopEventRecBean> subscriber) {
        body.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        return run(serviceAPI.coopEventRecquery(head(), body), subscriber);
    }
}
