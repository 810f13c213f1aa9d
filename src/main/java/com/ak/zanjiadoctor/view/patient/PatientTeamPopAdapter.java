/*
 * Shows one team name per row in a pop-up list of the doctor's teams and marks the selected team
 * by text colour. Selection comes from each item's isSelect flag, so whatever changes the
 * selection must update the flags and rebind the rows.
 */
package com.ak.zanjiadoctor.view.patient;

import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryTeamInfoByDoctorIdBean;

import java.util.List;

public class PatientTeamPopAdapter extends AutoQuickAdapter<QueryTeamInfoByDoctorIdBean.ListBean, AutoViewHolder> {
    public int type = 0;

    public PatientTeamPopAdapter(List<QueryTeamInfoByDoctorIdBean.ListBean> data, int type) {
        super(R.layout.item_expert_screen, data);
        this.type = type;
    }

    @Override
    protected void convert(AutoViewHolder baseViewHolder, QueryTeamInfoByDoctorIdBean.ListBean item) {
        // A null item skips binding, so a recycled row keeps whatever it showed before.
        if (item != null) {
            TextView tv = (TextView) baseViewHolder.getView(R.id.tv_item);
            // Both branches set the same main_bg background; selection shows only as colorPrimary
            // text versus text_color_333.
            if (item.isSelect()) {
                baseViewHolder.getView(R.id.all_background).setBackgroundColor(mContext.getResources().getColor(R.color.main_bg));

                tv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                baseViewHolder.getView(R.id.all_background).setBackgroundColor(mContext.getResources().getColor(R.color.main_bg));
                tv.setTextColor(mContext.getResources().getColor(R.color.text_color_333));
            }
            // A null team name becomes empty text, so a recycled row never keeps an earlier name.
            baseViewHolder.setText(R.id.tv_item, item.getTeamName() != null ? item.getTeamName() : "");

        }

    }
}
