package com.ak.zanjiadoctor.view.message;

import com.ak.commonlibrary.view.base.ICommonPresenter;
import com.ak.commonlibrary.view.base.ICommonView;

/**
 * The message centre (AllMessageFragment). It reads everything through ImSingleBean, so its
 * presenter asks for nothing.
 */
public interface AllMessageContract {

    interface View extends ICommonView<Presenter> {
        void onFail(String errorInfo);
    }

    interface Presenter extends ICommonPresenter<View> {
    }
}
