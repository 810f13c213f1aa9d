package com.telvetro.sdklibrary.utils;

import android.content.res.Resources;

public class ScreenUtils {

    /** dp to pixels at the screen's density. */
    public static int dip2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
