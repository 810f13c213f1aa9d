/*
 * Builds a guide step from the shared guide_component layout with this step's hint. Unlike most
 * steps, it is anchored to the target's top edge, and the offset is mirrored to match.
 */
package com.ak.zanjiadoctor.utils.mycomponent.patientdetailguide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ak.zanjiadoctor.R;
import com.binioter.guideview.Component;

/**
 * First-run guide step over the signing information block: the hint "签约信息：居民的签约医生、团队和期限", placed
 * above the highlighted view.
 */
public class patientdetail_4 implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.guide_component, null);
        TextView text = view.findViewById(R.id.guide_component_text);
        text.setText("签约信息：居民的签约医生、团队和期限");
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
        // The same gap of 10 used by the steps anchored at the bottom, with the sign flipped
        // because this hint sits on the other side of the target.
        return -10;
    }
}
