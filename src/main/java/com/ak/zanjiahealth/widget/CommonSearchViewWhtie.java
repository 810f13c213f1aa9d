package com.ak.zanjiahealth.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ak.zanjiahealth.R;

/**
 * CommonSearchView with a white box on a grey strip, for screens whose list sits on white.
 */
public class CommonSearchViewWhtie extends CommonSearchView {

    public CommonSearchViewWhtie(Context context) {
        super(context);
    }

    public CommonSearchViewWhtie(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_search_view_white;
    }
}
