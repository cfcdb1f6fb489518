// Stub: stands in for the maker's refresh list view holder: the app's subclasses make the pull-to-refresh header and the load-more footer and show each state of them.
package com.netease.hearttouch.htrefreshrecyclerview.base;

import android.content.Context;
import android.view.View;

public abstract class RefreshViewHolder {
    protected Context mContext;
    protected View mRefreshView;
    protected View mLoadMoreView;
    protected int mRefreshViewBackgroundResId;
    protected float mPullDistanceScale = 1.0f;
    protected float mSpringDistanceScale = 1.0f;

    public RefreshViewHolder(Context context) {
        mContext = context;
    }

    /** Background of the refresh header. */
    public void setRefreshViewBackgroundResId(int resId) {
        mRefreshViewBackgroundResId = resId;
    }

    /** How much farther the finger moves than the header: pulled distance = finger distance / scale. */
    public void setPullDistanceScale(float scale) {
        mPullDistanceScale = scale;
    }

    /** The same for the spring-back past the header's height. */
    public void setSpringDistanceScale(float scale) {
        mSpringDistanceScale = scale;
    }

    public float getSpringDistanceScale() {
        return mSpringDistanceScale;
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
