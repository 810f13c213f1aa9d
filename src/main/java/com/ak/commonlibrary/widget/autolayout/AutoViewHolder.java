package com.ak.commonlibrary.widget.autolayout;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * Row holder for {@link AutoQuickAdapter}: the row view is sized with AutoUtils when the holder is
 * made, like every other screen-size-adapted view of the app.
 */
public class AutoViewHolder extends BaseViewHolder {

    public AutoViewHolder(View view) {
        super(view);
        AutoUtils.auto(view);
    }
}
