/*
 * Binds each team member to one item_member_list row by setting the doctor's name into
 * tv_member_name. convert runs whenever a row is bound.
 */
package com.ak.zanjiadoctor.view.user.doctorteam.memberlist;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.module.bean.DoctorTeamItemBean;

import java.util.List;

/**
 * A team's members, one name a row.
 */
public class MemberListAdapter extends AutoQuickAdapter<DoctorTeamItemBean.ListBean, AutoViewHolder> {

    public MemberListAdapter(List<DoctorTeamItemBean.ListBean> data) {
        super(R.layout.item_member_list, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, DoctorTeamItemBean.ListBean item) {
        // Only the doctor's name is shown, so members with the same name cannot be told apart in
        // this list.
        helper.setText(R.id.tv_member_name, item.getDoctorName());
    }
}
