package com.ak.zanjiadoctor.view.home.homemain;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.module.bean.pharmacybean.MenuByRoleBean;

import java.util.List;

/**
 * Home tab menu cells of the 快捷菜单 (top grid, group doctor-home-top): HomeControlMenuAdapter's cells
 * in the top grid's layout.
 */
public class HomeMenuAdapter2 extends HomeControlMenuAdapter {

    public HomeMenuAdapter2(List<MenuByRoleBean.ChildMenuListBean> data) {
        super(R.layout.item_home_menu_top, data);
    }
}
