/*
 * Presenter that Dagger builds with the QRListActivity as its context and keeps in the inherited
 * mContext. getUserMenu returns four fixed ZJMenu entries, each with the same error_icon drawable,
 * a Chinese label and a menu key string; no network or storage is involved.
 */
package com.ak.zanjiadoctor.view.main.qrlist;

import com.ak.commonlibrary.view.base.CommonPresenter;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.di.ActivityScoped;
import com.ak.zanjiahealth.module.bean.ZJMenu;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScoped
public class QRListPresenter extends CommonPresenter<QRListContract.View> implements QRListContract.Presenter {
    @Inject
    public QRListPresenter(QRListActivity context) {
        mContext = context;
    }

    @Override
    public List<ZJMenu> getUserMenu() {
        // A new list is built on each call, so a caller that changes it does not affect later
        // calls.
        List<ZJMenu> list = new ArrayList<>();
        list.add(new ZJMenu(R.drawable.error_icon, "药品处方", "MENU_FRAGMENT_USER_PRESCRIPTION"));
        list.add(new ZJMenu(R.drawable.error_icon, "健康档案", "MENU_FRAGMENT_USER_HEALTH_RECORD"));
        list.add(new ZJMenu(R.drawable.error_icon, "我的优惠券", "MENU_FRAGMENT_USER_COUPON"));
        list.add(new ZJMenu(R.drawable.error_icon, "消息中心", "MENU_FRAGMENT_USER_MESSAGE"));
        return list;
    }
}
