/*
 * Adapter that renders each parent organization as one row of the item_referralselectorg layout,
 * showing only its name; the list passed in becomes the adapter's data, which setNewData can later
 * replace.
 */
package com.ak.zanjiadoctor.view.home.twowayreferral.getinstitutions;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.view.home.twowayreferral.InfoBean;

import java.util.List;

public class GetJIGouAdapter extends AutoQuickAdapter<InfoBean.ParentOrgInfoBean, AutoViewHolder> {

    public GetJIGouAdapter(List<InfoBean.ParentOrgInfoBean> data) {
        super(R.layout.item_referralselectorg, data);
    }

    @Override
    protected void convert(AutoViewHolder baseViewHolder, InfoBean.ParentOrgInfoBean item) {
        baseViewHolder.setText(R.id.tv_orgname, item.getParentOrgName());
    }
}
