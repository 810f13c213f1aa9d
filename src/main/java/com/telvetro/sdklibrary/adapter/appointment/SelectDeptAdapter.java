/*
 * Lists departments for the picker through BaseQuickAdapter. BaseQuickAdapter inflates one row
 * layout per item and calls convert to show the name.
 */
package com.telvetro.sdklibrary.adapter.appointment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvetro.sdklibrary.R;
import com.telvetro.sdklibrary.model.appointment.SelectDeptModel;

import java.util.List;

/** Rows of the department picker: the department's name. */
public class SelectDeptAdapter extends BaseQuickAdapter<SelectDeptModel, BaseViewHolder> {

    public SelectDeptAdapter(List<SelectDeptModel> data) {
        // Every row uses the same layout.
        super(R.layout.sdk_item_select_dept, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectDeptModel item) {
        // A null entry gets no text set.
        if (item != null) {
            helper.setText(R.id.tv_name, item.getName());
        }
    }
}
