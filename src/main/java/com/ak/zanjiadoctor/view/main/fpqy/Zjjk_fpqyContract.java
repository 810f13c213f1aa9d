/*
 * Pairs an empty Presenter interface and an empty View interface, each typed on the other through
 * the common base interfaces.
 */
package com.ak.zanjiadoctor.view.main.fpqy;

import com.ak.commonlibrary.view.base.ICommonPresenter;
import com.ak.commonlibrary.view.base.ICommonView;

public interface Zjjk_fpqyContract {
    interface Presenter extends ICommonPresenter<View> {

    }
    interface View extends ICommonView<Presenter> {

    }
}
