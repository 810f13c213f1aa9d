/*
 * Stand-in for zhy flowlayout (com.zhy.view.flowlayout.TagAdapter). No registry reachable here
 * serves that library, so this class is written from the project's calls: a list of tags, the view
 * for each, the selection callbacks and the preselected positions.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new LinkedHashSet<>();
    private final List<TagFlowLayout> mLayouts = new ArrayList<>();

    public TagAdapter(List<T> datas) {
        this.mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** The view that shows one tag. */
    public abstract View getView(FlowLayout parent, int position, T t);

    /** Called when the tag at position becomes selected. */
    public void onSelected(int position, View view) {
    }

    /** Called when the tag at position stops being selected. */
    public void unSelected(int position, View view) {
    }

    /**
     * Makes exactly the given positions the selected ones (none clears the selection), on every
     * TagFlowLayout that shows this adapter.
     */
    public void setSelectedList(int... poses) {
        mCheckedPosList.clear();
        if (poses != null) {
            for (int pos : poses) {
                mCheckedPosList.add(pos);
            }
        }
        for (TagFlowLayout layout : mLayouts) {
            layout.applySelection(mCheckedPosList);
        }
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    void attach(TagFlowLayout layout) {
        if (!mLayouts.contains(layout)) {
            mLayouts.add(layout);
        }
    }

    void detach(TagFlowLayout layout) {
        mLayouts.remove(layout);
    }
}
