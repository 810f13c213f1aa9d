/*
 * Renders each family member row in the popup list. The row whose user id equals selectUserId is
 * bold, drawn in the primary colour and shown with a green check; every other row is plain black
 * with a gray check. The last row hides its divider line.
 */
package com.ak.zanjiadoctor.view.patient.detail;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.module.bean.tFamilyMemberListBean;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

public class PatientFamilyPopAdapter extends AutoQuickAdapter<tFamilyMemberListBean, AutoViewHolder> {

    /**
     * Starts empty, so no row is highlighted until a selection is set.
     */
    private String selectUserId = "";

    public void setSelectUserId(String selectUserId) {
        this.selectUserId = selectUserId;
    }

    public PatientFamilyPopAdapter(List<tFamilyMemberListBean> data) {
        super(R.layout.fragment_home_pop_list, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, tFamilyMemberListBean item) {
        helper.setText(R.id.tv_name, item.getUserName());

        TextView tvName = helper.getView(R.id.tv_name);

        // A member with a blank user id is never highlighted, even when selectUserId is itself
        // empty or blank.
        if (StringUtils.isBlank(item.getUserId()) || !TextUtils.equals(item.getUserId(), selectUserId)) {

            tvName.getPaint().setFakeBoldText(false);
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            helper.setImageResource(R.id.iv_icon, R.drawable.icon_prompt_confirm_s_gray);

        } else {

            tvName.getPaint().setFakeBoldText(true);
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            helper.setImageResource(R.id.iv_icon, R.drawable.icon_prompt_confirm_s_green);

        }

        // Compares the row's adapter position with the last index, so only the final row hides its
        // divider.
        if (helper.getAdapterPosition() == mData.size() - 1) {

            helper.setVisible(R.id.v_line, false);

        } else {

            helper.setVisible(R.id.v_line, true);

        }
    }

}
