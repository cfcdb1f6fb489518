// Stub: stands in for the maker's refresh list view holder: the app's subclasses make the pull-to-refresh header and the load-more footer and show each state of them.
package com.netease.hearttouch.htrefreshrecyclerview.base;

import android.content.Context;
import android.view.View;

public abstract class RefreshViewHolder {
    protected Context mContext;
    protected View mRefreshView;
    protected View mLoadMoreView;

    public RefreshViewHolder(Context context) {
        mContext = context;
    }

    public View getRefreshView() {
        if (mRefreshView == null) {
            mRefreshView = onInitRefreshView();
        }
        return mRefreshView;
    }

    public View getLoadMoreView() {
        if (mLoadMoreView == null) {
            mLoadMoreView = onInitLoadMoreView();
        }
        return mLoadMoreView;
    }

    public abstract View onInitRefreshView();

    public abstract View onInitLoadMoreView();

    /** A pull began; valid is false when refreshing can't start now. */
    public abstract void onRefreshStart(boolean valid);

    /** percent is the pulled distance over the header's height. */
    public abstract void onRefreshPositionChange(float percent, float refreshYDistance);

    public abstract void onReleaseToRefresh();

    public abstract void onRefreshing();

    public abstract void onRefreshComplete();

    public abstract void onReset();

    public abstract void onLoadMoreStart(boolean valid);

    public abstract void onLoadMoreComplete(boolean hasMore);

    public abstract void setNoMoreViewText(String noMoreText, int loadMoreHeight);
}
