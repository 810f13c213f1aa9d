/*
 * Stand-in for zhy AutoLayout (com.zhy.autolayout.utils.AutoUtils). No registry reachable here
 * serves that library, so this class is written from the project's calls: AutoUtils.auto(view) on
 * freshly inflated views.
 */
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Scales a view drawn for a design screen to the real one. The design width in px is read from the
 * application's meta-data "design_width"; each view's size, margins, padding and text size are
 * multiplied by (screen width / design width). Without that meta-data the layouts are in dp and
 * already fit the screen, so nothing is changed. A view is scaled at most once.
 */
public class AutoUtils {

    private static final String META_DESIGN_WIDTH = "design_width";
    private static Integer designWidthPx;
    private static final Set<View> SCALED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private AutoUtils() {
    }

    public static void auto(View view) {
        if (view == null || !SCALED.add(view)) {
            return;
        }
        float ratio = ratio(view.getContext());
        if (ratio == 1f) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = scale(lp.width, ratio);
            }
            if (lp.height > 0) {
                lp.height = scale(lp.height, ratio);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins(scale(mlp.leftMargin, ratio), scale(mlp.topMargin, ratio),
                        scale(mlp.rightMargin, ratio), scale(mlp.bottomMargin, ratio));
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(scale(view.getPaddingLeft(), ratio), scale(view.getPaddingTop(), ratio),
                scale(view.getPaddingRight(), ratio), scale(view.getPaddingBottom(), ratio));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * ratio);
        }
    }

    private static int scale(int px, float ratio) {
        return Math.round(px * ratio);
    }

    private static float ratio(Context context) {
        int designWidth = designWidth(context);
        if (designWidth <= 0) {
            return 1f;
        }
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        return screenWidth / (float) designWidth;
    }

    private static synchronized int designWidth(Context context) {
        if (designWidthPx != null) {
            return designWidthPx;
        }
        int designWidth = 0;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                designWidth = meta.getInt(META_DESIGN_WIDTH, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            designWidth = 0;
        }
        designWidthPx = designWidth;
        return designWidth;
    }
}
