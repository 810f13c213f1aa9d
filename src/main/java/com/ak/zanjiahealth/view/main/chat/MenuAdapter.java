/*
 * Shows the chat menu items in the item_chat_menu layout, one row per MenuItemBean. convert sets
 * the icon and the name on each reused holder.
 */
package com.ak.zanjiahealth.view.main.chat;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.module.bean.MenuItemBean;

import java.util.List;

/** The chat's "more" menu: each entry's icon and name. */
public class MenuAdapter extends AutoQuickAdapter<MenuItemBean, AutoViewHolder> {

    public MenuAdapter(List<MenuItemBean> data) {
        super(R.layout.item_chat_menu, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, MenuItemBean item) {
        // getIcon must be a drawable resource id, since setImageResource takes one.
        helper.setImageResource(R.id.iv_menu_icon, item.getIcon());
        helper.setText(R.id.tv_menu_name, item.getName());
    }
}
