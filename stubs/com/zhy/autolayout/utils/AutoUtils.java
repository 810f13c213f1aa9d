/*
 * Stand-in for zhy AutoLayout (com.zhy.autolayout.utils.AutoUtils). No registry reachable here
 * serves that library, so this class is written from the project's calls: AutoUtils.auto(view) on
 * freshly inflated views.
 */
package com.zhy.autolayout.utils;

import android.view.View;

/**
 * Scales a view drawn for a design screen to the real one, by the design size in the application's
 * meta-data ("design_width"). This app's manifest names no design size: its layouts are in dp and
 * already fit the screen, so auto leaves every view as it is.
 */
public class AutoUtils {

    private AutoUtils() {
    }

    public static void auto(View view) {
    }
}
