/*
 * Stand-in for blankj AndroidUtilCode (com.blankj.utilcode.util.ScreenUtils). The registry serves
 * com.blankj:utilcode only as androidx-based 1.30.x: its Utils, once started, registers activity
 * callbacks built on androidx.lifecycle, which this support-library app does not have. So this is
 * written from the project's calls: getScreenHeight.
 */
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Height of the device display in pixels. */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
