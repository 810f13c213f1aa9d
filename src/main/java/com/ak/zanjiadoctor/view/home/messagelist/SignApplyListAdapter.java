/*
 * Fills the rows of the inherited MessageListAdapter with SignApplyListBean entries by overriding
 * convert1.
 */
package com.ak.zanjiadoctor.view.home.messagelist;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.module.bean.SignApplyListBean;
import com.ak.zanjiahealth.view.main.messagelist.MessageListAdapter;

import java.util.List;

public class SignApplyListAdapter extends MessageListAdapter<SignApplyListBean.ListBean> {


    public SignApplyListAdapter(List<SignApplyListBean.ListBean> data) {
        super(data);
    }

    @Override
    protected void convert1(AutoViewHolder baseViewHolder, SignApplyListBean.ListBean bean) {

        // Hides tv_hint and shows the user name, then the apply id and the age, each after a fixed
        // label prefix.
        baseViewHolder.setVisible(R.id.tv_hint,false)
                .setText(R.id.tv_name,bean.getUserName())
                .setText(R.id.tv_no,"签约号:"+bean.getApplyId())
                .setText(R.id.tv_time,"年龄:"+bean.getAge());

    }
}
