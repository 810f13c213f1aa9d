/*
 * Fills the patient row layout from each list bean: name, mobile, a gender word, an age derived
 * from the ID card number, and the number itself.
 */
package com.ak.zanjiadoctor.view.home.twowayreferral;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.UserExtendInfoRecBean;
import com.ak.zanjiahealth.utils.IdCardUtil;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

/**
 * Patient rows. Each field is set only when its value is non-empty; otherwise the view is
 * cleared.
 */
public class ReferralselectpatientAdapter extends AutoQuickAdapter<UserExtendInfoRecBean.ListBean, AutoViewHolder> {
    public ReferralselectpatientAdapter(List<UserExtendInfoRecBean.ListBean> data) {
        super(R.layout.item_referralselectpatient, data);
    }

    @Override
    protected void convert(AutoViewHolder baseViewHolder, UserExtendInfoRecBean.ListBean item) {

        // Empty values are written as "" rather than skipped because row holders are reused, and a
        // skipped field would keep the previous patient's text.
        if (!StringUtils.isEmpty(item.getUserName())) {
            baseViewHolder.setText(R.id.item_referralselectpatient_name, item.getUserName());
        } else {
            baseViewHolder.setText(R.id.item_referralselectpatient_name, "");
        }
        if (!StringUtils.isEmpty(item.getMobile())) {
            baseViewHolder.setText(R.id.item_referralselectpatient_mobile, item.getMobile());
        } else {
            baseViewHolder.setText(R.id.item_referralselectpatient_mobile, "");
        }
        if (!StringUtils.isEmpty(item.getGenderCode())) {
            // Gender code "1" shows 男; any other non-empty code, such as "2" or "0", shows 女.
            baseViewHolder.setText(R.id.item_referralselectpatient_sex, item.getGenderCode().equals("1") ? "男" : "女");
        } else {
            baseViewHolder.setText(R.id.item_referralselectpatient_sex, "");
        }
        if (!StringUtils.isEmpty(item.getIdCardNo())) {
            // Age comes from IdCardUtil.getAgeByIdCard with 岁 appended, so an age of 35 shows
            // "35岁". Age and ID card are always set or cleared together.
            int age = IdCardUtil.getAgeByIdCard(item.getIdCardNo());
            baseViewHolder.setText(R.id.item_referralselectpatient_age, age + "岁");
            baseViewHolder.setText(R.id.item_referralselectpatient_idcard, item.getIdCardNo());
        } else {
            baseViewHolder.setText(R.id.item_referralselectpatient_age, "");
            baseViewHolder.setText(R.id.item_referralselectpatient_idcard, "");
        }
    }
}
