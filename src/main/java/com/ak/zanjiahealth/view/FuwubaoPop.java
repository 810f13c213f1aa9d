package com.ak.zanjiahealth.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.zanjiadoctor.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * The services of one service package, in a list the caller fills (mRecyclerView); a tap on the
 * shade or the close button dismisses it.
 */
public class FuwubaoPop extends BasePopupWindow {
    public RecyclerView mRecyclerView;

    public FuwubaoPop(Context context) {
        super(context);
        setDismissWhenTouchOuside(true);
    }

    @Override
    public View onCreatePopupView() {
        View v = createPopupById(R.layout.pop_fuwubao);
        mRecyclerView = (RecyclerView) v.findViewById(R.id.fuwubao_pop_list);
        v.findViewById(R.id.fuwubao_pop_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return v;
    }
}
