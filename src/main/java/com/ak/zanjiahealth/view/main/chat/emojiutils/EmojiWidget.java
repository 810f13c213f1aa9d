package com.ak.zanjiahealth.view.main.chat.emojiutils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ak.zanjiahealth.R;

/**
 * The chat's emoji panel: fills the screen's ll_emoji with emoji keys and a delete key. A tap is
 * posted to the handler under the given message code; the screen hands that message back to
 * {@link #refreshWidgetUI}, which types the emoji into the input at its cursor (or deletes the
 * character before it).
 */
public class EmojiWidget {
    private static final String DELETE = "⌫";
    private static final int PER_ROW = 8;
    private static final int[] EMOJIS = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609,
            0x1F60A, 0x1F60B, 0x1F60D, 0x1F618, 0x1F61C, 0x1F61D, 0x1F622, 0x1F62D,
            0x1F620, 0x1F621, 0x1F631, 0x1F633, 0x1F637, 0x1F44D, 0x1F44F, 0x1F64F,
            0x1F4AA, 0x1F339, 0x2764,
    };

    private final Handler handler;
    private final int what;
    private final EditText editText;

    public EmojiWidget(Context context, Activity activity, int what, Handler handler, EditText editText) {
        this.handler = handler;
        this.what = what;
        this.editText = editText;
        LinearLayout panel = (LinearLayout) activity.findViewById(R.id.ll_emoji);
        LinearLayout row = null;
        for (int i = 0; i <= EMOJIS.length; i++) {
            if (i % PER_ROW == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                panel.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            final String key = i < EMOJIS.length ? new String(Character.toChars(EMOJIS[i])) : DELETE;
            TextView view = new TextView(context);
            view.setText(key);
            view.setTextSize(22);
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 12, 0, 12);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EmojiWidget.this.handler.obtainMessage(EmojiWidget.this.what, key).sendToTarget();
                }
            });
            row.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** Applies a key posted by the panel to the input. */
    public void refreshWidgetUI(Message msg) {
        if (msg.what != what || !(msg.obj instanceof String)) {
            return;
        }
        String key = (String) msg.obj;
        Editable text = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), start);
        if (DELETE.equals(key)) {
            if (end > start) {
                text.delete(start, end);
            } else if (start > 0) {
                text.delete(Character.isLowSurrogate(text.charAt(start - 1)) && start > 1 ? start - 2 : start - 1, start);
            }
        } else {
            text.replace(start, end, key);
        }
    }
}
