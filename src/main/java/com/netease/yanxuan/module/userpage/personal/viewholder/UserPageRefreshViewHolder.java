/*
 * Supplies the pull-to-refresh header for the user page, built from its own layout, while the
 * load-more view is an empty placeholder and every refresh and load-more state callback is left
 * blank.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.hearttouch.htrefreshrecyclerview.base.RefreshViewHolder;
import com.netease.yanxuan.R;

public class UserPageRefreshViewHolder extends RefreshViewHolder {
    private View mRefreshParent;

    public UserPageRefreshViewHolder(Context context) {
        super(context);
        // The constructor stores the built view as the refresh view itself, using
        // onInitRefreshView.
        mRefreshView = onInitRefreshView();
    }

    @Override
    public View onInitRefreshView() {
        ConstraintLayout pullView = (ConstraintLayout) View.inflate(mContext, R.layout.item_userpage_refresh_view, null);
        mRefreshParent = pullView;
        // Once attached, clipping is turned off on the parent and grandparent so the refresh view
        // can draw outside their bounds; with no parent yet it returns early.
        pullView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                ViewGroup pullParent = (ViewGroup) mRefreshParent.getParent();
                if (pullParent == null) {
                    return;
                }
                pullParent.setClipChildren(false);
                pullParent.setClipToPadding(false);
                ViewGroup mHeaderContainer = (ViewGroup) pullParent.getParent();
                mHeaderContainer.setClipChildren(false);
                mHeaderContainer.setClipToPadding(false);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
        return pullView;
    }

    @Override
    public void onLoadMoreStart(boolean byUser) {

    }

    @Override
    public void onLoadMoreComplete(boolean b) {

    }

    @Override
    public View onInitLoadMoreView() {
        // A bare View, so the load-more area has nothing to draw.
        return new View(mContext);
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onReleaseToRefresh() {

    }

    @Override
    public void onRefreshing() {
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public void onRefreshStart(boolean byUser) {
    }

    @Override
    public void onRefreshPositionChange(float range, float viewHeight) {

    }

    @Override
    public void setNoMoreViewText(String noMoreText, int loadMoreHeight) {

    }
}
