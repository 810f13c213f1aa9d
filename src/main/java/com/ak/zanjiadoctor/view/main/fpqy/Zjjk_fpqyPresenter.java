/*
 * The presenter adds no logic; its injected constructor only stores the activity in the inherited
 * mContext field.
 */
package com.ak.zanjiadoctor.view.main.fpqy;

import com.ak.commonlibrary.view.base.CommonPresenter;

import javax.inject.Inject;

public class Zjjk_fpqyPresenter extends CommonPresenter<Zjjk_fpqyContract.View> implements Zjjk_fpqyContract.Presenter{
    @Inject
    public Zjjk_fpqyPresenter(Zjjk_fpqyActivity mContext) {
        this.mContext = mContext;
    }
}
