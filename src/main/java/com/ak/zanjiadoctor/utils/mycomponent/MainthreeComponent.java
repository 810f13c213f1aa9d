package com.ak.zanjiadoctor.utils.mycomponent;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ak.zanjiadoctor.R;
import com.binioter.guideview.Component;

/**
 * First-run guide step over the first cell of the top menu: the hint "常用功能入口，点击即可进入", placed
 * below the highlighted view.
 */
public class MainthreeComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.guide_component, null);
        TextView text = view.findViewById(R.id.guide_component_text);
        text.setText("常用功能入口，点击即可进入");
        return view;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_START;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
