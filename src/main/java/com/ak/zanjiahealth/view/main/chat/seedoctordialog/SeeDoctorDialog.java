package com.ak.zanjiahealth.view.main.chat.seedoctordialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * The see-doctor dialog of the chat menu, where a visiting patient is chosen for the patient card.
 * The app holds no list of visiting patients, so only the dialog with its title stands here; the
 * chosen patient would reach the listener.
 */
public class SeeDoctorDialog extends DialogFragment {
    private OnDialogClickListener onDialogClickListener;

    public interface OnDialogClickListener {
        void dialogClick(String userId, String sex, String name, String url, String age);
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("选择就诊人")
                .setNegativeButton("取消", null)
                .create();
    }
}
