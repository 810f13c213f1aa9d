/*
 * Stand-in for the fingerprint lock library (com.lib.lock.fingerprint.dialog.FingerDialog).
 * No registry serves that library; this is a plain stand-in over Android's Dialog.
 */
package com.lib.lock.fingerprint.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/** A dialog without a title whose content is the caller's view. */
public class FingerDialog extends Dialog {

    public FingerDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setCustom(View view) {
        setContentView(view);
    }
}
