/*
 * Stand-in for ethanhua Skeleton (com.ethanhua.skeleton.ViewSkeletonScreen). No registry reachable
 * here serves that library, so this class is written from the project's calls.
 */
package com.ethanhua.skeleton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * Swaps the bound view out of its parent for the loaded placeholder layout (same place, same layout
 * params and id) on show, and back on hide. With a duration above 0 a band of the given colour,
 * tilted by the given angle, sweeps across the placeholder once per duration.
 */
public class ViewSkeletonScreen implements SkeletonScreen {

    /**
     * This builder has only load, duration, color and angle. The library's builder also has a
     * shimmer on/off switch. Here, a duration of 0 or less is the only way to show the placeholder
     * without the moving band.
     */
    public static class Builder {
        private final View view;
        private int layoutResId;
        private int durationMs = 1000;
        private int colorRes;
        private int angle = 20;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(int skeletonLayoutResID) {
            this.layoutResId = skeletonLayoutResID;
            return this;
        }

        public Builder duration(int shimmerDuration) {
            this.durationMs = shimmerDuration;
            return this;
        }

        /** Colour resource of the sweeping band. */
        public Builder color(int shimmerColor) {
            this.colorRes = shimmerColor;
            return this;
        }

        /** Tilt of the band in degrees. */
        public Builder angle(int shimmerAngle) {
            this.angle = shimmerAngle;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    private final Builder builder;
    private final View actualView;
    private ShimmerFrame skeletonView;
    private boolean showing;

    private ViewSkeletonScreen(Builder builder) {
        this.builder = builder;
        this.actualView = builder.view;
    }

    @Override
    public void show() {
        if (showing || actualView == null || !(actualView.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) actualView.getParent();
        if (skeletonView == null) {
            Context context = actualView.getContext();
            // When no colour resource is set, this stub falls back to a fixed translucent white
            // instead of the library's own default colour resource.
            skeletonView = new ShimmerFrame(context,
                    builder.colorRes != 0 ? ContextCompat.getColor(context, builder.colorRes) : 0x33ffffff,
                    builder.durationMs, builder.angle);
            LayoutInflater.from(context).inflate(builder.layoutResId, skeletonView, true);
        }
        int index = parent.indexOfChild(actualView);
        ViewGroup.LayoutParams lp = actualView.getLayoutParams();
        parent.removeView(actualView);
        skeletonView.setId(actualView.getId());
        parent.addView(skeletonView, index, lp);
        skeletonView.start();
        showing = true;
    }

    @Override
    public void hide() {
        if (!showing) {
            return;
        }
        showing = false;
        skeletonView.stop();
        ViewGroup parent = (ViewGroup) skeletonView.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(skeletonView);
        ViewGroup.LayoutParams lp = skeletonView.getLayoutParams();
        parent.removeView(skeletonView);
        skeletonView.setId(View.NO_ID);
        parent.addView(actualView, index, lp);
    }

    /** Draws a moving band of colour over its children. */
    private static final class ShimmerFrame extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Matrix matrix = new Matrix();
        private final int color;
        private final int duration;
        private final int angle;
        private ValueAnimator animator;
        private float progress = -1f;

        ShimmerFrame(Context context, int color, int duration, int angle) {
            super(context);
            this.color = color;
            this.duration = duration;
            this.angle = angle;
            setWillNotDraw(false);
        }

        void start() {
            if (duration <= 0 || animator != null) {
                return;
            }
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(duration);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        }

        void stop() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            progress = -1f;
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            int w = getWidth();
            int h = getHeight();
            if (progress < 0f || w == 0 || h == 0) {
                return;
            }
            int band = Math.max(1, w / 3);
            float x = -band + progress * (w + band);
            int clear = color & 0x00ffffff;
            LinearGradient gradient = new LinearGradient(0, 0, band, 0,
                    new int[]{clear, color, clear}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
            matrix.reset();
            matrix.setRotate(angle, band / 2f, h / 2f);
            matrix.postTranslate(x, 0);
            gradient.setLocalMatrix(matrix);
            paint.setShader(gradient);
            canvas.drawRect(0, 0, w, h, paint);
        }
    }
}
