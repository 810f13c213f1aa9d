/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout). No
 * registry reachable here serves that library, so this class is written from the project's calls:
 * setOnRefreshListener, setOnLoadMoreListener, setEnableLoadMore, finishRefresh, finishLoadMore.
 */
package com.scwang.smartrefresh.layout;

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

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view (the first child). Pulling down at the top past the header height calls
 * OnRefreshListener until finishRefresh; while load-more is enabled, reaching the end of a
 * RecyclerView or pulling up at the end calls OnLoadMoreListener until finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private final int touchSlop;
    private final int triggerHeight;
    private TextView headerView;
    private TextView footerView;
    private View contentView;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loadingMore;

    private float downY;
    private int drag = DRAG_NONE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        moveContent(0, true);
        if (headerView != null) {
            headerView.setText("下拉可以刷新");
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loadingMore = false;
        if (footerView != null) {
            footerView.setVisibility(GONE);
        }
        return this;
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
            headerView = makeLabel("下拉可以刷新");
            addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, triggerHeight, Gravity.TOP));
            headerView.setTranslationY(-triggerHeight);
        }
        if (footerView == null) {
            footerView = makeLabel("正在加载...");
            addView(footerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, triggerHeight, Gravity.BOTTOM));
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
                if (dy > touchSlop && !refreshing && !canContentScroll(-1)) {
                    drag = DRAG_DOWN;
                    downY = ev.getY();
                    return true;
                }
                if (dy < -touchSlop && enableLoadMore && !loadingMore && !canContentScroll(1)) {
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
                    if (dy > touchSlop && !refreshing) {
                        drag = DRAG_DOWN;
                    } else if (dy < -touchSlop && enableLoadMore && !loadingMore) {
                        drag = DRAG_UP;
                    }
                }
                if (drag == DRAG_DOWN) {
                    int offset = (int) Math.max(0, dy / 2);
                    moveContent(offset, false);
                    headerView.setText(offset >= triggerHeight ? "释放立即刷新" : "下拉可以刷新");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float total = ev.getY() - downY;
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (drag == DRAG_DOWN) {
                    if (up && total / 2 >= triggerHeight) {
                        startRefresh();
                    } else {
                        moveContent(0, true);
                    }
                } else if (drag == DRAG_UP && up && -total > touchSlop) {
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
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (loadingMore || refreshing || !enableLoadMore) {
            return;
        }
        loadingMore = true;
        if (footerView != null) {
            footerView.setVisibility(VISIBLE);
            footerView.bringToFront();
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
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
