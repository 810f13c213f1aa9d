/*
 * A two-button confirmation popup built on BasePopupWindow. onCreatePopupView inflates pop_zjjk
 * and binds the three text views, and the constructor then gives 取消 its dismiss listener.
 */
package com.ak.zanjiahealth.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ak.zanjiahealth.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Confirmation popup: the caller writes the question into neirong and sets what 确定 (queding)
 * does; 取消 closes it.
 */
public class ZJJKPop extends BasePopupWindow {

    public TextView neirong;
    public TextView queding;
    public TextView quxiao;

    public ZJJKPop(Context context) {
        super(context);
        // This relies on super(context) having already run onCreatePopupView, otherwise quxiao
        // would still be null here. queding gets no listener in this class.
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreatePopupView() {
        View v = createPopupById(R.layout.pop_zjjk);
        neirong = v.findViewById(R.id.zjjk_pop_neirong);
        queding = v.findViewById(R.id.zjjk_pop_queding);
        quxiao = v.findViewById(R.id.zjjk_pop_quxiao);
        return v;
    }
}
