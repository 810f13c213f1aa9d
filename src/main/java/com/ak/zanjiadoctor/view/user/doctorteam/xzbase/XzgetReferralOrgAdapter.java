/*
 * Shows each ReferralOrgBean as an item_base_tv row, putting the organisation name into tv_item.
 */
package com.ak.zanjiadoctor.view.user.doctorteam.xzbase;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.module.bean.doctorbean.ReferralOrgBean;

import java.util.List;

public class XzgetReferralOrgAdapter extends AutoQuickAdapter<ReferralOrgBean, AutoViewHolder> {

    public XzgetReferralOrgAdapter( List<ReferralOrgBean> data) {
        super(R.layout.item_base_tv, data);
    }

    @Override
    protected void convert(AutoViewHolder baseViewHolder, ReferralOrgBean item) {
        // A null item leaves the row's existing text in place.
        if(item!=null){
            baseViewHolder.setText(R.id.tv_item,item.getOrgName());
        }
    }
}
