package com.ak.zanjiadoctor.view.main.qrlist;

import com.ak.commonlibrary.view.base.ICommonPresenter;
import com.ak.commonlibrary.view.base.ICommonView;
import com.ak.zanjiahealth.module.bean.ZJMenu;

import java.util.List;

/**
 * What a doctor can do for a scanned resident.
 */
public interface QRListContract {
    interface Presenter extends ICommonPresenter<View> {
        List<ZJMenu> getUserMenu();
    }

    interface View extends ICommonView<Presenter> {
    }
}
