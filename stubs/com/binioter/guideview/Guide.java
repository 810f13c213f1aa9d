/*
 * Stand-in for binioter guideview (com.binioter.guideview.Guide). No registry reachable here
 * serves that library, so this class is written from the project's calls:
 * setShouldCheckLocInWindow(boolean) and show(activity).
 */
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A mask laid over the whole activity window, with a hole over the target view and the components
 * around it. Tapping the mask removes it and calls onDismiss.
 */
public class Guide {

    private final GuideBuilder builder;
    private boolean shouldCheckLocInWindow = true;
    private MaskView maskView;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    /** When true (the default) the guide is not shown while the target has no visible area in the window. */
    public void setShouldCheckLocInWindow(boolean set) {
        this.shouldCheckLocInWindow = set;
    }

    public void show(Activity activity) {
        if (activity == null || maskView != null || builder.targetView == null) {
            return;
        }
        View target = builder.targetView;
        if (shouldCheckLocInWindow && !target.getGlobalVisibleRect(new Rect())) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] targetLoc = new int[2];
        int[] decorLoc = new int[2];
        target.getLocationInWindow(targetLoc);
        decor.getLocationInWindow(decorLoc);
        Rect rect = new Rect(targetLoc[0] - decorLoc[0], targetLoc[1] - decorLoc[1],
                targetLoc[0] - decorLoc[0] + target.getWidth(), targetLoc[1] - decorLoc[1] + target.getHeight());

        maskView = new MaskView(activity, rect);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            if (view != null) {
                view.setTag(component);
                maskView.addView(view);
            }
        }
        decor.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    public void dismiss() {
        if (maskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        maskView = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }

    private final class MaskView extends ViewGroup {
        private final Rect target;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final float density;

        MaskView(Context context, Rect target) {
            super(context);
            this.target = target;
            this.density = context.getResources().getDisplayMetrics().density;
            paint.setColor(Color.argb(builder.alpha, 0, 0, 0));
            setWillNotDraw(false);
            setClickable(true);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            int h = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(w, h);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component c = (Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int x = fit(c.getFitPosition(), target.left, target.right, w);
                int y = c.getAnchor() == Component.ANCHOR_TOP ? target.top - h : target.bottom;
                x += (int) (c.getXOffset() * density);
                y += (int) (c.getYOffset() * density);
                child.layout(x, y, x + w, y + h);
            }
        }

        private int fit(int fitPosition, int start, int end, int size) {
            switch (fitPosition) {
                case Component.FIT_END:
                    return end - size;
                case Component.FIT_CENTER:
                    return (start + end - size) / 2;
                case Component.FIT_START:
                default:
                    return start;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!builder.overlayTarget) {
                if (builder.graphStyle == GuideBuilder.CIRCLE) {
                    float radius = Math.max(target.width(), target.height()) / 2f;
                    path.addCircle(target.exactCenterX(), target.exactCenterY(), radius, Path.Direction.CW);
                } else {
                    float corner = builder.corner * density;
                    path.addRoundRect(new RectF(target), corner, corner, Path.Direction.CW);
                }
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
