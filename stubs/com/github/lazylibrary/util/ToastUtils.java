/*
 * Stand-in for lazylibrary (com.github.lazylibrary.util.ToastUtils). No registry reachable here
 * serves that library, so this is written from the project's calls: showToast(context, text).
 */
package com.github.lazylibrary.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private ToastUtils() {
    }

    /** Shows a short toast with the text. */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
