/*
 * Stand-in for razerdp BasePopup 1.x (razerdp.basepopup.BasePopupWindow). No registry reachable
 * here serves that library, so this class is written from the project's calls: the subclass makes
 * its view in onCreatePopupView (with createPopupById), may give a show animation or animator, the
 * view to animate and the view whose tap dismisses; callers use showPopupWindow and dismiss.
 */
package razerdp.basepopup;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A PopupWindow over the whole activity window holding the view from onCreatePopupView (made once,
 * in the constructor). showPopupWindow shows it at the centre of the window and plays the show
 * animation on the anima view (or on the popup view when there is none).
 */
public abstract class BasePopupWindow {

    private static final long DEFAULT_ANIMATION_MS = 300;

    private final Context context;
    private final PopupWindow popupWindow;
    private final View popupView;
    private final View animaView;
    private boolean dismissWhenTouchOutside;

    public BasePopupWindow(Context context) {
        this.context = context;
        this.popupView = onCreatePopupView();
        View anima = initAnimaView();
        this.animaView = anima != null ? anima : popupView;

        // The window covers the activity; the popup view sits in it with its own layout params
        // (centred unless it names a gravity), so a touch can land outside it.
        FrameLayout container = new FrameLayout(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (dismissWhenTouchOutside && event.getActionMasked() == MotionEvent.ACTION_DOWN
                        && !isInside(event)) {
                    dismiss();
                    return true;
                }
                return super.onTouchEvent(event);
            }
        };
        ViewGroup.LayoutParams own = popupView.getLayoutParams();
        FrameLayout.LayoutParams lp = own instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) own
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (lp.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            lp.gravity = Gravity.CENTER;
        }
        container.addView(popupView, lp);

        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /** The popup's content, usually made with createPopupById. */
    public abstract View onCreatePopupView();

    /** The view the show animation plays on; null means the whole popup view. */
    public View initAnimaView() {
        return null;
    }

    /** The view animation played on show; null for none. */
    protected Animation initShowAnimation() {
        return null;
    }

    /** An animator started on show; null for none. */
    public Animator initShowAnimator() {
        return null;
    }

    /** A tap on this view dismisses the popup; null for none. */
    public View getClickToDismissView() {
        return null;
    }

    public Context getContext() {
        return context;
    }

    public View getPopupWindowView() {
        return popupView;
    }

    /** Inflates a layout for onCreatePopupView, with frame layout params so its own sizes apply. */
    public View createPopupById(int resId) {
        if (resId == 0) {
            return null;
        }
        return LayoutInflater.from(context).inflate(resId, new FrameLayout(context), false);
    }

    /** Whether the popup also covers the status bar area. */
    public void setPopupWindowFullScreen(boolean needFullScreen) {
        popupWindow.setClippingEnabled(!needFullScreen);
    }

    /** Whether a touch outside the popup view dismisses the popup. */
    public void setDismissWhenTouchOuside(boolean dismissWhenTouchOuside) {
        this.dismissWhenTouchOutside = dismissWhenTouchOuside;
    }

    private boolean isInside(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        return x >= popupView.getLeft() && x < popupView.getRight()
                && y >= popupView.getTop() && y < popupView.getBottom();
    }

    public void showPopupWindow() {
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View anchor = activity.getWindow().getDecorView();
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        Animation animation = initShowAnimation();
        if (animation != null && animaView != null) {
            animaView.clearAnimation();
            animaView.startAnimation(animation);
        }
        Animator animator = initShowAnimator();
        if (animator != null) {
            animator.start();
        }
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    protected Animation getDefaultAlphaAnimation() {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(DEFAULT_ANIMATION_MS);
        return animation;
    }

    protected Animation getScaleAnimation(float fromX, float toX, float fromY, float toY,
                                          int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        ScaleAnimation animation = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
        animation.setDuration(DEFAULT_ANIMATION_MS);
        return animation;
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
