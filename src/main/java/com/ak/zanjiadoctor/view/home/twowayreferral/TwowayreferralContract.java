package com.ak.zanjiadoctor.view.home.twowayreferral;

import com.ak.commonlibrary.view.base.ICommonPresenter;
import com.ak.commonlibrary.view.base.ICommonView;

/**
 * The referral hub: its view and presenter, typed against each other.
 */
public interface TwowayreferralContract {

    interface View extends ICommonView<Presenter> {
    }

    interface Presenter extends ICommonPresenter<View> {
    }
}
