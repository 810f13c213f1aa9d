/*
 * Shows area names in the area popup and reports a tapped row by its position through an optional
 * listener. The screen sets that listener with setOnReadOnClickListener and uses the position to
 * look the area up in its own data.
 */
package com.ak.zanjiahealth.view.main.readhealthtcard;

import android.view.View;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.module.bean.ReadHealthyCardPopupBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * The areas in the area popup; a tap reports the row's position to the ReadOnClickListener.
 */
public class ReadhealthyCardAdapter extends AutoQuickAdapter<ReadHealthyCardPopupBean, AutoViewHolder> {
    private ReadOnClickListener readOnClickListener;

    public ReadhealthyCardAdapter(List<ReadHealthyCardPopupBean> data) {
        super(R.layout.item_read_healthy_area, data);
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener a tap is ignored. The click handler reads the field on each
                // tap, so the listener can be set or replaced at any time.
                if (readOnClickListener != null) {
                    readOnClickListener.onReadOnClickListener(position);
                }
            }
        });
    }

    @Override
    protected void convert(AutoViewHolder helper, ReadHealthyCardPopupBean item) {
        // Each row shows only the area name.
        helper.setText(R.id.tv_area_name, item.getAreaName());
    }

    public void setOnReadOnClickListener(ReadOnClickListener readOnClickListener) {
        this.readOnClickListener = readOnClickListener;
    }

    public interface ReadOnClickListener {
        void onReadOnClickListener(int position);
    }
}
