/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout). No
 * registry reachable here serves that library, so this class is written from the project's calls:
 * setOnRefreshListener, setOnLoadMoreListener, setEnableLoadMore, finishRefresh, finishLoadMore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.ak.standin.widget.PullLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view (the first child). Pulling down at the top past the header height calls
 * OnRefreshListener until finishRefresh; while load-more is enabled, reaching the end of a
 * RecyclerView or pulling up at the end calls OnLoadMoreListener until finishLoadMore.
 */
public class SmartRefreshLayout extends PullLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs, "下拉可以刷新");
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
        endRefresh();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        endLoadMore();
        return this;
    }

    @Override
    protected boolean canPullRefresh() {
        return true;
    }

    @Override
    protected boolean canPullLoadMore() {
        return enableLoadMore;
    }

    @Override
    protected void onPullRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    @Override
    protected void onPullLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }
}
