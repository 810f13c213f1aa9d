package com.ak.commonlibrary.widget.autolayout;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The app's BaseQuickAdapter whose rows use {@link AutoViewHolder}, with its own item and child
 * click listener types.
 */
public abstract class AutoQuickAdapter<T, K extends AutoViewHolder> extends BaseQuickAdapter<T, K> {

    public AutoQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /** Rows always get an AutoViewHolder, also when a subclass leaves the holder type open. */
    @Override
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        BaseViewHolder holder = super.createBaseViewHolder(view);
        return holder instanceof AutoViewHolder ? (K) holder : (K) new AutoViewHolder(view);
    }

    public void setOnItemClickListener(final OnItemClickListenerAuto listener) {
        setOnItemClickListener(listener == null ? null : new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listener.onItemClick(adapter, view, position);
            }
        });
    }

    public void setOnItemChildClickListener(final OnItemChildClickListenerAuto listener) {
        setOnItemChildClickListener(listener == null ? null : new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                listener.onItemChildClick(adapter, view, position);
            }
        });
    }

    public interface OnItemClickListenerAuto {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** A click on a child view registered with addOnClickListener; returns whether it was handled. */
    public interface OnItemChildClickListenerAuto {
        boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
