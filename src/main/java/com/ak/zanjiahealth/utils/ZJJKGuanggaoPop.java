package com.ak.zanjiahealth.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.ak.zanjiahealth.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * The organisation's advert: its picture (content) with a close button. Message 0 sent to mHandler
 * closes the popup, so the caller can close it after a delay.
 */
public class ZJJKGuanggaoPop extends BasePopupWindow {

    public ImageView content;
    public ImageView close;

    public Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                dismiss();
            }
            return true;
        }
    });

    public ZJJKGuanggaoPop(Context context) {
        super(context);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreatePopupView() {
        View v = createPopupById(R.layout.pop_zjjk_guanggao);
        content = v.findViewById(R.id.zjjk_guanggao_content);
        close = v.findViewById(R.id.zjjk_guanggao_close);
        return v;
    }
}
