/*
 * Fills one item_referralrecords row per CoopEventRecBean.ListBean. convert turns the event type
 * code into a label and an icon, turns the apply status into a colored status text, and writes the
 * patient name, apply time, gender and age. Codes and statuses outside the handled values leave
 * the matching views unchanged.
 */
package com.ak.zanjiadoctor.view.home.twowayreferral;

import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.CoopEventRecBean;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

public class ReferralrecordsAdapter extends AutoQuickAdapter<CoopEventRecBean.ListBean, AutoViewHolder> {
    public int type = 0;

    public ReferralrecordsAdapter(List<CoopEventRecBean.ListBean> data) {
        super(R.layout.item_referralrecords,data);
    }

    public ReferralrecordsAdapter(List<CoopEventRecBean.ListBean> data,int type) {
        super(R.layout.item_referralrecords,data);
        this.type = type;
    }

    @Override
    protected void convert(AutoViewHolder baseViewHolder, CoopEventRecBean.ListBean item) {
        // The name view gets the id first, but the name branch below overwrites it in every case,
        // so the row finally shows the patient name or an empty string.
        baseViewHolder.setText(R.id.name,item.getId());
        ImageView icon_type = baseViewHolder.getView(R.id.icon_type);
        // 0101/0103: outpatient referral up/down; 0102/0104: inpatient referral up/down
        if(item.getEventType().contains("0101") || item.getEventType().contains("0103")) {
            baseViewHolder.setText(R.id.type,item.getEventType().contains("0101") ? "门诊上转": "门诊下转");
            icon_type.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_menzhen));
        }else if (item.getEventType().contains("0102") || item.getEventType().contains("0104")) {
            baseViewHolder.setText(R.id.type,item.getEventType().contains("0102") ? "住院上转": "住院下转");
            icon_type.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_zhuyuan));
        }
        // Statuses 0 to 3 each set a color and a label, and any other value sets neither.
        if (item.getApplyStatus() == 0) {
            baseViewHolder.setTextColor(R.id.tv_states, mContext.getResources().getColor(R.color.blue));
            baseViewHolder.setText(R.id.tv_states,"待接诊");
        }else if (item.getApplyStatus() == 1) {
            baseViewHolder.setTextColor(R.id.tv_states,mContext.getResources().getColor(R.color.black));
            baseViewHolder.setText(R.id.tv_states, "已接诊");
        }else if (item.getApplyStatus() == 2) {
            baseViewHolder.setTextColor(R.id.tv_states,mContext.getResources().getColor(R.color.red));
            baseViewHolder.setText(R.id.tv_states,"已拒绝");
        }else if (item.getApplyStatus() == 3) {
            baseViewHolder.setTextColor(R.id.tv_states,mContext.getResources().getColor(R.color.text_color_999));
            baseViewHolder.setText(R.id.tv_states,"已撤回");
        }
        if(!StringUtils.isEmpty(item.getPatientName())){

            baseViewHolder.setText(R.id.name, item.getPatientName());
        } else {
            baseViewHolder.setText(R.id.name, "");
        }
        baseViewHolder.setText(R.id.time, item.getApplyTime());
        // Only gender 1 shows 男, while 0 or any other value shows 女. Age is joined with 岁, so 35
        // becomes 35岁.
        baseViewHolder.setText(R.id.sex, item.getPatientGender() == 1 ? "男": "女");
        baseViewHolder.setText(R.id.age,item.getPatientAge()+"岁");
    }
}
