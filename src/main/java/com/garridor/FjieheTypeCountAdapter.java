/*
 * Binds each per-state count entry to one row of the typecount_adapter layout, showing the count
 * and state name and making the row container clickable as a child view.
 */
package com.garridor;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;

import java.util.List;

public class FjieheTypeCountAdapter extends AutoQuickAdapter<TypeCountBean.ToDoTypeCountDTOListBean, AutoViewHolder> {

    public FjieheTypeCountAdapter(List<TypeCountBean.ToDoTypeCountDTOListBean> data) {
        super(R.layout.typecount_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, TypeCountBean.ToDoTypeCountDTOListBean item) {
        // Concatenating with an empty string turns the int count into text before it is set.
        helper.setText(R.id.tc_tv_1, item.getNum() + "");
        helper.setText(R.id.tc_tv_2, item.getStateName());
        helper.addOnClickListener(R.id.tc_ll);
    }
}
