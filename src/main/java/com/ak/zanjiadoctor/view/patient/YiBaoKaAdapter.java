/*
 * Shows each dictionary entry's value in the tv_item view of the item_expert_screen row layout;
 * convert runs each time a row is bound, and the entry's code is never displayed.
 */
package com.ak.zanjiadoctor.view.patient;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.module.bean.allbasebean.DictBean;

import java.util.List;

/**
 * Rows of the medical-insurance type dictionary (MEDICAL_INSURANCE_TYPE): the type's name.
 */
public class YiBaoKaAdapter extends AutoQuickAdapter<DictBean, AutoViewHolder> {
    public YiBaoKaAdapter(List<DictBean> data) {
        super(R.layout.item_expert_screen, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, DictBean item) {
        // Only the dictionary value is shown, so two entries with the same value look alike in the
        // list.
        helper.setText(R.id.tv_item, item.getDictValue());
    }
}
