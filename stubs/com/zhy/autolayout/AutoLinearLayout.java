/*
 * Stand-in for zhy AutoLayout (com.zhy.autolayout.AutoLinearLayout). No registry reachable here
 * serves that library, so this class is written from the project's calls: the app uses it as a
 * LinearLayout in layouts and casts; sizes come from the layouts (dp), see AutoUtils for scaling.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
