package com.garridor;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;
import com.garridor.body.GarriDorDataBean;

import java.util.List;

/**
 * To-do rows (patient, state, planned date). type 2 lists handled events and shows their next
 * state; a tap on the row goes to the screen's child-click listener.
 */
public class GarridorDaibanhuanzheAdapter extends AutoQuickAdapter<GarriDorDataBean.ListBean, AutoViewHolder> {

    public int type;

    public GarridorDaibanhuanzheAdapter(List<GarriDorDataBean.ListBean> data, int type) {
        super(R.layout.garridor_item_daiban, data);
        this.type = type;
    }

    @Override
    protected void convert(AutoViewHolder helper, GarriDorDataBean.ListBean item) {
        helper.setText(R.id.fjh_daiban_name, item.getPatientName());
        helper.setText(R.id.fjh_daiban_state, type == 2 ? item.getNextStateName() : item.getStateName());
        helper.setText(R.id.fjh_daiban_date, item.getPlanDate());
        helper.addOnClickListener(R.id.fjh_daiban_ll);
    }
}
