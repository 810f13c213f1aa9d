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
 * Home tab menu cells of the 扶助管理服务 grid (group doctor-home-fzjc): the menu's icon and name, and a
 * red dot while the item needs attention (needRed).
 */
public class HomeControlMenuAdapter extends AutoQuickAdapter<MenuByRoleBean.ChildMenuListBean, AutoViewHolder> {

    public HomeControlMenuAdapter(List<MenuByRoleBean.ChildMenuListBean> data) {
        this(R.layout.item_home_menu, data);
    }

    /** The same cells in another layout with the same ids. */
    protected HomeControlMenuAdapter(int layoutResId, List<MenuByRoleBean.ChildMenuListBean> data) {
        super(layoutResId, data);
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
