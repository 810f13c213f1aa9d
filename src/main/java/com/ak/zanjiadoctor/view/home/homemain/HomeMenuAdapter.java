/*
 * Fills each item_home_menu cell from a SignPatientItemBean. The name is sized through FontSize,
 * the icon loads through the image loader with a default image, and the corner mark's visibility
 * follows the item's flag.
 */
package com.ak.zanjiadoctor.view.home.homemain;

import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.commonlibrary.widget.imageloader.ImageLoaderUtil;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.utils.FontSize;
import com.ak.zanjiahealth.module.bean.SignPatientItemBean;
import com.ak.zanjiahealth.utils.FileUrlUtil;

import java.util.List;

/**
 * Menu cells of the resident detail screen: the item's icon and name, with the corner mark while
 * showyoushangjiao is set.
 */
public class HomeMenuAdapter extends AutoQuickAdapter<SignPatientItemBean, AutoViewHolder> {

    public HomeMenuAdapter(List<SignPatientItemBean> data) {
        super(R.layout.item_home_menu, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, SignPatientItemBean item) {
        TextView name = helper.getView(R.id.home_menu_name);
        name.setText(item.getItemName() != null ? item.getItemName() : "");
        FontSize.setViewSizeadapter(mContext, name, 12, 3);
        ImageView icon = helper.getView(R.id.home_menu_icon);
        // A null image path reaches FileUrlUtil.getUrl as an empty string; home_menu_default is
        // passed as the loader's default image.
        ImageLoaderUtil.getInstance().loadImage(mContext, ImageLoaderUtil.getBuilder(
                FileUrlUtil.getUrl(item.getItemImg() != null ? item.getItemImg() : ""), icon, R.mipmap.home_menu_default, 0));
        // The corner mark reuses the view id home_menu_red.
        helper.setVisible(R.id.home_menu_red, item.showyoushangjiao);
    }
}
