/*
 * Binds each team to one item_goteam_select row by setting its name into tv_team_name. convert
 * runs whenever a row is bound, and no other team field is shown.
 */
package com.ak.zanjiadoctor.view.user.doctorteam;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryTeamInfoByDoctorIdBean;

import java.util.List;

/**
 * The doctor's teams, one name a row.
 */
public class GoteamSelectAdapter extends AutoQuickAdapter<QueryTeamInfoByDoctorIdBean.ListBean, AutoViewHolder> {

    public GoteamSelectAdapter(List<QueryTeamInfoByDoctorIdBean.ListBean> data) {
        super(R.layout.item_goteam_select, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QueryTeamInfoByDoctorIdBean.ListBean item) {
        // Only the team name is shown, so two teams with the same name look alike in the list.
        helper.setText(R.id.tv_team_name, item.getTeamName());
    }
}
