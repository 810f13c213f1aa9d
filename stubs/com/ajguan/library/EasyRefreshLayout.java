/*
 * Stand-in for ajguan EasyRefreshLayout (com.ajguan.library.EasyRefreshLayout). No registry
 * reachable here serves that library, so this class is written from the project's calls:
 * addEasyEvent, refreshComplete, loadMoreComplete, setLoadMoreModel, setEnablePullToRefresh.
 */
package com.ajguan.library;

import android.content.Context;
import android.util.AttributeSet;

import com.ak.standin.widget.PullLayout;

/**
 * Wraps one content view (the first child, usually a RecyclerView). Pulling down at the top past the
 * header height starts a refresh (EasyEvent.onRefreshing) until refreshComplete; reaching the end of
 * the list, or pulling up there, starts a load (EasyEvent.onLoadMore) until loadMoreComplete, while
 * the load model is COMMON_MODEL.
 */
public class EasyRefreshLayout extends PullLayout {

    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }

    private EasyEvent easyEvent;
    private boolean enablePullToRefresh = true;
    private LoadModel loadModel = LoadModel.COMMON_MODEL;

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs, "下拉刷新");
    }

    public void addEasyEvent(EasyEvent event) {
        this.easyEvent = event;
    }

    public void setEnablePullToRefresh(boolean enable) {
        this.enablePullToRefresh = enable;
    }

    public void setLoadMoreModel(LoadModel model) {
        this.loadModel = model == null ? LoadModel.NONE : model;
    }

    public void refreshComplete() {
        endRefresh();
    }

    public void loadMoreComplete() {
        endLoadMore();
    }

    @Override
    protected boolean canPullRefresh() {
        return enablePullToRefresh;
    }

    @Override
    protected boolean canPullLoadMore() {
        return loadModel == LoadModel.COMMON_MODEL;
    }

    @Override
    protected void onPullRefresh() {
        if (easyEvent != null) {
            easyEvent.onRefreshing();
        }
    }

    @Override
    protected void onPullLoadMore() {
        if (easyEvent != null) {
            easyEvent.onLoadMore();
        }
    }
}
