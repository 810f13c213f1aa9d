/*
 * Shows each team of a DoctorTeamBean page as an item_referralteam row, with the team name in
 * tv_item and the leader in the captain view.
 */
package com.ak.zanjiadoctor.view.user.doctorteam.xzbase;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.module.bean.DoctorTeamBean;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

public class XzgetReferralTeamAdapter extends AutoQuickAdapter<DoctorTeamBean.ListBean, AutoViewHolder> {
    public XzgetReferralTeamAdapter(List<DoctorTeamBean.ListBean> data) {
        super(R.layout.item_referralteam, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, DoctorTeamBean.ListBean item) {
        // A null item leaves both texts from the row's previous binding unchanged.
        if (item != null) {
            helper.setText(R.id.tv_item, item.getTeamName());
            // When the leader name is empty, the captain view is cleared so it does not
            // keep its previous text.
            if (!StringUtils.isEmpty(item.getLeaderName())) {
                // The leader name is prefixed with a fixed label, e.g. a leader "Li" is shown as
                // "队长:Li".
                helper.setText(R.id.captain, "队长:" + item.getLeaderName());
            } else {
                helper.setText(R.id.captain, "");
            }
        }
    }

}
