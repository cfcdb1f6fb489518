/*
 * Drives load-more paging for a Tangram-rendered RecyclerView. bindEngine wires in an engine, the
 * list and a config, and adds a scroll listener. When scrolling stops on the last adapter item,
 * that listener nudges the list down by a footer height and asks the load-more listener for the
 * next page. A Loading/Idle state lets only one page request out at a time. resetLoadMore hides
 * the footer again and returns the state to Idle, which is the only way a new request can be made.
 */
package com.netease.yanxuan.module.home.newrecommend.presenter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.support.async.AsyncLoader;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;
import com.tmall.wireless.tangram.support.async.CardLoadSupport;

class RecommendTangramLoadingManager {

    /**
     * Only the switch to SCROLL_STATE_IDLE is acted on; onScrolled does nothing.
     */
    private class RecyclerViewScrollListener implements HTBaseRecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (!refreshConfig.loadMoreEnabled) {
                return;
            }
            // With 20 adapter items, the check passes only when position 19 is the last visible
            // one and no nudge is pending.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //RecyclerView停止滚动后才检测是否可以preload更多
                if (!loadingMore && getLayoutManager().findLastVisibleItemPosition() == mRv.getAdapter().getItemCount() - 1) {
                    recyclerView.smoothScrollBy(0, getLoadMoreHeight());
                    // The nudge itself ends in another idle event. Because loadingMore is now
                    // true, that event takes the else branch and clears the flag instead of firing
                    // a second request.
                    loadingMore = true;
                    // Even when the flag allows it, a request goes out only from Idle. Repeated
                    // stops at the bottom while a page is Loading just nudge the list.
                    if (loadMoreState.equals(LoadMoreState.Idle) && loadMoreListener != null) {
                        loadMoreState = LoadMoreState.Loading;
                        loadMoreListener.requestNextPage();
                    }
                } else {
                    loadingMore = false;
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }
    }

    enum LoadMoreState {
        Loading,
        Idle
    }

    private CardLoadSupport cardLoadSupport;
    private TangramEngine engine;
    private HomePresenterConstants refreshConfig;
    private HomePresenterConstants.LoadMoreListener loadMoreListener;
    private RecyclerView mRv;
    private boolean loadingMore = false;
    /**
     * -1 means not yet computed; see getLoadMoreHeight.
     */
    private int loadMoreHeight = -1;
    private LinearLayoutManager layoutManager;
    private LoadMoreState loadMoreState = LoadMoreState.Idle;

    RecommendTangramLoadingManager() {
        cardLoadSupport = new CardLoadSupport(new AsyncLoader() {
            @Override
            public void loadData(Card card, @NonNull AsyncLoader.LoadedCallback callback) {
            }
        }, new AsyncPageLoader() {
            @Override
            public void loadData(int page, @NonNull Card card, @NonNull AsyncPageLoader.LoadedCallback callback) {
            }
        });
    }

    /**
     * A null engine returns before any field is set. Each call adds another scroll listener to the
     * list, and the engine is told to preload two items ahead with auto load-more enabled.
     */
    void bindEngine(TangramEngine engine, HTRefreshRecyclerView refreshRecyclerView, HomePresenterConstants refreshConfig) {

        if (engine == null) {
            return;
        }

        this.engine = engine;
        this.mRv = refreshRecyclerView.getRecyclerView();
        this.refreshConfig = refreshConfig;

        engine.setPreLoadNumber(2);
        engine.enableAutoLoadMore(true);
        engine.addCardLoadSupport(cardLoadSupport);
        refreshRecyclerView.addOnScrollListener(new RecyclerViewScrollListener());
    }

    /**
     * Converts 40dp to pixels once through Style.dp2px and caches it in loadMoreHeight.
     */
    private int getLoadMoreHeight() {
        if (loadMoreHeight == -1) {
            loadMoreHeight = Style.dp2px(40d);
        }
        return loadMoreHeight;
    }

    /**
     * On first use after bindEngine, casts the list's layout manager to LinearLayoutManager and
     * caches it; before bindEngine it returns null.
     */
    private LinearLayoutManager getLayoutManager() {
        if (layoutManager == null && mRv != null) {
            layoutManager = (LinearLayoutManager) mRv.getLayoutManager();
        }
        return layoutManager;
    }

    /**
     * 向上滚动，底部随即消失
     */
    void resetLoadMore() {
        // Acts only while a page is Loading. If the list is at its bottom and attached, it scrolls
        // up by the footer height plus one pixel to hide the footer. The state returns to Idle
        // either way, which reopens the gate in the scroll listener.
        if (refreshConfig.loadMoreEnabled && !loadMoreState.equals(LoadMoreState.Idle)) {
            if (!mRv.canScrollVertically(1) && mRv.isAttachedToWindow()) {
                mRv.smoothScrollBy(0, -getLoadMoreHeight() - 1);
            }
            loadMoreState = LoadMoreState.Idle;
        }
    }

    void setLoadMoreListener(HomePresenterConstants.LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}
