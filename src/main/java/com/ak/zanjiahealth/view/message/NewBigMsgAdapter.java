/*
 * Binds each Bigmodlehasnewschat to item_new_big_msg. convert picks the name and unread count from
 * the bean that the item's type selects. It then fills the name, the last text, the formatted time
 * and an unread badge.
 */
package com.ak.zanjiahealth.view.message;

import android.text.TextUtils;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.module.bean.Bigmodlehasnewschat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A row of the message centre: a dialogue (type 1: the other side's name and unread count) or a
 * message box (type 2: the box name and its unread count), with the last text and its time.
 */
public class NewBigMsgAdapter extends AutoQuickAdapter<Bigmodlehasnewschat, AutoViewHolder> {

    public NewBigMsgAdapter(List<Bigmodlehasnewschat> data) {
        super(R.layout.item_new_big_msg, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, Bigmodlehasnewschat item) {
        // These defaults stand when the type is neither 1 nor 2 or its bean is null, giving an
        // empty name and a hidden badge.
        String name = "";
        int unread = 0;
        if (item.getType() == 1 && item.imbean != null) {
            name = item.imbean.getName();
            try {
                // Empty or non-numeric unread text counts as 0, so a bad value from the chat bean
                // cannot throw out of convert.
                unread = TextUtils.isEmpty(item.imbean.getUnreadCount()) ? 0 : Integer.parseInt(item.imbean.getUnreadCount());
            } catch (NumberFormatException e) {
                unread = 0;
            }
        } else if (item.getType() == 2 && item.msgbean != null) {
            name = item.msgbean.getBoxName();
            // A box contributes weidunum only while hasweidu is set; otherwise the count is 0
            // whatever weidunum holds.
            unread = item.msgbean.hasweidu ? item.msgbean.weidunum : 0;
        }
        helper.setText(R.id.tv_name, name == null ? "" : name);
        helper.setText(R.id.tv_content, item.lastReplyTime == null ? "" : item.lastReplyTime);
        // timestamp is epoch milliseconds; 0 or a negative value leaves the time blank instead of
        // showing the 1970 epoch.
        helper.setText(R.id.tv_time, item.timestamp > 0
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(item.timestamp)) : "");
        // Counts above 99 are capped, so 150 shows "99+" and 7 shows "7"; the next line hides the
        // badge when the count is 0.
        helper.setText(R.id.tv_unread, unread > 99 ? "99+" : String.valueOf(unread));
        helper.setGone(R.id.tv_unread, unread > 0);
    }
}
