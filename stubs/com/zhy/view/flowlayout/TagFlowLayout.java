/*
 * Stand-in for zhy flowlayout (com.zhy.view.flowlayout.TagFlowLayout). No registry reachable here
 * serves that library, so this class is written from the project's calls: setAdapter,
 * setMaxSelectCount and setOnTagClickListener.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A FlowLayout of tags made by a TagAdapter. Tapping a tag toggles its selection within the limit
 * set by setMaxSelectCount (a negative limit means no limit, 0 means tags are not selectable, 1
 * moves the selection to the tapped tag), then tells the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.mOnTagClickListener = onTagClickListener;
    }

    public void setMaxSelectCount(int count) {
        this.mSelectedMax = count;
        if (count >= 0 && mSelectedView.size() > count) {
            List<Integer> keep = new ArrayList<>(mSelectedView);
            applySelection(new LinkedHashSet<>(keep.subList(0, count)));
        }
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        if (mTagAdapter != null) {
            mTagAdapter.detach(this);
        }
        mTagAdapter = adapter;
        removeAllViews();
        mSelectedView.clear();
        if (adapter == null) {
            return;
        }
        adapter.attach(this);
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tagView.setClickable(true);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
        applySelection(adapter.getPreCheckedList());
    }

    private void toggle(int position) {
        Set<Integer> next = new LinkedHashSet<>(mSelectedView);
        if (next.contains(position)) {
            next.remove(position);
        } else if (mSelectedMax == 1) {
            next.clear();
            next.add(position);
        } else if (mSelectedMax < 0 || next.size() < mSelectedMax) {
            next.add(position);
        } else {
            return;
        }
        applySelection(next);
    }

    /** Brings the tag views to exactly the given selected positions, calling the adapter for each change. */
    @SuppressWarnings("unchecked")
    void applySelection(Set<Integer> positions) {
        Set<Integer> wanted = new LinkedHashSet<>(positions);
        for (int i = 0; i < getChildCount(); i++) {
            View tagView = getChildAt(i);
            boolean selected = wanted.contains(i);
            boolean was = mSelectedView.contains(i);
            if (selected == was) {
                continue;
            }
            tagView.setSelected(selected);
            if (selected) {
                mSelectedView.add(i);
                mTagAdapter.onSelected(i, tagView);
            } else {
                mSelectedView.remove(i);
                mTagAdapter.unSelected(i, tagView);
            }
        }
    }
}
