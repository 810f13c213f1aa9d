package com.ak.zanjiahealth.thirdparty.wyyun.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ak.zanjiahealth.module.bean.DoctorZhenduanBean;

/**
 * The video call screen of a consultation. No video SDK is here, so it shows the call with the
 * doctor on the other end and lets the user hang up.
 */
public class AVChatVideoUI {
    private final Context context;
    private AlertDialog dialog;

    public AVChatVideoUI(Context context) {
        this.context = context;
    }

    /**
     * Shows the call; incoming tells a call received from one being made, data is the call's
     * data from the SDK when incoming.
     */
    public void showUI(boolean incoming, Object data, DoctorZhenduanBean doctor) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(incoming ? "视频来电" : "视频通话")
                .setMessage(doctor.getDoctorName())
                .setNegativeButton("挂断", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                    }
                })
                .create();
        dialog.show();
    }
}
