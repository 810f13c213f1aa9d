/*
 * Stand-in for binioter guideview (com.binioter.guideview.Component). No registry reachable here
 * serves that library, so this is written from the project's calls (GuideBuilder.addComponent).
 */
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A piece of guide content placed next to the highlighted target: above or below it (anchor),
 * lined up with its start, centre or end (fit position), moved by an offset in dp.
 */
public interface Component {

    int ANCHOR_TOP = 2;
    int ANCHOR_BOTTOM = 4;

    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
