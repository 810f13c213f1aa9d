package com.ak.zanjiadoctor.view.home.homemain;

import com.ak.zanjiahealth.module.bean.pharmacybean.MenuByRoleBean;

import java.util.List;

/**
 * Home tab menu cells of the 健康管理服务 grid (group doctor-home-servicem): the same cells as
 * HomeControlMenuAdapter's.
 */
public class HomeControlFuwuMenuAdapter extends HomeControlMenuAdapter {

    public HomeControlFuwuMenuAdapter(List<MenuByRoleBean.ChildMenuListBean> data) {
        super(data);
    }
}
