/*
 * Pairs a View contract and a Presenter contract that refer to each other through the common base
 * interfaces; neither adds methods of its own.
 */
package com.ak.zanjiadoctor.view.home.twowayreferral.getinstitutions;

import com.ak.commonlibrary.view.base.ICommonPresenter;
import com.ak.commonlibrary.view.base.ICommonView;

public interface GetInstitutionsContact {

    interface View extends ICommonView<Presenter> {

    }

    interface Presenter extends ICommonPresenter<View> {

    }
}
