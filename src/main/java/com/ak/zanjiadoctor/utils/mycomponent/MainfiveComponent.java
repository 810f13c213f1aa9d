/*
 * Supplies one step of a guideview overlay. getView builds the hint from the shared
 * guide_component layout, and the anchor, fit and offsets tell the guide where to place it
 * relative to the highlighted view.
 */
package com.ak.zanjiadoctor.utils.mycomponent;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ak.zanjiadoctor.R;
import com.binioter.guideview.Component;

/**
 * First-run guide step over the health management block: the hint "健康管理服务：居民健康管理的各项功能", placed
 * above the highlighted view.
 */
public class MainfiveComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.guide_component, null);
        TextView text = view.findViewById(R.id.guide_component_text);
        text.setText("健康管理服务：居民健康管理的各项功能");
        return view;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_TOP;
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
        // A negative Y offset moves the hint further up, away from the highlight it sits above.
        return -10;
    }
}
