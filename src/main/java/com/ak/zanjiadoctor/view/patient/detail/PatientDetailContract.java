/*
 * Defines the view and presenter pair for the patient detail screen. Each presenter method starts
 * one request and hands back a Subscription the caller can hold and cancel, while the result or
 * error is delivered to the SubscriberNetWork passed in. No call order between the methods is
 * declared here.
 */
package com.ak.zanjiadoctor.view.patient.detail;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.ICommonPresenter;
import com.ak.commonlibrary.view.base.ICommonView;
import com.ak.zanjiahealth.module.bean.allbasebean.DictBean;
import com.ak.zanjiahealth.module.bean.doctorbean.CafindByUidBean;
import com.ak.zanjiahealth.module.bean.familysignbean.GetSignByResidentIdBean;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryPageBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.MenuByRoleBean;

import java.util.List;

import rx.Subscription;

public interface PatientDetailContract {

    /**
     * Adds nothing beyond the common view contract, which ties the view to this Presenter type.
     */
    interface View extends ICommonView<Presenter> {

    }

    /**
     * Each request method returns as soon as the request starts; the data arrives only through its
     * subscriber argument.
     */
    interface Presenter extends ICommonPresenter<View> {

        /**
         * 根据residentId查询居民信息
         */
        Subscription doctorGetPatientInfo(String residentId, SubscriberNetWork<GetSignByResidentIdBean> subscriberNetWork);

        /**
         * 上传居民的人脸信息
         */
        Subscription doctorModifyPatientFaceImgUrl(String residentId, String insuranceName, String insuranceCode, SubscriberNetWork<String> subscriberNetWork);

        /**
         * Takes the subscriber first and four string filters after it, unlike the methods that
         * take the resident id first.
         */
        Subscription queryPage(SubscriberNetWork<QueryPageBean> subscriberNetWork, String residentId, String personType,
                               String signId, String flag);

        /**
         * 解约
         */
        Subscription captainCancelSign(String residentId, SubscriberNetWork<String> subscriberNetWork);

        /**
         * Takes the resident's id.
         */
        Subscription getLastSignIdByResidentId(String residentId, SubscriberNetWork<Object> subscriberNetWork);

        /**
         * Subscriber first, then a single pack record id.
         */
        Subscription packRec(SubscriberNetWork<Object> subscriberNetWork, String packRecId);

        /**
         * Keyed by a user id, not a resident id.
         */
        Subscription isResidentOfReferral(String userId, SubscriberNetWork<Object> subscriberNetWork);

        /**
         * Subscriber first, then a sign id.
         */
        Subscription getSignNeedImg(SubscriberNetWork<Object> subscriberNetWork, String signId);

        // 获取功能

        Subscription getMenuByRole(SubscriberNetWork<List<MenuByRoleBean>> subscriberNetWork);

        /**
         * Takes an id number and delivers the lookup result as a CafindByUidBean.
         */
        Subscription checkCertificateIsValid(String idNumber, SubscriberNetWork<CafindByUidBean> CafindByUidBeanSubscriberNetWork);

        /**
         * Takes the subscriber, then the dictionary key to look up.
         */
        Subscription findByDictName(SubscriberNetWork<List<DictBean>> subscriberNetWork, String dictKey);
    }
}
