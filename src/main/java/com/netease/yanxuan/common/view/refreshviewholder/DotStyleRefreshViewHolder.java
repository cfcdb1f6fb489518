/*
 * Supplies the same footer as the box style, but draws the header as a dot loader whose two first
 * children spread apart horizontally as the list is pulled and whose whole refresh view spins
 * while refreshing. The spin uses one lazily built ObjectAnimator. onRefreshComplete stops it only
 * after a 300 ms delay. spinToken is bumped on each refresh start and on each reset, so a delayed
 * stop queued before a newer refresh or reset is ignored and cannot cut that newer spin short. The
 * init callbacks must run before the others, which read the fields they fill.
 */
package com.netease.yanxuan.common.view.refreshviewholder;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.view.ViewCompat;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;

import app.util3.ResourceUtil;
import app.util3.ThreadUtil;
import com.netease.hearttouch.htrefreshrecyclerview.base.RefreshViewHolder;

/**
 * 点阵loading刷新控件
 */

public class DotStyleRefreshViewHolder extends RefreshViewHolder {

    public ViewGroup mRefreshLoadView;
    /**
     * Half the difference between the refresh size and the dot size, used as the furthest each
     * child is shifted sideways.
     */
    public int maxX = (int) ((ResourceUtil.getDimensionPixelSize2(R.dimen.refresh_size)
            - ResourceUtil.getDimensionPixelSize2(R.dimen.refresh_dot_size)) * 0.5);
    public ObjectAnimator animator;
    /**
     * Generation counter compared against the value captured by a pending delayed stop.
     */
    public int spinToken;
    public View vLoading;
    public View vNoMore;
    public ArcProgressbar mFooterProgressBar;

    public DotStyleRefreshViewHolder(Context context) {
        super(context);
        setRefreshViewBackgroundResId(R.color.yx_background);
        setPullDistanceScale(3f);
        setSpringDistanceScale(1.8f);
    }

    @Override
    public void onReleaseToRefresh() {
    }

    @Override
    public void onRefreshStart(boolean automatic) {
    }

    @Override
    public View onInitLoadMoreView() {
        View loadingView = View.inflate(mContext, R.layout.view_refresh_footer_normal, null);
        mFooterProgressBar = loadingView.findViewById(R.id.load_progress_bar);
        vLoading = loadingView.findViewById(R.id.liner_loading);
        vNoMore = loadingView.findViewById(R.id.liner_no_more);
        return loadingView;
    }

    @Override
    public View onInitRefreshView() {
        View rootView = View.inflate(mContext, R.layout.view_refresh_header, null);
        mRefreshLoadView = rootView.findViewById(R.id.refresh);
        return rootView;
    }

    @Override
    public void onLoadMoreComplete(boolean isNoMoreData) {
        if (isNoMoreData) {
            vLoading.setVisibility(View.VISIBLE);
            vNoMore.setVisibility(View.GONE);
        } else {
            vLoading.setVisibility(View.GONE);
            vNoMore.setVisibility(View.VISIBLE);
        }
        mFooterProgressBar.stopAnimation();
    }

    @Override
    public void onLoadMoreStart(boolean isStartByScrollingToBottom) {
        if (isStartByScrollingToBottom) {
            mFooterProgressBar.startAnimation();
        }
    }

    @Override
    public void onRefreshComplete() {
        if (animator != null && animator.isRunning()) {
            //延迟300毫秒后停止旋转
            final int token = spinToken;
            ThreadUtil.postToMainDelayed(new Runnable() {
                @Override
                public void run() {
                    if (token == spinToken) {
                        animator.cancel();
                    }
                }
            }, 300L);
        }
    }

    @Override
    public void onRefreshPositionChange(float totalPercent, float offsetY) {
        // How far the header content has been pulled past the refresh view's height, e.g. getY 20,
        // offsetY 100 and height 100 give 20, clamped to maxX.
        float offX = (mRefreshLoadView.getY() + offsetY) - mRefreshView.getMeasuredHeight();
        if (offX > 0) {
            if (offX >= maxX) {
                offX = maxX;
            }
            // Children 0 and 1 move the same distance in opposite directions, so the layout needs
            // at least two children.
            ViewCompat.setTranslationX(mRefreshLoadView.getChildAt(0), -offX);
            ViewCompat.setTranslationX(mRefreshLoadView.getChildAt(1),offX);
        } else {
            // Before the threshold is passed, both children are put back at their rest position.
            ViewCompat.setTranslationX(mRefreshLoadView.getChildAt(0), 0);
            ViewCompat.setTranslationX(mRefreshLoadView.getChildAt(1),0);
        }
    }

    @Override
    public void onRefreshing() {
        // Invalidates any delayed stop still queued from an earlier completion.
        spinToken++;
        // Pivot is the centre so the view spins in place; it is set on every start because the
        // measured size can change.
        mRefreshView.setPivotX(mRefreshView.getMeasuredWidth() * 0.5F);
        mRefreshView.setPivotY(mRefreshView.getMeasuredHeight() * 0.5F);
        // Built once and reused; one full turn per second, repeating until cancelled.
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(mRefreshView, "rotation", 0F, 360F);
            animator.setDuration(1000);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setRepeatMode(ObjectAnimator.RESTART);
        }
        // Cancelling first makes start() begin again from 0 degrees instead of continuing.
        if (animator.isRunning()) {
            animator.cancel();
        }
        animator.start();
    }

    @Override
    public void onReset() {
        // Reset stops the spin at once and invalidates any queued stop, then clears the rotation
        // so the next pull starts upright.
        spinToken++;
        if (animator != null) {
            animator.cancel();
        }
        mRefreshView.setRotation(0F);
        mFooterProgressBar.setVisibility(View.VISIBLE);
    }

    public void setLoadingMoreViewText(String text, int moreHeight) {
        if (mLoadMoreView != null) {
            TextView footLabel = mLoadMoreView.findViewById(R.id.tv_normal_refresh_footer_loading);
            footLabel.setText(text);
            if (vLoading != null && moreHeight > 0) {
                ViewGroup.LayoutParams layoutParams = vLoading.getLayoutParams();
                layoutParams.height = moreHeight;
                vLoading.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 设置加载更多的背景纯色
     *
     * @param colorResId 颜色id
     * @param moreHeight 高度
     */
    public void setNoMoreViewPureColor(@ColorRes int colorResId, int moreHeight) {
        if (mLoadMoreView != null) {
            // Looked up by id each call, and this local hides the vNoMore field.
            ViewGroup vNoMore = mLoadMoreView.findViewById(R.id.liner_no_more);
            // Drops the row's content so only the solid colour shows, and that content is not
            // restored here.
            vNoMore.removeAllViews();
            vNoMore.setBackgroundColor(ResourceUtil.getColor3(colorResId));
            if (vNoMore != null && moreHeight >= 0) {
                ViewGroup.LayoutParams layoutParams = vNoMore.getLayoutParams();
                layoutParams.height = moreHeight;
                vNoMore.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void setNoMoreViewText(String text, int moreHeight) {
        if (mLoadMoreView != null) {
            TextView footLabel = mLoadMoreView.findViewById(R.id.tv_normal_refresh_footer_no_more);
            // If the label was a child of the no-more row, setNoMoreViewPureColor has removed it
            // and the lookup finds nothing.
            if (footLabel != null) {
                footLabel.setText(text);
            }
            // Any height of 0 or more is applied, so 0 collapses the row, and a negative value
            // leaves it as it is.
            if (vNoMore != null && moreHeight >= 0) {
                ViewGroup.LayoutParams layoutParams = vNoMore.getLayoutParams();
                layoutParams.height = moreHeight;
                vNoMore.setLayoutParams(layoutParams);
            }
        }
    }
}
