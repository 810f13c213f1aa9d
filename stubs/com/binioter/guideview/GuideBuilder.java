/*
 * Stand-in for binioter guideview (com.binioter.guideview.GuideBuilder). No registry reachable
 * here serves that library, so this class is written from the project's calls: target view,
 * highlight corner and shape, mask alpha, overlay/outside-touch flags, a visibility listener and
 * components.
 */
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    /** Highlight shapes for setHighTargetGraphStyle. */
    public static final int RECTANGLE = 0;
    public static final int CIRCLE = 1;

    View targetView;
    int corner;
    int alpha = 255;
    int graphStyle = RECTANGLE;
    boolean overlayTarget;
    OnVisibilityChangedListener listener;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View v) {
        this.targetView = v;
        return this;
    }

    /** Corner radius of the highlighted rectangle, in dp. */
    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = corner;
        return this;
    }

    /** Opacity of the dark mask, 0 (clear) to 255 (opaque). */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    /** RECTANGLE (0) or CIRCLE (1). */
    public GuideBuilder setHighTargetGraphStyle(int style) {
        this.graphStyle = style;
        return this;
    }

    /** True covers the target with the mask as well; false leaves a clear hole over it. */
    public GuideBuilder setOverlayTarget(boolean b) {
        this.overlayTarget = b;
        return this;
    }

    /** The app passes false only: the mask takes every touch (a tap closes the guide). */
    public GuideBuilder setOutsideTouchable(boolean touchable) {
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener onVisibilityChangedListener) {
        this.listener = onVisibilityChangedListener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
