/*
 * Builds and sends the resident detail screen's server requests. Each request method fills a body
 * object, or a plain map for packRec, with the ids the caller passes. It then hands the service
 * call and the caller's subscriber to run, which threads the call, registers it with the presenter
 * and returns the Subscription. headers() rebuilds the headers on every request from the saved
 * login token. Three requests go through the injected HomePresenter, which is why detachView
 * detaches that presenter too.
 */
package com.ak.zanjiadoctor.view.patient.detail;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.CommonPresenter;
import com.ak.zanjiadoctor.view.home.homemain.HomePresenter;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.ServicePackConversionBody;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.allbasebean.DictBean;
import com.ak.zanjiahealth.module.bean.allbasebean.DictBody;
import com.ak.zanjiahealth.module.bean.doctorbean.CafindByUidBean;
import com.ak.zanjiahealth.module.bean.doctorbean.GxservicePackRefreshBody;
import com.ak.zanjiahealth.module.bean.doctorbean.captainCancelSignBody;
import com.ak.zanjiahealth.module.bean.doctorbean.doctorModifyUserExtendInfoBody;
import com.ak.zanjiahealth.module.bean.familysignbean.GetLastSignIdByResidentIdBody;
import com.ak.zanjiahealth.module.bean.familysignbean.GetSignByResidentIdBean;
import com.ak.zanjiahealth.module.bean.familysignbean.GetSignByResidentIdBody;
import com.ak.zanjiahealth.module.bean.familysignbean.GetSignNeedImgBody;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryPageBean;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryPageBody;
import com.ak.zanjiahealth.module.bean.healthbean.GetParameterBody;
import com.ak.zanjiahealth.module.bean.pharmacybean.MenuByRoleBean;
import com.github.lazylibrary.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The resident detail's requests. The role menu, the excluded menu codes and the certificate
 * check are the home tab's own requests, made through a HomePresenter of this screen.
 */
public class PatientDetailPresenter extends CommonPresenter<PatientDetailContract.View> implements PatientDetailContract.Presenter {
    /** The system parameter that says whether a resident's packages are converted ("2"). */
    static final String PACK_CONVERSION_PARAMETER = "service_pack_conversion";

    /**
     * Built once in the constructor from the injected Retrofit; every request except the three
     * delegated ones goes through it.
     */
    private final IServiceAPI serviceAPI;
    /**
     * Handles getMenuByRole, checkCertificateIsValid and getParameter for this screen, and is
     * detached together with this presenter.
     */
    private final HomePresenter homePresenter;

    @Inject
    public PatientDetailPresenter(Context mContext, Retrofit retrofit, HomePresenter homePresenter) {
        this.mContext = mContext;
        this.serviceAPI = retrofit.create(IServiceAPI.class);
        this.homePresenter = homePresenter;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Detaching the HomePresenter as well means the requests started through the three
        // delegating methods are released with this screen too, not left with that presenter.
        homePresenter.detachView();
    }

    private Map<String, Object> headers() {
        // The token is read from the saved login on each call, so a request carries the token that
        // is current when it is made.
        return HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
    }

    /** Runs the request on io, delivers on the main thread and keeps it until the view detaches. */
    private <T> Subscription run(Observable<com.ak.commonlibrary.rxandroid.HttpResult<T>> call, SubscriberNetWork<T> subscriber) {
        // HttpResultFunc turns each HttpResult<T> into the T the subscriber takes. The call runs
        // and is unsubscribed on the io scheduler, and the subscriber's callbacks run on the main
        // thread, so they may update views.
        Subscription s = call.map(new HttpResultFunc<T>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        // Registered with the presenter so it can be released on detach; the same Subscription is
        // also returned so a caller can cancel a single request early.
        addSubscription(s);
        return s;
    }

    @Override
    public Subscription doctorGetPatientInfo(String residentId, SubscriberNetWork<GetSignByResidentIdBean> subscriberNetWork) {
        GetSignByResidentIdBody body = new GetSignByResidentIdBody();
        body.residentId = residentId;
        return run(serviceAPI.doctorGetPatientInfo(body, headers()), subscriberNetWork);
    }

    /**
     * Saves the resident's medical-insurance type (editFdsResidentRec): the activity passes the
     * dictionary value and its code.
     */
    @Override
    public Subscription doctorModifyPatientFaceImgUrl(String residentId, String insuranceName, String insuranceCode, SubscriberNetWork<String> subscriberNetWork) {
        doctorModifyUserExtendInfoBody body = new doctorModifyUserExtendInfoBody();
        // The token travels in the body as well as in the headers, and id and residentId both
        // carry the resident id.
        body.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        body.id = residentId;
        body.residentId = residentId;
        body.medicalInsuranceName = insuranceName;
        body.medicalInsuranceCode = insuranceCode;
        return run(serviceAPI.doctorModifyPatientFaceImgUrl(body, headers()), subscriberNetWork);
    }

    @Override
    public Subscription queryPage(SubscriberNetWork<QueryPageBean> subscriberNetWork, String residentId, String personType,
                                  String signId, String flag) {
        // The activity passes the resident, its crowd codes, its current signing and the
        // conversion parameter.
        QueryPageBody body = new QueryPageBody();
        body.residentId = residentId;
        body.personType = personType;
        body.signId = signId;
        body.flag = flag;
        return run(serviceAPI.queryPage(body, headers()), subscriberNetWork);
    }

    @Override
    public Subscription captainCancelSign(String residentId, SubscriberNetWork<String> subscriberNetWork) {
        captainCancelSignBody body = new captainCancelSignBody();
        body.residentId = residentId;
        return run(serviceAPI.captainCancelSign(body, headers()), subscriberNetWork);
    }

    @Override
    public Subscription getLastSignIdByResidentId(String residentId, SubscriberNetWork<Object> subscriberNetWork) {
        GetLastSignIdByResidentIdBody body = new GetLastSignIdByResidentIdBody();
        body.residentId = residentId;
        return run(serviceAPI.getLastSignIdByResidentId(body, headers()), subscriberNetWork);
    }

    /** Removes one service package record. */
    @Override
    public Subscription packRec(SubscriberNetWork<Object> subscriberNetWork, String packRecId) {
        // packRec sends a plain map rather than a body class; its only key is "id", holding the
        // package record's id.
        Map<String, Object> map = new HashMap<>();
        map.put("id", packRecId);
        return run(serviceAPI.packRec(map, headers()), subscriberNetWork);
    }

    @Override
    public Subscription isResidentOfReferral(String userId, SubscriberNetWork<Object> subscriberNetWork) {
        // The referral check reuses the sign-lookup body class and puts the user id into its
        // residentId field.
        GetSignByResidentIdBody body = new GetSignByResidentIdBody();
        body.residentId = userId;
        return run(serviceAPI.isResidentOfReferral(body, headers()), subscriberNetWork);
    }

    /** Whether the signing still needs its signed image; the activity passes the signing id. */
    @Override
    public Subscription getSignNeedImg(SubscriberNetWork<Object> subscriberNetWork, String signId) {
        GetSignNeedImgBody body = new GetSignNeedImgBody();
        // Only the signing id is sent; this body carries no resident id.
        body.signId = signId;
        return run(serviceAPI.getSignNeedImg(body, headers()), subscriberNetWork);
    }

    @Override
    public Subscription getMenuByRole(SubscriberNetWork<List<MenuByRoleBean>> subscriberNetWork) {
        return homePresenter.getMenuByRole(subscriberNetWork);
    }

    @Override
    public Subscription checkCertificateIsValid(String idNumber, SubscriberNetWork<CafindByUidBean> CafindByUidBeanSubscriberNetWork) {
        return homePresenter.checkCertificateIsValid(idNumber, CafindByUidBeanSubscriberNetWork);
    }

    @Override
    public Subscription findByDictName(SubscriberNetWork<List<DictBean>> subscriberNetWork, String dictKey) {
        DictBody body = new DictBody();
        body.dictName = dictKey;
        // The token goes into the body as well as the headers. findByDictName also takes the
        // headers first and the body second, the reverse of every other service call here.
        body.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        return run(serviceAPI.findByDictName(headers(), body), subscriberNetWork);
    }

    /** The menu codes excluded in the doctor's area ("exclude_menu_code"). */
    public Subscription getParameter(SubscriberNetWork<Object> subscriberNetWork) {
        // This method is not declared by the contract interface (it has no @Override), nor are the
        // two parameter lookups or the conversion and refresh calls below. A caller needs the
        // concrete presenter type to reach them.
        return homePresenter.getParameter(subscriberNetWork);
    }

    /** The package conversion parameter for the doctor's area. */
    public Subscription sysParameterDictgetParameter(SubscriberNetWork<Object> subscriberNetWork) {
        GetParameterBody body = new GetParameterBody();
        body.owner = "ZJ-PUB-D";
        body.parameterName = PACK_CONVERSION_PARAMETER;
        // allotType "1" goes with the area code below; sysParameterDictgetParameter9 sends "9"
        // with the organisation code instead, with the same owner and parameter name.
        body.allotType = "1";
        String areaCode = UserDoctorBean.getUserDoctorBean(mContext).getAreaCode();
        // Only the first six characters of the doctor's area code are sent: "12345678" becomes
        // "123456", "1234" stays "1234", and a blank area code sends an empty allotCode.
        body.allotCode = StringUtils.isBlank(areaCode) ? "" : areaCode.length() > 6 ? areaCode.substring(0, 6) : areaCode;
        return run(serviceAPI.sysParameterDictgetParameter(body, headers()), subscriberNetWork);
    }

    /** The same parameter as set for the doctor's organisation. */
    public Subscription sysParameterDictgetParameter9(SubscriberNetWork<Object> subscriberNetWork) {
        GetParameterBody body = new GetParameterBody();
        body.owner = "ZJ-PUB-D";
        body.parameterName = PACK_CONVERSION_PARAMETER;
        body.allotType = "9";
        String orgCode = UserDoctorBean.getUserDoctorBean(mContext).getOrgCode();
        // A missing organisation code is sent as an empty string. Unlike the area code, it is sent
        // in full, with no cut to six characters.
        body.allotCode = orgCode == null ? "" : orgCode;
        return run(serviceAPI.sysParameterDictgetParameter(body, headers()), subscriberNetWork);
    }

    /**
     * Sends the resident, its signing id and flag to the conversion service; all three are passed
     * through as given.
     */
    public Subscription servicePackConversion(SubscriberNetWork<Object> subscriberNetWork, String residentId, String signId, String flag) {
        ServicePackConversionBody body = new ServicePackConversionBody();
        body.residentId = residentId;
        body.signId = signId;
        body.flag = flag;
        return run(serviceAPI.servicePackConversion(body, headers()), subscriberNetWork);
    }

    /**
     * Takes the same three values as servicePackConversion and also sends the organisation code
     * and the person-type list, which goes into the body as the given list object.
     */
    public Subscription gxservicePackRefresh(SubscriberNetWork<Object> subscriberNetWork, String orgCode, String residentId,
                                             String signId, String flag, List<String> personTypeList) {
        GxservicePackRefreshBody body = new GxservicePackRefreshBody();
        body.orgCode = orgCode;
        body.residentId = residentId;
        body.signId = signId;
        body.flag = flag;
        body.personTypeList = personTypeList;
        return run(serviceAPI.gxservicePackRefresh(body, headers()), subscriberNetWork);
    }
}
