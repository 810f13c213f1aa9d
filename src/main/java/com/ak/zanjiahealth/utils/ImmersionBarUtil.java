/*
 * Sets the status bar's color and icon tone, then makes the activity's layout root fit system
 * windows so that content starts below the bar. Both public methods pass a color and a dark-icons
 * flag to setStatusBar.
 */
package com.ak.zanjiahealth.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏样式：内容不延伸到状态栏下面（fitsSystemWindows）
 */
public class ImmersionBarUtil {

    /**
     * White status bar with dark icons (from Android M; before Lollipop nothing changes).
     */
    public static void WhitestatusBarfitsSystemWindows(Activity activity) {
        setStatusBar(activity, Color.WHITE, true);
    }

    /**
     * Status bar in the theme's colorPrimary with light icons.
     */
    public static void statusBarfitsSystemWindows(Activity activity) {
        TypedValue value = new TypedValue();
        // Black is used when the theme defines no colorPrimary.
        int color = Color.BLACK;
        // With resolveRefs true, a colorPrimary that points to a color resource is followed, so
        // value.data holds the final ARGB int.
        if (activity.getTheme().resolveAttribute(com.ak.zanjiahealth.R.attr.colorPrimary, value, true)) {
            color = value.data;
        }
        setStatusBar(activity, color, false);
    }

    private static void setStatusBar(Activity activity, int color, boolean darkIcons) {
        Window window = activity.getWindow();
        // setStatusBarColor only exists from API 21, so older devices return here unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // The translucent flag is cleared and system bar backgrounds are drawn, or the color set
        // next would not show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        // Keeps the other visibility flags and changes only the light-status-bar bit.
        int flags = decor.getSystemUiVisibility();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23. On 21 and 22 the icon tone is left
        // as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkIcons) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decor.setSystemUiVisibility(flags);
        ViewGroup content = window.findViewById(android.R.id.content);
        // The first child of content is the layout set by setContentView. If this runs before
        // setContentView, nothing is fitted.
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(true);
            // Makes the new fits-system-windows setting take effect on a view that may already be
            // laid out.
            root.requestApplyInsets();
        }
    }
}
