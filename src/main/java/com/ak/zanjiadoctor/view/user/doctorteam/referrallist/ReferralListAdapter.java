/*
 * Binds one resident row of the transfer list from a ReferralUserBean.ListBean. Every text and the
 * selection mark come only from the bean, so a changed selection flag shows once the row is bound
 * again.
 */
package com.ak.zanjiadoctor.view.user.doctorteam.referrallist;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.module.bean.doctorbean.ReferralUserBean;

import java.util.List;

/**
 * The residents to transfer: name, sex, age and address, with the selection mark.
 */
public class ReferralListAdapter extends AutoQuickAdapter<ReferralUserBean.ListBean, AutoViewHolder> {

    public ReferralListAdapter(List<ReferralUserBean.ListBean> data) {
        super(R.layout.item_referrallist, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, ReferralUserBean.ListBean item) {
        helper.setImageResource(R.id.iv_select, item.isIsselect() ? R.mipmap.icon_sel_duo_sel : R.mipmap.icon_sel_duo_normal);
        helper.setText(R.id.tv_name, item.getResidentName());
        // Sex codes: "1" shows 男 and "2" shows 女. Any other value, null included, shows an empty
        // text, since equals is called on the literal.
        helper.setText(R.id.tv_sex, "1".equals(item.getResidentSex()) ? "男" : "2".equals(item.getResidentSex()) ? "女" : "");
        // A null age shows an empty text. Otherwise the number gets the 岁 suffix, so 67 shows as
        // 67岁.
        helper.setText(R.id.tv_age, item.getResidentAge() == null ? "" : item.getResidentAge() + "岁");
        helper.setText(R.id.tv_address, item.getResidentAddress());
    }
}
