/*
 * Stand-in for the Baidu OCR UI kit (com.baidu.ocr.ui.util.DimensionUtil). No registry reachable
 * here serves that vendor SDK, so this is written from the project's calls: dpToPx.
 */
package com.baidu.ocr.ui.util;

import android.content.res.Resources;

public class DimensionUtil {

    private DimensionUtil() {
    }

    /** dp to pixels on the device display. */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
