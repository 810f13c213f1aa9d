/*
 * Builds one step of a guide overlay: getView inflates the shared guide_component layout and fills
 * in the hint text. The anchor, fit and two offsets tell the guide where to put that view next to
 * the highlighted target.
 */
package com.ak.zanjiadoctor.utils.mycomponent;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ak.zanjiadoctor.R;
import com.binioter.guideview.Component;

/**
 * First-run guide step over the today's sign/perform/renew row: the hint "点击可查看今日签约、履约、续约的居民", placed
 * below the highlighted view.
 */
public class MainoneComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.guide_component, null);
        TextView text = view.findViewById(R.id.guide_component_text);
        text.setText("点击可查看今日签约、履约、续约的居民");
        return view;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        // With a y offset of 10 and no x offset, the hint keeps a small vertical gap from the
        // target and stays horizontally centred on it.
        return 10;
    }
}
