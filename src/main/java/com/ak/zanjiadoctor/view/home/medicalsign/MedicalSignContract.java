/*
 * Each of the four presenter calls takes a subscriber and returns a Subscription: fetch the
 * unsigned list, sign one by number, sign a list together, and look up the certificate record for
 * an openId. The view adds nothing to the common view.
 */
package com.ak.zanjiadoctor.view.home.medicalsign;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.ICommonPresenter;
import com.ak.commonlibrary.view.base.ICommonView;
import com.ak.zanjiahealth.module.bean.MedicalSignBean;
import com.ak.zanjiahealth.module.bean.doctorbean.CafindByUidBean;

import java.util.List;

import rx.Subscription;

/**
 * Prescriptions awaiting the doctor's CA signature: list, sign one, sign all.
 */
public interface MedicalSignContract {
    interface Presenter extends ICommonPresenter<View> {
        Subscription getUnCaRecipeList(SubscriberNetWork<List<MedicalSignBean.ListBean>> subscriberNetWork);

        Subscription singleCaRecipe(String recipeNo, SubscriberNetWork<String> subscriberNetWork);

        /**
         * The list holds the id of each prescription to sign in this one request.
         */
        Subscription oneKeyCaRecipe(List<String> list, SubscriberNetWork<String> subscriberNetWork);

        Subscription checkCertificateIsValid(String openId, SubscriberNetWork<CafindByUidBean> subscriberNetWork);
    }

    interface View extends ICommonView<Presenter> {
    }
}
