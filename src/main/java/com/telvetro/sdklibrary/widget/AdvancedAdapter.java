/*
 * Puts a list of header views ahead of a subclass's rows: adapter positions below headers.size()
 * are headers, and the rest are shifted down by that count before the subclass sees them. Each
 * header gets its own view type counting up from Integer.MIN_VALUE, so row types must stay outside
 * that range. With two headers and five rows, getItemCount is 7 and position 3 reaches the
 * subclass as row 1.
 */
package com.telvetro.sdklibrary.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter with header views above the rows. Subclasses write the rows
 * (getAdvanceCount, getAdvanceViewType, onCreateAdvanceViewHolder, onBindAdvanceViewHolder) with
 * positions counted from the first row; headers take view types below every row type.
 */
public abstract class AdvancedAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER_TYPE_BASE = Integer.MIN_VALUE;
    private final List<View> headers = new ArrayList<>();

    public void addHeaderView(View header) {
        headers.add(header);
        // The whole list is rebound because every row's position moves down by one.
        notifyDataSetChanged();
    }

    protected abstract RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindAdvanceViewHolder(VH holder, int position);

    public abstract int getAdvanceViewType(int position);

    public abstract int getAdvanceCount();

    @Override
    public int getItemCount() {
        return headers.size() + getAdvanceCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return HEADER_TYPE_BASE + position;
        }
        return getAdvanceViewType(position - headers.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // While headers exist, any type inside this range is treated as a header, so a row type of
        // Integer.MIN_VALUE would be taken for the first header.
        if (viewType >= HEADER_TYPE_BASE && viewType < HEADER_TYPE_BASE + headers.size()) {
            View header = headers.get(viewType - HEADER_TYPE_BASE);
            // A view can have only one parent, and adding it to the RecyclerView while it is still
            // attached elsewhere would throw, so it is detached first.
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return onCreateAdvanceViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < headers.size()) {
            return;
        }
        // The cast assumes onCreateAdvanceViewHolder returns a VH for every row type; any other
        // holder class fails here with a ClassCastException.
        onBindAdvanceViewHolder((VH) holder, position - headers.size());
    }
}
