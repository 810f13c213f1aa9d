/*
 * Defines what the "My" tab's view and presenter offer each other. The view receives a photo uri
 * to show and a failure message. The presenter returns the user menu directly and starts three
 * network requests, each answering through the caller's subscriber and returning a Subscription
 * that can be cancelled.
 */
package com.ak.zanjiadoctor.view.user;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.ICommonPresenter;
import com.ak.commonlibrary.view.base.ICommonView;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.ZJMenu;
import com.ak.zanjiahealth.module.bean.pharmacybean.MenuByRoleBean;

import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * The "My" tab: the doctor's record, the role menu and edits of the introduction and speciality.
 */
public interface UserInfoContract {

    interface View extends ICommonView<Presenter> {
        void updatePhoto(String uri);

        void onFail(String fail);
    }

    interface Presenter extends ICommonPresenter<View> {
        /**
         * getUserMenu is the only member that answers directly with a list rather than through a
         * subscriber.
         */
        List<ZJMenu> getUserMenu();

        Subscription modifyDoctorExtendInfo(Map<String, Object> updateMap, SubscriberNetWork<String> subscriberNetWork);

        Subscription getDoctorExtendInfoWithDrugStore(SubscriberNetWork<UserDoctorBean> subscriberNetWork);

        Subscription getMenuByRole(SubscriberNetWork<List<MenuByRoleBean>> subscriberNetWork);
    }
}
