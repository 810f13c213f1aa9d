/*
 * Binds the rows of the unsigned resident list and, on a tap, hands the row's position to the
 * hosting ReadHealthyCardActivity. bindRow does all the row filling. It is static so that
 * ReadHealthyCardYesAdapter draws its rows the same way, and it takes a Context because it creates
 * the tag views itself.
 */
package com.ak.zanjiahealth.view.main.readhealthtcard;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.module.bean.ReadHealthyBean;
import com.ak.zanjiahealth.utils.SexUtils;
import com.ak.zanjiahealth.widget.BorderTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Rows of the unsigned tab. Tapping a row picks that resident (ReadHealthyCardActivity.getJson).
 */
public class ReadHealthyCardNoAdapter extends AutoQuickAdapter<ReadHealthyBean.ListBean, AutoViewHolder> {

    public ReadHealthyCardNoAdapter(List<ReadHealthyBean.ListBean> data) {
        super(R.layout.item_read_healthy_card, data);
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The handler casts the row view's Context to ReadHealthyCardActivity, so this adapter
            // works only inside that activity; anywhere else a tap throws ClassCastException.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((ReadHealthyCardActivity) view.getContext()).getJson(position);
            }
        });
    }

    @Override
    protected void convert(AutoViewHolder helper, ReadHealthyBean.ListBean item) {
        bindRow(mContext, helper, item);
    }

    /** Name, sex, age, ID number, area and address, and one tag per person type. */
    static void bindRow(Context context, AutoViewHolder helper, ReadHealthyBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_sex, SexUtils.getsex(item.getSex()));
        // Age is text: null or empty shows nothing, and otherwise the unit is appended, so "35"
        // becomes "35岁".
        helper.setText(R.id.tv_age, item.getAge() == null || item.getAge().isEmpty() ? "" : item.getAge() + "岁");
        helper.setText(R.id.tv_idcard, item.getIdNo());
        // Area and address are joined with no separator, and a null part counts as empty.
        helper.setText(R.id.tv_address, (item.getAreaName() == null ? "" : item.getAreaName())
                + (item.getPresentAddress() == null ? "" : item.getPresentAddress()));
        LinearLayout tags = helper.getView(R.id.ll_tags);
        // Rows are recycled, so the previous row's tags go first.
        tags.removeAllViews();
        // A null list means no tags; each name gets its own BorderTextView with text size 10 and a
        // right margin of 10 pixels.
        if (item.getMemberTypeNameExtend() != null) {
            for (String name : item.getMemberTypeNameExtend()) {
                BorderTextView tag = new BorderTextView(context);
                tag.setText(name);
                tag.setTextSize(10);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = 10;
                tags.addView(tag, params);
            }
        }
    }
}
