/*
 * Declares the picker screen's view and presenter pair. The view adds nothing to ICommonView, and
 * the presenter offers one request for each list the picker shows, each answering through the
 * given subscriber.
 */
package com.ak.zanjiadoctor.view.user.doctorteam.xzbase;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.ICommonPresenter;
import com.ak.commonlibrary.view.base.ICommonView;
import com.ak.zanjiahealth.module.bean.DoctorTeamBean;
import com.ak.zanjiahealth.module.bean.DoctorTeamItemBean;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryTeamInfoByDoctorIdBean;

import rx.Subscription;

/**
 * The transfer's picker: the doctor's teams, a team's members, the referral organisations and
 * an organisation's teams.
 */
public interface XzReferralContract {

    interface View extends ICommonView<Presenter> {
    }

    interface Presenter extends ICommonPresenter<View> {
        /**
         * Unlike the other methods, this returns no Subscription, so the caller cannot cancel this
         * request on its own.
         */
        void getMyTeams(SubscriberNetWork<QueryTeamInfoByDoctorIdBean> subscriberNetWork);

        Subscription getDoctorTeamMemberListWithSignCount(String teamCode, String pageIndex, String pageSize, SubscriberNetWork<DoctorTeamItemBean> subscriberNetWork);

        Subscription getReferralOrg(SubscriberNetWork<Object> subscriberNetWork);

        /**
         * Page numbers are int here, while getDoctorTeamMemberListWithSignCount takes them as
         * text.
         */
        Subscription getData(String orgCode, int pageIndex, int pageSize, SubscriberNetWork<DoctorTeamBean> subscriberNetWork);

        Subscription getReferralsOrg(String orgCode, SubscriberNetWork<Object> subscriberNetWork);
    }
}
