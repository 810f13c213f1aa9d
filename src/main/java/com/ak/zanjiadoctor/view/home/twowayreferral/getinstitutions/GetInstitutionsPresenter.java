/*
 * Presenter with no logic of its own; its injectable constructor stores the supplied Context in
 * the mContext field it inherits from CommonPresenter.
 */
package com.ak.zanjiadoctor.view.home.twowayreferral.getinstitutions;

import android.content.Context;

import com.ak.commonlibrary.view.base.CommonPresenter;

import javax.inject.Inject;

public class GetInstitutionsPresenter extends CommonPresenter<GetInstitutionsContact.View>
        implements GetInstitutionsContact.Presenter {

    @Inject
    public GetInstitutionsPresenter(Context mContext) {
        this.mContext = mContext;
    }
}
