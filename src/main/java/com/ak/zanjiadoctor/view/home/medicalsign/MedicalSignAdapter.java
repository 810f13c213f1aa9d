/*
 * Binds each MedicalSignBean.ListBean into the activity_mesicalsign_item row, filling the patient
 * name, time and diagnosis name, adding fixed label text, and registering the sign button for the
 * adapter's child-click handling.
 */
package com.ak.zanjiadoctor.view.home.medicalsign;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.module.bean.MedicalSignBean;

import java.util.List;

public class MedicalSignAdapter extends AutoQuickAdapter<MedicalSignBean.ListBean, AutoViewHolder> {
    public MedicalSignAdapter(List<MedicalSignBean.ListBean> data) {
        super(R.layout.activity_mesicalsign_item, data);

    }

    @Override
    protected void convert(AutoViewHolder helper, MedicalSignBean.ListBean item) {
        // The ICD name fills tv_prescription_numbers while tv_prescription_number only gets a
        // fixed label, and addOnClickListener routes taps on bu_single_carecipe to the adapter's
        // item-child click listener instead of the whole row.
        helper.setText(R.id.tv_name, item.getPatientName())
                .setText(R.id.tv_prescription_times, item.getpresTime())
                .setText(R.id.tv_prescription_numbers, item.getIcdName())
                .setText(R.id.tv_prescription_number,"主诊断")
                .setText(R.id.bu_single_carecipe, "单签")
                .addOnClickListener(R.id.bu_single_carecipe);
    }

}
