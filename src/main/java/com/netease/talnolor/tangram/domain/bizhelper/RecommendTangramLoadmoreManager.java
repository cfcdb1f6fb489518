/*
 * Drives load-more for a Tangram list shown in an HTRefreshRecyclerView. setupLoadMore keeps the
 * recycler view and HomeTangramManager and adds a scroll listener. When scrolling stops on the
 * last item while loadMoreAdded is set, the listener nudges the list by a 40dp offset and, if the
 * state is Idle, moves to Loading and calls onLoadMoreData. resetLoadMore later returns the state
 * to Idle and scrolls the offset back when the list sits at the bottom. It relies on setupLoadMore
 * having set recyclerView and loadMoreController.
 */
package com.netease.talnolor.tangram.domain.bizhelper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Style;

import app.tangram.promo.HomeTangramManager;

public class RecommendTangramLoadmoreManager {

    /**
     * -1 marks the offset as not yet computed; getLoadMoreOffsetPx computes and caches it.
     */
    public int loadMoreOffset = -1;
    /**
     * Set when an idle stop lands on the last item and cleared when one lands elsewhere, so a stop
     * at the bottom triggers once until the list leaves the last item.
     */
    public boolean isLoadingMore = false;
    public LinearLayoutManager linearLayoutManager;
    public RecyclerView recyclerView;
    public HomeTangramManager loadMoreController;
    public LoadMoreState loadMoreState = LoadMoreState.Idle;

    public HomeTangramManager.LoadMoreListener listener;

    public void setListener(HomeTangramManager.LoadMoreListener listener) {
        this.listener = listener;
    }

    public void setupLoadMore(TangramEngine engine, HTRefreshRecyclerView htRefreshView,
                              final HomeTangramManager loadMoreController) {
        // A null engine skips setup and leaves every field unset; htRefreshView must not be null.
        if (engine == null) {
            return;
        }
        this.recyclerView = htRefreshView.getRecyclerView();
        this.loadMoreController = loadMoreController;
        final int preLoadNum = 2;
        engine.setPreLoadNumber(preLoadNum);
        htRefreshView.addOnScrollListener(new HTBaseRecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (!RecommendTangramLoadmoreManager.this.loadMoreController.loadMoreAdded) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView listView = RecommendTangramLoadmoreManager.this.recyclerView;
                    // Last item means last visible position equals itemCount - 1, e.g. position 19
                    // of 20 items.
                    if (!isLoadingMore && obtainLinearLayoutManager() != null && listView != null && listView.getAdapter() != null && obtainLinearLayoutManager().findLastVisibleItemPosition() == listView.getAdapter().getItemCount() - 1) {
                        recyclerView.smoothScrollBy(0, getLoadMoreOffsetPx());
                        isLoadingMore = true;
                        // The state check blocks a second request while one is Loading, even after
                        // isLoadingMore has been cleared.
                        if (loadMoreState.equals(LoadMoreState.Idle) && listener != null) {
                            loadMoreState = LoadMoreState.Loading;
                            listener.onLoadMoreData();
                        }
                    } else {
                        isLoadingMore = false;
                    }
                }
            }
        });
    }

    /**
     * @return 加载更多的偏移位置
     */
    public final int getLoadMoreOffsetPx() {
        if (loadMoreOffset == -1) {
            loadMoreOffset = Style.dp2px(40);
        }
        return loadMoreOffset;
    }

    public final LinearLayoutManager obtainLinearLayoutManager() {
        if (linearLayoutManager == null && recyclerView != null) {
            // Cached after the first lookup; a layout manager that is not a LinearLayoutManager
            // throws ClassCastException here.
            linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
        return linearLayoutManager;
    }

    /**
     * 重置下拉更多状态
     */
    public void resetLoadMore() {
        if (loadMoreController.loadMoreAdded && !loadMoreState.equals(LoadMoreState.Idle)) {
            if (!recyclerView.canScrollVertically(1) && recyclerView.isAttachedToWindow()) {
                // Scrolls back one pixel past the offset, only when the list cannot scroll further
                // down and is attached.
                recyclerView.smoothScrollBy(0, -getLoadMoreOffsetPx() - 1);
            }
            loadMoreState = LoadMoreState.Idle;
        }
    }

    public enum LoadMoreState {
        Loading, Idle
    }
}
