/*
 * Supplies the header and footer views for a pull-to-refresh list, drawing the header as a box
 * animation, and reacts to the refresh callbacks that RefreshViewHolder invokes. onInitRefreshView
 * and onInitLoadMoreView fill the view fields, so they must run before the other callbacks use
 * them. While pulling, the box is lifted and fed a progress value; refreshing starts its
 * animation, and completion or reset stops it. The footer holds a progress bar and two alternative
 * rows whose visibility, text and height are set by the load-more callbacks and setters. An
 * optional listener receives each position change, and receives zeros on reset.
 */
package com.netease.yanxuan.common.view.refreshviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.boxrefresh.BoxRefreshView;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;

import app.util3.ResourceUtil;
import com.netease.hearttouch.htrefreshrecyclerview.base.RefreshViewHolder;

public class BoxStyleRefreshViewHolder extends RefreshViewHolder {

    public View mRefreshParent;
    public BoxRefreshView mBoxView;
    public ArcProgressbar mFooterProgressBar;
    /**
     * Largest upward shift of the box in pixels, reached at a full pull where totalPercent is 1.
     */
    public int mMaxTranslationY = ResourceUtil.getDimensionPixelSize2(R.dimen.size_11dp);

    /**
     * Pull fraction below which box progress stays at zero; the rest of the pull range is rescaled
     * to 0..1.
     */
    public float mStartScale = 0.354f;
    public View vLoading;
    public View vNoMore;

    public BoxStyleRefreshViewHolder(Context context) {
        super(context);
        setRefreshViewBackgroundResId(R.color.yx_background);
        setPullDistanceScale(2f);
        setSpringDistanceScale(5f);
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
        mRefreshParent = View.inflate(mContext, R.layout.view_box_refresh, null);
        mBoxView = mRefreshParent.findViewById(R.id.refresh_view);
        return mRefreshParent;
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
        mBoxView.stopLoop();
    }

    @Override
    public void onRefreshPositionChange(float totalPercent, float offsetY) {
        // Shift grows linearly with the pull, so totalPercent 0.5 lifts the box by half of
        // mMaxTranslationY.
        float offsetTempY = totalPercent * mMaxTranslationY;
        mBoxView.setTranslationY(-offsetTempY);
        // Rescales the pull past the threshold, e.g. totalPercent 0.677 gives (0.677 - 0.354) /
        // 0.646 = 0.5, and 1.0 gives 1.
        if (totalPercent >= mStartScale) {
            mBoxView.setProgress((totalPercent - mStartScale) / (1f - mStartScale));
        } else {
            mBoxView.setProgress(0);
        }
        // The listener is optional; without one, only the box view reacts.
        if (mRefreshListener != null) {
            mRefreshListener.onRefreshChanged(totalPercent, offsetY);
        }
    }

    @Override
    public void onRefreshing() {
        mBoxView.startProgressAnimation();
    }

    @Override
    public void onReset() {
        // Besides clearing the box, reset makes the footer progress bar visible again.
        mBoxView.resetBoxes();
        mBoxView.stopLoop();
        mFooterProgressBar.setVisibility(View.VISIBLE);
        if (mRefreshListener != null) {
            mRefreshListener.onRefreshChanged(0, 0);
        }
    }

    public void setLoadingMoreViewText(String text, int moreHeight) {
        // mLoadMoreView stays null until the base class has created the footer, so an earlier call
        // does nothing.
        if (mLoadMoreView != null) {
            TextView footLabel = mLoadMoreView.findViewById(R.id.tv_normal_refresh_footer_loading);
            footLabel.setText(text);
            // Only a positive height is applied, so 0 keeps the loading row's current height,
            // whereas setNoMoreViewText accepts 0.
            if (vLoading != null && moreHeight > 0) {
                ViewGroup.LayoutParams layoutParams = vLoading.getLayoutParams();
                layoutParams.height = moreHeight;
                vLoading.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void setNoMoreViewText(String text, int moreHeight) {
        if (mLoadMoreView != null) {
            TextView footLabel = mLoadMoreView.findViewById(R.id.tv_normal_refresh_footer_no_more);
            footLabel.setText(text);
            // Null or empty text hides both divider lines but keeps their space, since INVISIBLE
            // still takes part in layout.
            int visibility = TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE;
            mLoadMoreView.findViewById(R.id.view_line_left).setVisibility(visibility);
            mLoadMoreView.findViewById(R.id.view_line_right).setVisibility(visibility);
            if (vNoMore != null && moreHeight >= 0) {
                ViewGroup.LayoutParams layoutParams = vNoMore.getLayoutParams();
                layoutParams.height = moreHeight;
                vNoMore.setLayoutParams(layoutParams);
            }
        }
    }

    public OnRefreshChangedListener mRefreshListener;

    public void setRefreshListener(OnRefreshChangedListener listener) {
        mRefreshListener = listener;
    }
}
