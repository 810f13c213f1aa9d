package com.ak.zanjiahealth.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ak.zanjiahealth.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Tells the doctor that no medical account is bound yet and offers the binding page: the caller
 * sets what 去绑定 (queding) does; 取消 closes the popup.
 */
public class ZJJK_fpqyPop extends BasePopupWindow {

    public TextView queding;
    public TextView quxiao;

    public ZJJK_fpqyPop(Context context) {
        super(context);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreatePopupView() {
        View v = createPopupById(R.layout.pop_zjjk_fpqy);
        queding = v.findViewById(R.id.zjjk_fpqy_pop_queding);
        quxiao = v.findViewById(R.id.zjjk_fpqy_pop_quxiao);
        return v;
    }
}
