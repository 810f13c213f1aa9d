/*
 * Lets the user narrow a patient list by event state and by a start and end date, then reports the
 * choice through the Lvyuedate callback. The tags come from setTagFlowLayout. Ticked tags are
 * tracked in selected by position, and positions are turned into state numbers only on confirm.
 * The date fields are filled from a date picker. Reset clears both the dates and the ticks, and a
 * touch outside closes the pop without reporting anything.
 */
package com.garridor.pop;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.ak.zanjiadoctor.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import razerdp.basepopup.BasePopupWindow;

/**
 * The patient lists' filter: event states as tags (lists 1 and 2 only) and a date range; 重置
 * clears both, 确定 reports the ticked states (null when none) and the dates, and closes.
 */
public class GarriDor_SaiXuanPop extends BasePopupWindow {
    private final Lvyuedate lvyuedate;
    private final TagFlowLayout tagFlowLayout;
    private final TextView startView;
    private final TextView endView;
    private TagAdapter<GarriDor_ShuanXuanBean> tagAdapter;
    private List<GarriDor_ShuanXuanBean> tags = new ArrayList<>();
    /**
     * Positions of the ticked tags. A TreeSet keeps them in ascending order, so the reported
     * states follow the tag order and no position is counted twice.
     */
    private final Set<Integer> selected = new TreeSet<>();

    public GarriDor_SaiXuanPop(int type, Activity context, Lvyuedate lvyuedate) {
        super(context);
        this.lvyuedate = lvyuedate;
        // An outside touch dismisses the pop without calling lvyuedate, so nothing is reported.
        setDismissWhenTouchOuside(true);
        View root = getPopupWindowView();
        tagFlowLayout = root.findViewById(R.id.fjh_pop_flow);
        // The case lists (3 and 4) are not narrowed by state.
        root.findViewById(R.id.fjh_pop_statly).setVisibility(type == 1 || type == 2 ? View.VISIBLE : View.GONE);
        startView = root.findViewById(R.id.fjh_pop_start);
        endView = root.findViewById(R.id.fjh_pop_end);
        startView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(startView);
            }
        });
        endView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(endView);
            }
        });
        root.findViewById(R.id.fjh_pop_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startView.setText("");
                endView.setText("");
                // tagAdapter is null until setTagFlowLayout runs, so reset also works before any
                // tags exist.
                if (tagAdapter != null) {
                    tagAdapter.setSelectedList();
                }
                // Cleared here as well, so that a confirm after reset reports no states even if
                // the adapter does not call unSelected for each tag.
                selected.clear();
            }
        });
        root.findViewById(R.id.fjh_pop_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] states = null;
                if (!selected.isEmpty()) {
                    states = new int[selected.size()];
                    int i = 0;
                    for (Integer p : selected) {
                        // Maps positions to states. For example, with the offered list, ticking
                        // the first and fourth tags gives positions {0, 3} and states [1, 6].
                        states[i++] = tags.get(p).state;
                    }
                }
                // Date fields left empty are sent as empty strings, not null.
                GarriDor_SaiXuanPop.this.lvyuedate.selectdate(states, startView.getText().toString(), endView.getText().toString());
                dismiss();
            }
        });
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.garridor_pop_shaixuan);
    }

    /** Shows the states as tags, none ticked. */
    public void setTagFlowLayout(List<GarriDor_ShuanXuanBean> list) {
        // Replacing the tags also drops the old ticks, since their positions would point into the
        // new list.
        tags = list == null ? new ArrayList<GarriDor_ShuanXuanBean>() : list;
        selected.clear();
        tagAdapter = new TagAdapter<GarriDor_ShuanXuanBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, GarriDor_ShuanXuanBean bean) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.flow_item_cirlce, parent, false);
                TextView tv = view.findViewById(R.id.flow_tv);
                tv.setBackgroundResource(R.drawable.shape_cycle_fjhqianse);
                tv.setText(bean.name);
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                selected.add(position);
                view.findViewById(R.id.flow_tv).setBackgroundResource(R.drawable.shape_cycle_fjhlan);
            }

            @Override
            public void unSelected(int position, View view) {
                selected.remove(position);
                view.findViewById(R.id.flow_tv).setBackgroundResource(R.drawable.shape_cycle_fjhqianse);
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
    }

    private void pickDate(final TextView target) {
        // The picker opens on today's date.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence month + 1, so the first month is written
                // as 01. Year, month and day are zero-padded to 4, 2 and 2 digits.
                target.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Receives the filter on confirm. selectedStates is null when no tag is ticked, and the times
     * are the field texts, which are empty when unset.
     */
    public interface Lvyuedate {
        void selectdate(int[] selectedStates, String starttime, String endtime);
    }
}
