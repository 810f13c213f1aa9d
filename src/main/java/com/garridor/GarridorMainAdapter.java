package com.garridor;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;

import java.util.List;

/**
 * The to-do home page's list: it carries the page's sections (doctor and counts, today's to-dos,
 * today's missed doses) as headers and has no rows of its own.
 */
public class GarridorMainAdapter extends AutoQuickAdapter<Object, AutoViewHolder> {

    public GarridorMainAdapter(List<Object> data) {
        super(R.layout.fjh_data_null, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, Object item) {
    }
}
