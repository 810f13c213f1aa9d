/*
 * The presenter serves two lists synchronously (menus and info) and fetches everything else over
 * the network. The network calls cover marking a message read, workload counters, teams, followed
 * patients, courses, the doctor record, a certificate check, QR building, role menus, referral
 * authorization, an organization lookup, other accounts and the auto-renew setting. The view adds
 * only a failure callback to the common view.
 */
package com.ak.zanjiadoctor.view.home.homemain;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.ICommonPresenter;
import com.ak.commonlibrary.view.base.ICommonView;
import com.ak.zanjiadoctor.module.bean.HomeInfoBean;
import com.ak.zanjiahealth.module.bean.DoctorAttentionPatient;
import com.ak.zanjiahealth.module.bean.QrBuildBean;
import com.ak.zanjiahealth.module.bean.QrBuildBody;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.VideoListBean;
import com.ak.zanjiahealth.module.bean.ZJMenu;
import com.ak.zanjiahealth.module.bean.doctorbean.CafindByUidBean;
import com.ak.zanjiahealth.module.bean.doctorbean.GetOtherAccountBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.AuthorizeBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.FindByZjjkOrgCodeBean;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryTeamInfoByDoctorIdBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.MenuByRoleBean;
import com.google.gson.JsonObject;

import java.util.List;

import rx.Subscription;

/**
 * Home tab (doctor's workbench): the requests HomePresenter makes for HomeFragment2. Each call
 * delivers its result to the given subscriber and returns the subscription.
 */
public interface HomeContract {

    interface View extends ICommonView<Presenter> {
        /**
         * Lets the presenter hand a failure message to the view.
         */
        void onFail(String errorInfo);
    }

    interface Presenter extends ICommonPresenter<View> {
        /**
         * Unlike the network calls, this method and getInfo return their lists directly, with no
         * subscriber.
         */
        List<ZJMenu> getUserMenu();

        List<HomeInfoBean> getInfo();

        Subscription setReadMsg(String msgId, SubscriberNetWork<String> subscriberNetWork);

        /** The to-do counters (signTodo/count). */
        Subscription doctorWorkLoad(SubscriberNetWork<JsonObject> subscriberNetWork);

        Subscription getMyTeams(SubscriberNetWork<QueryTeamInfoByDoctorIdBean> subscriberNetWork);

        /**
         * Paging here takes ints, while getCourseList takes strings.
         */
        Subscription getAttentionPatientList(int pageIndex, int pageSize, SubscriberNetWork<DoctorAttentionPatient> subscriberNetWork);

        Subscription getCourseList(String pageIndex, String pageSize, SubscriberNetWork<VideoListBean> subscriberNetWork);

        /** The doctor's record, with today's sign, perform and renew counts. */
        Subscription getJuese(SubscriberNetWork<UserDoctorBean> subscriberNetWork);

        /**
         * Looks up the certificate record for the given openId.
         */
        Subscription checkCertificateIsValid(String openId, SubscriberNetWork<CafindByUidBean> subscriberNetWork);

        Subscription qrbuild(QrBuildBody mQrBuildBody, SubscriberNetWork<QrBuildBean> subscriberNetWork);

        Subscription getMenuByRole(SubscriberNetWork<List<MenuByRoleBean>> subscriberNetWork);

        /**
         * Department and organization codes, name and ID-card number are all passed as plain
         * strings.
         */
        Subscription authorize(String deptcode, String orgcode, String name, String idCardNo, SubscriberNetWork<AuthorizeBean> subscriberNetWork);

        Subscription findByZjjkOrgCode(String orgcode, SubscriberNetWork<FindByZjjkOrgCodeBean> subscriberNetWork);

        Subscription getOtherAccount(String proFlag, SubscriberNetWork<GetOtherAccountBean> subscriberNetWork);

        /**
         * The result type is Object, so the caller has to interpret the reply itself.
         */
        Subscription isAutoRenewOrg(SubscriberNetWork<Object> subscriberNetWork);
    }
}
