/*
 * A filter popup that shows a list of DictBean entries as toggleable tags in a TagFlowLayout and
 * tracks which positions are ticked. setTagFlowLayout must be called first, because it installs
 * the list and the tag adapter whose callbacks keep the selected set in step with taps. setTagList
 * restores an earlier selection. The confirm button turns the ticked positions back into DictBean
 * entries, passes them to the two optional listeners and then closes the popup.
 */
package com.ak.zanjiahealth.view.main.readhealthtcard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.module.bean.allbasebean.DictBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import razerdp.basepopup.BasePopupWindow;

/**
 * The person-type filter: the dictionary's types as tags to tick; 重置 clears the ticks, 确定
 * reports the ticked types (and their positions) and closes.
 */
public class PatientShaixuanPop extends BasePopupWindow {
    private final TagFlowLayout tagFlowLayout;
    private TagAdapter<DictBean> tagAdapter;
    /**
     * Positions in selected index into this list, so the two are replaced together in
     * setTagFlowLayout.
     */
    private ArrayList<DictBean> dicts = new ArrayList<>();
    /** Positions of the ticked tags. */
    private final Set<Integer> selected = new TreeSet<>();

    /**
     * Both listeners are optional; confirm skips any that is null.
     */
    public Patient_pop_select mPatient_pop_select;
    public Patient_pop_selectindex mPatient_pop_selectindex;

    public PatientShaixuanPop(Activity context) {
        super(context);
        setDismissWhenTouchOuside(true);
        View root = getPopupWindowView();
        tagFlowLayout = root.findViewById(R.id.tag_flow_layout);
        root.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null leaves no valid position, so the adapter receives an empty
                // selection.
                setTagList(null);
            }
        });
        root.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<DictBean> chosen = new ArrayList<>();
                // selected is a TreeSet, so entries come out in ascending position order; for
                // example, ticks at 2 and then 0 give [dicts[0], dicts[2]].
                for (Integer i : selected) {
                    chosen.add(dicts.get(i));
                }
                if (mPatient_pop_selectindex != null) {
                    // The listener gets a copy, so later ticks in this popup do not change the set
                    // it kept.
                    mPatient_pop_selectindex.selectClick(new TreeSet<>(selected));
                }
                if (mPatient_pop_select != null) {
                    mPatient_pop_select.selectClick(chosen);
                }
                dismiss();
            }
        });
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_patient_shaixuan);
    }

    /** Shows the dictionary's types as tags, none ticked. */
    public void setTagFlowLayout(ArrayList<DictBean> list) {
        // A null list becomes an empty one, so later lookups and size checks still work.
        dicts = list == null ? new ArrayList<DictBean>() : list;
        // Old positions would point into the previous list, so they are dropped.
        selected.clear();
        tagAdapter = new TagAdapter<DictBean>(dicts) {
            @Override
            public View getView(FlowLayout parent, int position, DictBean dictBean) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_patient_shaixuan_tag, parent, false);
                tv.setText(dictBean.getDictValue());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                selected.add(position);
            }

            @Override
            public void unSelected(int position, View view) {
                // selected is a Set, whose only remove method takes an Object, so position is
                // boxed and removed as a value, not used as an index.
                selected.remove(position);
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
    }

    /** Ticks the tags at these positions (null or empty: none); positions past the list are skipped. */
    public void setTagList(Set<Integer> positions) {
        // Before setTagFlowLayout there is nothing to tick, so the call does nothing.
        if (tagAdapter == null) {
            return;
        }
        ArrayList<Integer> valid = new ArrayList<>();
        if (positions != null) {
            for (Integer p : positions) {
                // For example, with three entries, positions {0, 2, 5} keep only 0 and 2; nulls
                // and negative values are skipped as well.
                if (p != null && p >= 0 && p < dicts.size()) {
                    valid.add(p);
                }
            }
        }
        int[] poses = new int[valid.size()];
        for (int i = 0; i < poses.length; i++) {
            poses[i] = valid.get(i);
        }
        // The adapter's selected list is replaced as a whole, so any position not passed here ends
        // up unticked.
        tagAdapter.setSelectedList(poses);
    }

    public interface Patient_pop_select {
        void selectClick(ArrayList<DictBean> cursellists);
    }

    public interface Patient_pop_selectindex {
        void selectClick(Set<Integer> selectedList);
    }
}
