package com.ak.zanjiadoctor.utils.mycomponent;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ak.zanjiadoctor.R;
import com.binioter.guideview.Component;

/**
 * First-run guide step over the second cell of the top menu: the hint "菜单可按角色配置，点击即可进入", placed
 * below the highlighted view.
 */
public class MainfourComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.guide_component, null);
        TextView text = view.findViewById(R.id.guide_component_text);
        text.setText("菜单可按角色配置，点击即可进入");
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
