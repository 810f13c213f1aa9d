package com.ak.zanjiadoctor.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.ak.commonlibrary.utils.SPUtils;

/**
 * The large-text mode. It is on while the "FontSize" preference (file "FontSize", key "FontSize")
 * holds a non-empty value, as the home tab's toggle writes it. Callers give each text view its
 * normal size and how much larger it gets in the large mode; each call sets the size for the mode
 * in force, so calling again after a toggle resizes the view.
 */
public class FontSize {

    private FontSize() {
    }

    /** True while the large-text mode is on. */
    public static boolean isBig(Context context) {
        return context != null && !TextUtils.isEmpty((String) SPUtils.get(context, "FontSize", "FontSize", ""));
    }

    /** Sets the view's text to size sp, or size + add sp in the large mode. */
    public static void setViewSize(Context context, TextView view, int size, int add) {
        if (view == null) {
            return;
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, isBig(context) ? size + add : size);
    }

    /**
     * The same sizing for text views that adapters bind (list and grid rows) and for values filled
     * in after loading; rows call it on every bind, so a recycled row follows the mode too.
     */
    public static void setViewSizeadapter(Context context, TextView view, int size, int add) {
        setViewSize(context, view, size, add);
    }

    /** Limits the view to lines lines, or lines + add in the large mode (larger text needs more). */
    public static void setViewLines(Context context, TextView view, int lines, int add) {
        if (view == null) {
            return;
        }
        view.setMaxLines(isBig(context) ? lines + add : lines);
        view.setEllipsize(TextUtils.TruncateAt.END);
    }
}
