package com.garridor;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;
import com.garridor.body.GarriDorDataBean;

import java.util.List;

/**
 * Patient rows of the managed / closed case lists: the row opens the patient's page, the phone
 * icon calls the patient (both through the screen's child-click listener).
 */
public class GarridorHuanZheAdapter extends AutoQuickAdapter<GarriDorDataBean.ListBean, AutoViewHolder> {

    public GarridorHuanZheAdapter(List<GarriDorDataBean.ListBean> data) {
        super(R.layout.garridor_item_huanzhe, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, GarriDorDataBean.ListBean item) {
        helper.setText(R.id.fjh_hz_name, item.getPatientName());
        helper.setText(R.id.fjh_hz_info, item.getGender() + "  " + item.getAge() + "岁  " + item.getMobile());
        helper.setText(R.id.fjh_hz_reason, item.getReasonName());
        helper.setText(R.id.fjh_hz_address, item.getAddress() + "  登记: " + item.getRegisterDate());
        helper.addOnClickListener(R.id.fjhicon_AutoLinearLayout);
        helper.addOnClickListener(R.id.fjhicon_phone);
    }
}
