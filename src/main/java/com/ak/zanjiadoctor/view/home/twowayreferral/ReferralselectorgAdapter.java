/*
 * Binds one organisation row per item, setting its name and deciding whether the row and its name
 * are shown. Visibility depends on the type GetTypebyOrg.getorgtype gives the item. For type 1 it
 * also depends on the parent organisation codes in the JSON that InitBaseInfo.getOrgCnopConfigInfo
 * returns.
 */
package com.ak.zanjiadoctor.view.home.twowayreferral;

import android.view.View;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.FindExceptOrgCodeBean;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.Gson;
import com.telvetro.sdklibrary.InitBaseInfo;

import java.util.List;

public class ReferralselectorgAdapter extends AutoQuickAdapter<FindExceptOrgCodeBean.ListBean, AutoViewHolder> {
    public ReferralselectorgAdapter(List<FindExceptOrgCodeBean.ListBean> data) {
        super(R.layout.item_referralselectorg, data);
    }

    @Override
    protected void convert(AutoViewHolder baseViewHolder, FindExceptOrgCodeBean.ListBean item) {

        View view_all_background = baseViewHolder.getView(R.id.all_background);
        View tv_orgname = baseViewHolder.getView(R.id.tv_orgname);

        baseViewHolder.setText(R.id.tv_orgname, item.getOrgName());
        // Only type 1 can hide a row; any other type shows it.
        int type = GetTypebyOrg.getorgtype(item);
        if (type == 1) {
            if (!StringUtils.isBlank(item.getOrgCode())) {
                if (!StringUtils.isBlank(InitBaseInfo.getOrgCnopConfigInfo())) {
                    // The config is parsed again for every bound row. Both views start hidden and
                    // become visible only if the item's code equals some entry's parent org code.
                    // For example, code A with entries B then A shows the row at the second entry
                    // and stops.
                    InfoBean infoBean = new Gson().fromJson(InitBaseInfo.getOrgCnopConfigInfo(), InfoBean.class);
                    view_all_background.setVisibility(View.GONE);
                    tv_orgname.setVisibility(View.GONE);
                    for (int i = 0; i < infoBean.getParentOrgInfo().size(); i++) {
                        if (item.getOrgCode().equals(infoBean.getParentOrgInfo().get(i).getParentOrgCode())) {
                            view_all_background.setVisibility(View.VISIBLE);
                            tv_orgname.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            view_all_background.setVisibility(View.GONE);
                            tv_orgname.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Without config JSON there is nothing to match against, so a type 1 row with
                    // a code is shown.
                    view_all_background.setVisibility(View.VISIBLE);
                    tv_orgname.setVisibility(View.VISIBLE);
                }
            } else {
                // A type 1 item with a blank org code is always hidden.
                view_all_background.setVisibility(View.GONE);
                tv_orgname.setVisibility(View.GONE);
            }
        } else {
            view_all_background.setVisibility(View.VISIBLE);
            tv_orgname.setVisibility(View.VISIBLE);
        }
    }
}
