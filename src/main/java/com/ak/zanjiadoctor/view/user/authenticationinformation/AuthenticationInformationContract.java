package com.ak.zanjiadoctor.view.user.authenticationinformation;

import com.ak.commonlibrary.view.base.ICommonPresenter;
import com.ak.commonlibrary.view.base.ICommonView;

import java.io.File;

/**
 * The doctor's certification details: certificate pictures are uploaded one at a time.
 */
public interface AuthenticationInformationContract {

    interface View extends ICommonView<Presenter> {
    }

    interface Presenter extends ICommonPresenter<View> {
        void upload(File file);
    }
}
