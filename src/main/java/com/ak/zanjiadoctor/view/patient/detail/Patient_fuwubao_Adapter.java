/*
 * Renders the service pack rows: the pack name, a price label, a hidden divider under the last
 * row, and click hooks on the content and right child views. Clicks on those children go to the
 * adapter's child-click listener instead of the row click.
 */
package com.ak.zanjiadoctor.view.patient.detail;

import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.utils.FontSize;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryPageBean;
import com.github.lazylibrary.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class Patient_fuwubao_Adapter extends AutoQuickAdapter<QueryPageBean.ListBean, AutoViewHolder> {
    public Patient_fuwubao_Adapter( List<QueryPageBean.ListBean> data) {
        super(R.layout.item_patient_fuwubao, data);
    }
    @Override
    protected void convert(AutoViewHolder helper, QueryPageBean.ListBean item) {

        // Only the last row hides its bottom line; every other row shows it.
        if(helper.getPosition() == getData().size() - 1){
            helper.setGone(R.id.bottomline,false);
        }else{
            helper.setGone(R.id.bottomline,true);
        }


        helper.setText(R.id.tv_item, item.getServicePackName());

        // Used when the pack is not free and has no reference price, so such rows read "0元".
        String jiage = "0元";

        // A free flag of 1 overrides any price.
        if (item.getFreeFlag() == 1) {
            jiage = "免费";
        } else if (!StringUtils.isBlank(item.getReferencePrice())) {
            // The stored price is divided by 1000; "12500" gives 12.5. A value that is not numeric
            // makes parseDouble throw.
            double referencePrice = (double)Double.parseDouble(item.getReferencePrice())*1.0/1000;
            // The "#.##" pattern keeps at most two decimals and drops trailing zeros, so "10000"
            // shows as "10元" and "12345" as "12.35元".
            DecimalFormat df =new DecimalFormat("#.##");
            jiage = df.format(referencePrice)+"元";
        }
        helper.setText(R.id.jiage,jiage);
        // 内容添加监听
        helper.addOnClickListener(R.id.content);

        helper.addOnClickListener(R.id.right);

        // Sizes are set again on every bind, so recycled rows keep consistent text sizes.
        FontSize.setViewSizeadapter(mContext, (TextView) helper.getView(R.id.tv_item),13,3);
        FontSize.setViewSizeadapter(mContext, (TextView) helper.getView(R.id.jiage),11,5);

    }
}
