/*
 * Binds each service of a package to one item_detial_fuwubao row: its name, and its count of times
 * with a unit added.
 */
package com.ak.zanjiadoctor.view.patient.detail;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryPageBean;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

/**
 * The services of one package in FuwubaoPop: name and how many times it is given.
 */
public class Detial_fuwubao_Adapter extends AutoQuickAdapter<QueryPageBean.ListBean.ServiceListBean, AutoViewHolder> {
    public Detial_fuwubao_Adapter(List<QueryPageBean.ListBean.ServiceListBean> data) {
        super(R.layout.item_detial_fuwubao, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QueryPageBean.ListBean.ServiceListBean item) {
        helper.setText(R.id.detial_fuwubao_name, item.getServiceName());
        // A blank count shows an empty text rather than a lone 次; any other count gets 次 appended,
        // so "3" shows as "3次".
        helper.setText(R.id.detial_fuwubao_times, StringUtils.isBlank(item.getServiceTimes()) ? "" : item.getServiceTimes() + "次");
    }
}
