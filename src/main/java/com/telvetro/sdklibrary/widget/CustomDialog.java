/*
 * A titled message dialog whose strings are fixed at construction and put into sdk_dialog_custom's
 * views in onCreate, which runs on the first show. A null cancelText, as the six-argument
 * constructor passes, hides the cancel button and leaves a single confirm button. Clicks only call
 * the listener; closing the dialog is up to it.
 */
package com.telvetro.sdklibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.telvetro.sdklibrary.R;

/**
 * A dialog with a title, a message and one button (confirm) or two (confirm, cancel); the buttons
 * report to the ClickListenerInterface set on it.
 */
public class CustomDialog extends Dialog {
    private final String title;
    private final String content;
    private final String confirmText;
    private final String cancelText;
    /**
     * May stay null or be set after show; each click reads it at that moment, and with none set
     * clicks do nothing.
     */
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    public CustomDialog(Context context, String title, String content, String confirmText, boolean cancelable, boolean canceledOnTouchOutside) {
        this(context, title, content, confirmText, null, cancelable, canceledOnTouchOutside);
    }

    public CustomDialog(Context context, String title, String content, String confirmText, String cancelText, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        // With cancelable false, back does not close the dialog; canceledOnTouchOutside separately
        // governs taps outside its window.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before the content is set, or Android throws; it removes the dialog's own
        // title area so only the layout's title shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_dialog_custom);
        ((TextView) findViewById(R.id.tv_dialogTitle)).setText(title);
        ((TextView) findViewById(R.id.tv_dialogContent)).setText(content);
        TextView confirm = findViewById(R.id.tv_dialogConfirm);
        TextView cancel = findViewById(R.id.tv_dialogCancel);
        confirm.setText(confirmText);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doConfirm();
                }
            }
        });
        // Only null hides the button: an empty cancelText still shows a blank, clickable cancel
        // button.
        if (cancelText == null) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setText(cancelText);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListenerInterface != null) {
                        clickListenerInterface.doCancel();
                    }
                }
            });
        }
    }
}
