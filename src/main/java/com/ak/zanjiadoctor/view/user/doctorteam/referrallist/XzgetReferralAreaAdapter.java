/*
 * Binds each ReferralOrgBean of the area panel to a row. The area name is blue with a visible
 * check mark when its isselect flag is set, and otherwise uses the plain referral text colour.
 */
package com.ak.zanjiadoctor.view.user.doctorteam.referrallist;

import android.view.View;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.module.bean.doctorbean.ReferralOrgBean;

import java.util.List;

/**
 * The areas of the transfer list's area panel; the chosen one is blue and marked.
 */
public class XzgetReferralAreaAdapter extends AutoQuickAdapter<ReferralOrgBean, AutoViewHolder> {

    public XzgetReferralAreaAdapter(List<ReferralOrgBean> data) {
        super(R.layout.item_referralarea, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, ReferralOrgBean item) {
        helper.setText(R.id.tv_item, item.getAreaName());
        helper.setTextColor(R.id.tv_item, mContext.getResources().getColor(item.isselect ? R.color.blue : R.color.referral_text));
        // INVISIBLE rather than GONE keeps the mark's space in the row whether or not it is shown.
        helper.getView(R.id.iv_select).setVisibility(item.isselect ? View.VISIBLE : View.INVISIBLE);
    }
}
