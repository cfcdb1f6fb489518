/*
 * Supplies the header and footer views for the refresh list base class. The header's first two
 * children slide apart as the pull grows, and the whole refresh view spins while refreshing; the
 * footer has a loading row and a no-more row. The spin is one lazily created ObjectAnimator.
 * mSpinToken is bumped on each new refresh and on reset, so a delayed stop scheduled by
 * onRefreshComplete is dropped if either happened in between. onInitRefreshView and
 * onInitLoadMoreView must run before the callbacks that use their views.
 */
package com.netease.talnolor.common.view.refreshviewholder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.view.ViewCompat;

import com.netease.hearttouch.htrefreshrecyclerview.base.RefreshViewHolder;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yxabstract.R;

import app.util.HandlerUtil;
import app.util.ResourceUtil;

public class DotStyleRefreshViewHolder extends RefreshViewHolder {
    protected ArcProgressbar mFooterProgressBar;
    protected View vLoading;
    protected View vNoMore;
    private int maxX;
    private ViewGroup mRefreshLoadView;

    public DotStyleRefreshViewHolder(Context context) {
        super(context);
        // Half the gap between the refresh size and the dot size caps how far each child slides;
        // for example, 40 px and 10 px give 15.
        maxX = (int) ((ResourceUtil.getDimensionPixelSize2(R.dimen.refresh_size) - ResourceUtil.getDimensionPixelSize2(R.dimen.refresh_dot_size)) * 0.5);
        setRefreshViewBackgroundResId(R.color.yx_background);
        setPullDistanceScale(3.0f);
        setSpringDistanceScale(1.8f);
    }

    @Override
    public View onInitRefreshView() {
        View refreshView = View.inflate(mContext, R.layout.view_refresh_header, null);
        mRefreshLoadView = (ViewGroup) refreshView.findViewById(R.id.refresh);
        return refreshView;
    }

    @Override
    public void onRefreshStart(boolean b) {

    }

    @Override
    public void onReleaseToRefresh() {

    }

    @Override
    public void onRefreshing() {
        mSpinToken++;
        // The pivot is set at the centre so the rotation spins in place.
        mRefreshView.setPivotX(0.5f * mRefreshView.getMeasuredWidth());
        mRefreshView.setPivotY(0.5f * mRefreshView.getMeasuredHeight());
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(mRefreshView, "rotation", 0, 360);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
        }
        // A running spin is cancelled before start, so a repeated refresh restarts the rotation
        // from 0 degrees.
        if (animator.isRunning()) {
            animator.cancel();
        }
        animator.start();
    }

    @Override
    public void onRefreshComplete() {
        if (animator != null && animator.isRunning()) {
            // The stop runs 300 ms later on the main thread, and only if no new refresh or reset
            // has changed the token since it was scheduled.
            final int token = mSpinToken;
            HandlerUtil.postDelayedOnMain(new Runnable() {
                @Override
                public void run() {
                    if (token == mSpinToken) {
                        animator.cancel();
                    }
                }
            }, 300);
        }
    }

    /**
     * Created on the first refresh and reused after that; it is null until then, so the other
     * methods check it before use.
     */
    ObjectAnimator animator;
    private int mSpinToken;

    @Override
    public void onRefreshPositionChange(float percent, float dis) {
        // How far the pull reaches past the refresh view's height, measured from the load view's
        // y. For example, y 20, dis 100 and height 110 give 10, which moves child 0 left and child
        // 1 right by 10 px, capped at maxX.
        float loadPercent = mRefreshLoadView.getY() + dis - mRefreshView.getMeasuredHeight();
        if (loadPercent > 0) {
            if (loadPercent >= maxX) {
                loadPercent = maxX;
            }
            ViewCompat.setTranslationX(mRefreshLoadView.getChildAt(0), -loadPercent);
            ViewCompat.setTranslationX(mRefreshLoadView.getChildAt(1), loadPercent);
        } else {
            ViewCompat.setTranslationX(mRefreshLoadView.getChildAt(0), 0);
            ViewCompat.setTranslationX(mRefreshLoadView.getChildAt(1), 0);
        }

    }

    @Override
    public View onInitLoadMoreView() {

        View loadMoreView = View.inflate(mContext, R.layout.view_refresh_footer_normal, null);
        mFooterProgressBar = (ArcProgressbar) loadMoreView.findViewById(R.id.load_progress_bar);
        vLoading = loadMoreView.findViewById(R.id.liner_loading);
        vNoMore = loadMoreView.findViewById(R.id.liner_no_more);
        return loadMoreView;
    }

    /**
     * Removes every child of the no-more row and fills it with the colour; a negative height keeps
     * the row's current height.
     */
    public void setNoMoreViewPureColor(@ColorRes int color, int height) {
        if (mLoadMoreView != null) {
            ViewGroup noMoreView = (ViewGroup) mLoadMoreView.findViewById(R.id.liner_no_more);
            noMoreView.removeAllViews();
            noMoreView.setBackgroundColor(ResourceUtil.getColor2(color));
            if (height >= 0) {
                ViewGroup.LayoutParams tempParams = noMoreView.getLayoutParams();
                tempParams.height = height;
                noMoreView.setLayoutParams(tempParams);
            }
        }
    }

    @Override
    public void setNoMoreViewText(String text, int height) {
        if (mLoadMoreView != null) {
            TextView noMoreText = (TextView) mLoadMoreView.findViewById(R.id.tv_normal_refresh_footer_no_more);
            // The text view can be gone after setNoMoreViewPureColor has removed the row's
            // children, so the text is set only if the view is found.
            if (noMoreText != null) {
                noMoreText.setText(text);
            }
            if (vNoMore != null && height >= 0) {
                ViewGroup.LayoutParams tempParams = vNoMore.getLayoutParams();
                tempParams.height = height;
                vNoMore.setLayoutParams(tempParams);
            }
        }

    }

    public void setLoadingMoreViewText(String text, int height) {
        if (mLoadMoreView != null) {
            TextView loading = (TextView) mLoadMoreView.findViewById(R.id.tv_normal_refresh_footer_loading);
            loading.setText(text);
            // Zero and negative heights are ignored here, while the no-more row accepts zero.
            if (vLoading != null && height > 0) {
                ViewGroup.LayoutParams tempParams = vLoading.getLayoutParams();
                tempParams.height = height;
                vLoading.setLayoutParams(tempParams);
            }
        }
    }


    @Override
    public void onLoadMoreStart(boolean b) {
        if (b) {
            mFooterProgressBar.startAnimation();
        }
    }

    @Override
    public void onLoadMoreComplete(boolean b) {
        // True shows the loading row and false the no-more row; the spinner stops in both cases.
        if (b) {
            vLoading.setVisibility(View.VISIBLE);
            vNoMore.setVisibility(View.GONE);
        } else {
            vLoading.setVisibility(View.GONE);
            vNoMore.setVisibility(View.VISIBLE);
        }
        mFooterProgressBar.stopAnimation();
    }

    @Override
    public void onReset() {
        // Bumping the token makes any pending delayed stop do nothing; then the spin is stopped
        // and the rotation is set back to 0.
        mSpinToken++;
        if (animator != null) {
            animator.cancel();
        }
        mRefreshView.setRotation(0);
        mFooterProgressBar.setVisibility(View.VISIBLE);
    }
}
