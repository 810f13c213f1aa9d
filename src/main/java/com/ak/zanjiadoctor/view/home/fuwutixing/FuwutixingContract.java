/*
 * Declares the presenter calls behind the service-reminder screen: dictionary entries by type, the
 * doctor's teams, one team's members, and a paged, sorted, searchable reminder list. Each call
 * hands its result to the given subscriber and returns the subscription. The view adds nothing to
 * the common view.
 */
package com.ak.zanjiadoctor.view.home.fuwutixing;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.ICommonPresenter;
import com.ak.commonlibrary.view.base.ICommonView;
import com.ak.zanjiahealth.module.bean.DoctorTeamItemBean;
import com.ak.zanjiahealth.module.bean.FuWuTiXingBean;
import com.ak.zanjiahealth.module.bean.allbasebean.DictBean;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryTeamInfoByDoctorIdBean;

import java.util.List;

import rx.Subscription;

/**
 * Service reminders, filtered by crowd type, team and team member.
 */
public interface FuwutixingContract {
    interface Presenter extends ICommonPresenter<View> {
        Subscription findByDictName(SubscriberNetWork<List<DictBean>> subscriberNetWork, String type);

        /**
         * Every filter and paging value travels as a string, so page numbers are passed already
         * formatted.
         */
        Subscription getRemindList(String teamid, String doctorId, String type, String sortFlag, String searchText, String pageIndex, String pageSize, SubscriberNetWork<FuWuTiXingBean> subscriberNetWork);

        Subscription getMyTeams(SubscriberNetWork<QueryTeamInfoByDoctorIdBean> subscriberNetWork);

        Subscription getDoctorTeamMemberList(String teamCode, String pageIndex, String pageSize, SubscriberNetWork<DoctorTeamItemBean> subscriberNetWork);
    }

    interface View extends ICommonView<Presenter> {
    }
}
