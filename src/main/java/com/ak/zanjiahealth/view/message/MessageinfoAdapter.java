/*
 * Binds message rows: title, content, formatted time and an unread marker. SOS messages also get
 * an extra block with the sender, the place, the handling result and a call button whose clicks
 * reach the item child click listener.
 */
package com.ak.zanjiahealth.view.message;

import android.text.TextUtils;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiahealth.R;
import com.example.myim.bean.MSGparamJoBean;
import com.example.myim.bean.MSGpullPushListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A message of a box: title, text, time and an unread dot. An SOS (paramJo with a relative's phone)
 * also shows who and where, how it was handled, and a call button (child click tv_call).
 */
public class MessageinfoAdapter extends AutoQuickAdapter<MSGpullPushListBean, AutoViewHolder> {

    public MessageinfoAdapter(List<MSGpullPushListBean> data) {
        super(R.layout.item_messageinfo, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, MSGpullPushListBean item) {
        helper.setText(R.id.tv_title, item.getTitle() == null ? "" : item.getTitle());
        helper.setText(R.id.tv_content, item.getContent() == null ? "" : item.getContent());
        String time = "";
        try {
            // timestamp is read as epoch milliseconds; anything that fails to parse or format,
            // such as null or "abc", falls back to the createTime text.
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(item.getTimestamp())));
        } catch (Exception e) {
            time = item.getCreateTime() == null ? "" : item.getCreateTime();
        }
        helper.setText(R.id.tv_time, time);
        // The unread marker shows only when readFlag is 0.
        helper.setGone(R.id.tv_unread, item.getReadFlag() == 0);

        MSGparamJoBean paramJo = item.getParamJo();
        // A row counts as SOS only if paramJo exists and has a non-empty relativesPhone.
        boolean sos = paramJo != null && !TextUtils.isEmpty(paramJo.relativesPhone);
        helper.setGone(R.id.ll_sos, sos);
        if (sos) {
            helper.setText(R.id.tv_sos_info, (paramJo.name == null ? "" : paramJo.name)
                    + "  " + (paramJo.address == null ? "" : paramJo.address));
            // "1" means handled and shows the result after the label; any other value, null
            // included, shows 未处理.
            helper.setText(R.id.tv_sos_result, "1".equals(paramJo.processed)
                    ? "已处理：" + (paramJo.result == null ? "" : paramJo.result) : "未处理");
            // Registered only on SOS rows; the host handles the click through the adapter's child
            // click callback.
            helper.addOnClickListener(R.id.tv_call);
        }
    }
}
