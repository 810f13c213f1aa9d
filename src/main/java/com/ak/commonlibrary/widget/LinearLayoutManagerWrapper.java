package com.ak.commonlibrary.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * LinearLayoutManager for lists whose adapter data is replaced while a layout is pending: the
 * RecyclerView "Inconsistency detected" IndexOutOfBoundsException of such a pass is logged and
 * the pass skipped instead of crashing; the next layout draws the new data.
 */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {

    public LinearLayoutManagerWrapper(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("LinearLayoutManager", "onLayoutChildren", e);
        }
    }
}
