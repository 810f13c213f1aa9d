package com.ak.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ajguan.library.EasyRefreshLayout;

/**
 * The app's pull-to-refresh layout: an EasyRefreshLayout, so screens hold it under either type
 * and drive it with addEasyEvent, refreshComplete, loadMoreComplete and setLoadMoreModel.
 */
public class ESRefreshLayout extends EasyRefreshLayout {

    public ESRefreshLayout(Context context) {
        super(context);
    }

    public ESRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
