package com.ak.zanjiahealth.view.main.readhealthtcard;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.module.bean.ReadHealthyBean;

import java.util.List;

/**
 * Rows of the signed tab, shown like the unsigned ones; only unsigned residents can be picked.
 */
public class ReadHealthyCardYesAdapter extends AutoQuickAdapter<ReadHealthyBean.ListBean, AutoViewHolder> {

    public ReadHealthyCardYesAdapter(List<ReadHealthyBean.ListBean> data) {
        super(R.layout.item_read_healthy_card, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, ReadHealthyBean.ListBean item) {
        ReadHealthyCardNoAdapter.bindRow(mContext, helper, item);
    }
}
