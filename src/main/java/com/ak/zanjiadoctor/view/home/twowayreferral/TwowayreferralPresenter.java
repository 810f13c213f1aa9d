package com.ak.zanjiadoctor.view.home.twowayreferral;

import android.content.Context;

import com.ak.commonlibrary.view.base.CommonPresenter;

import javax.inject.Inject;

/**
 * The referral hub's presenter; the hub's tiles are fixed, so it asks the server nothing.
 */
public class TwowayreferralPresenter extends CommonPresenter<TwowayreferralContract.View>
        implements TwowayreferralContract.Presenter {

    @Inject
    public TwowayreferralPresenter(Context mContext) {
        this.mContext = mContext;
    }
}
