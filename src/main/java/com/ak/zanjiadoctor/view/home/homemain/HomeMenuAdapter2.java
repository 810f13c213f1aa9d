package com.ak.zanjiadoctor.view.home.homemain;

import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.commonlibrary.widget.imageloader.ImageLoaderUtil;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.utils.FontSize;
import com.ak.zanjiahealth.module.bean.pharmacybean.MenuByRoleBean;
import com.ak.zanjiahealth.utils.FileUrlUtil;

import java.util.List;

/**
 * Home tab menu cells of the 快捷菜单 (top grid, group doctor-home-top): the menu's icon and name, and
 * a red dot while the item needs attention (needRed).
 */
public class HomeMenuAdapter2 extends AutoQuickAdapter<MenuByRoleBean.ChildMenuListBean, AutoViewHolder> {

    public HomeMenuAdapter2(List<MenuByRoleBean.ChildMenuListBean> data) {
        super(R.layout.item_home_menu_top, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, MenuByRoleBean.ChildMenuListBean item) {
        TextView name = helper.getView(R.id.home_menu_name);
        name.setText(item.getMenuName() != null ? item.getMenuName() : "");
        FontSize.setViewSizeadapter(mContext, name, 12, 3);
        ImageView icon = helper.getView(R.id.home_menu_icon);
        ImageLoaderUtil.getInstance().loadImage(mContext, ImageLoaderUtil.getBuilder(
                FileUrlUtil.getUrl(item.getmenuIcon() != null ? item.getmenuIcon() : ""), icon, R.mipmap.home_menu_default, 0));
        helper.setVisible(R.id.home_menu_red, item.getNeedRed());
    }
}
