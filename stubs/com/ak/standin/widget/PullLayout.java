/*
 * Part of the stand-ins for the two pull-to-refresh libraries (SmartRefreshLayout 1.x and ajguan
 * EasyRefreshLayout, which no registry reachable here serves): the pull and load-more gestures they
 * share. Not a library's class.
 */
package com.ak.standin.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps one content view (the first child, usually a RecyclerView). Pulling down at the top past the
 * header height starts a refresh (onPullRefresh) until endRefresh; reaching the end of a
 * RecyclerView, or pulling up at the end, starts a load (onPullLoadMore) until endLoadMore, while
 * the subclass allows it.
 */
public abstract class PullLayout extends FrameLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private final int touchSlop;
    private final int triggerHeight;
    private TextView headerView;
    private TextView footerView;
    private View contentView;

    private final String pullText;
    private boolean refreshing;
    private boolean loadingMore;

    private float downY;
    private int drag = DRAG_NONE;

    protected PullLayout(Context context, AttributeSet attrs, String pullText) {
        super(context, attrs);
        this.pullText = pullText;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                context.getResources().getDisplayMetrics());
    }

    /** Whether a pull down may start a refresh. */
    protected abstract boolean canPullRefresh();

    /** Whether the end of the list may start a load. */
    protected abstract boolean canPullLoadMore();

    /** Tells the listener that a refresh has started. */
    protected abstract void onPullRefresh();

    /** Tells the listener that a load has started. */
    protected abstract void onPullLoadMore();

    /** Ends the refresh started by a pull and puts the content back. */
    protected void endRefresh() {
        refreshing = false;
        moveContent(0, true);
        if (headerView != null) {
            headerView.setText(pullText);
        }
    }

    /** Ends the load started at the end of the list. */
    protected void endLoadMore() {
        loadingMore = false;
        if (footerView != null) {
            footerView.setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
    }

    private void ensureParts() {
        if (contentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    contentView = child;
                    break;
                }
            }
            if (contentView instanceof RecyclerView) {
                ((RecyclerView) contentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
        if (headerView == null) {
            headerView = makeLabel(pullText);
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, triggerHeight, Gravity.TOP);
            addView(headerView, lp);
            headerView.setTranslationY(-triggerHeight);
        }
        if (footerView == null) {
            footerView = makeLabel("正在加载...");
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, triggerHeight, Gravity.BOTTOM);
            addView(footerView, lp);
            footerView.setVisibility(GONE);
        }
    }

    private TextView makeLabel(String text) {
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.GRAY);
        label.setText(text);
        return label;
    }

    private boolean canContentScroll(int direction) {
        return contentView != null && contentView.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (contentView == null || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canPullRefresh() && !refreshing && !canContentScroll(-1)) {
                    drag = DRAG_DOWN;
                    downY = ev.getY();
                    return true;
                }
                if (dy < -touchSlop && canPullLoadMore() && !loadingMore && !canContentScroll(1)) {
                    drag = DRAG_UP;
                    downY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (drag == DRAG_NONE) {
                    if (dy > touchSlop && canPullRefresh() && !refreshing) {
                        drag = DRAG_DOWN;
                    } else if (dy < -touchSlop && canPullLoadMore() && !loadingMore) {
                        drag = DRAG_UP;
                    }
                }
                if (drag == DRAG_DOWN) {
                    int offset = (int) Math.max(0, dy / 2);
                    moveContent(offset, false);
                    headerView.setText(offset >= triggerHeight ? "释放立即刷新" : pullText);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float total = ev.getY() - downY;
                if (drag == DRAG_DOWN) {
                    if (total / 2 >= triggerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        moveContent(0, true);
                    }
                } else if (drag == DRAG_UP && -total > touchSlop && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startLoadMore();
                }
                drag = DRAG_NONE;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        moveContent(triggerHeight, true);
        headerView.setText("正在刷新...");
        onPullRefresh();
    }

    private void startLoadMore() {
        if (loadingMore || refreshing || !canPullLoadMore()) {
            return;
        }
        loadingMore = true;
        if (footerView != null) {
            footerView.setVisibility(VISIBLE);
            footerView.bringToFront();
        }
        onPullLoadMore();
    }

    private void moveContent(int offset, boolean animate) {
        if (contentView == null || headerView == null) {
            return;
        }
        if (animate) {
            contentView.animate().translationY(offset).setDuration(200).start();
            headerView.animate().translationY(offset - triggerHeight).setDuration(200).start();
        } else {
            contentView.animate().cancel();
            headerView.animate().cancel();
            contentView.setTranslationY(offset);
            headerView.setTranslationY(offset - triggerHeight);
        }
    }
}
