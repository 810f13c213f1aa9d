/*
 * Declares the contract between the patient view and its presenter. The view adds nothing to
 * ICommonView. The presenter exposes two local list builders and six network calls. Each network
 * call takes a SubscriberNetWork that receives the typed result and returns the Subscription, so
 * the caller can cancel it.
 */
package com.ak.zanjiadoctor.view.patient;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.ICommonPresenter;
import com.ak.commonlibrary.view.base.ICommonView;
import com.ak.zanjiadoctor.module.bean.HomeInfoBean;
import com.ak.zanjiahealth.module.bean.DoctorTeamItemBean;
import com.ak.zanjiahealth.module.bean.LvyueTiXingBean;
import com.ak.zanjiahealth.module.bean.PatientNewBean;
import com.ak.zanjiahealth.module.bean.ZJMenu;
import com.ak.zanjiahealth.module.bean.allbasebean.DictBean;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryTeamInfoByDoctorIdBean;

import java.util.List;

import rx.Subscription;

/**
 * Only groups the two nested interfaces; it has no members of its own.
 */
public interface PatientContract {


    /**
     * Empty: the view needs only what ICommonView<Presenter> declares.
     */
    interface View extends ICommonView<Presenter> {

    }

    /**
     * Implemented by PatientPresenter, which adds two more request methods that are not declared
     * here.
     */
    interface Presenter extends ICommonPresenter<View> {
        /**
         * Returns synchronously with no network call; PatientPresenter builds a fresh list each
         * time.
         */
        List<ZJMenu> getUserMenu();

        List<HomeInfoBean> getInfo();

        /**
         * 获取所有的签约团队信息
         *
         * @param mSubscriberNetWork
         */
        Subscription getMyTeams(final SubscriberNetWork<QueryTeamInfoByDoctorIdBean> mSubscriberNetWork);


        /**
         * 根据医生获取签约人列表
         *
         * @param teamId
         * @param docotrId
         * @param papersonType
         */
        Subscription getSignResidentList(String teamId, String docotrId, String pageIndex, String pageSize, String papersonType, final SubscriberNetWork<PatientNewBean> mSubscriberNetWork);


        /**
         * 查询团队下面所有成员信息列表
         *
         * @param teamCode
         * @param mSubscriberNetWork
         */
        Subscription getDoctorTeamMemberList(String teamCode, String pageIndex, String pageSize, final SubscriberNetWork<DoctorTeamItemBean> mSubscriberNetWork);


        /**
         * 获健康标签
         *
         * @param mSubscriberNetWork
         * @param type
         */
        Subscription findByDictName(final SubscriberNetWork<List<DictBean>> mSubscriberNetWork, String type);

        /**
         * 获取随访任务信息
         *
         * @param mSubscriberNetWork
         */
        Subscription getRemindList(String teamid, String doctorId, String timeStart, String timeEnd, String sortFlag, String memberTypeCodeList, String searchText, String pageIndex, String pageSize, final SubscriberNetWork<LvyueTiXingBean> mSubscriberNetWork);


        /**
         * 更新下次履约时间
         *
         * @param mSubscriberNetWork
         * @param signId
         */
        Subscription updateNextPerformeTime(final SubscriberNetWork<Object> mSubscriberNetWork, String signId);


    }

}
