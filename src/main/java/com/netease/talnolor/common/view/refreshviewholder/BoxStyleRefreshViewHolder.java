/*
 * Supplies the header and footer views for the refresh list base class. The header is a box view
 * driven by pull progress, and the footer switches between a loading row with a spinning progress
 * bar and a no-more row. The base class calls the on-callbacks as a refresh or load-more
 * progresses. onInitRefreshView and onInitLoadMoreView must run before the other callbacks,
 * because those callbacks use the views they find. Pull changes are also forwarded to an optional
 * OnRefreshChangedListener.
 */
package com.netease.talnolor.common.view.refreshviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.hearttouch.htrefreshrecyclerview.base.RefreshViewHolder;
import com.netease.talnolor.common.view.boxrefresh.BoxRefreshView;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yxabstract.R;

import app.util.ResourceUtil;
import com.netease.yanxuan.common.view.refreshviewholder.OnRefreshChangedListener;

public class BoxStyleRefreshViewHolder extends RefreshViewHolder {
    protected BoxRefreshView mBoxView;
    private View vLoading;
    private View vNoMore;
    protected View mRefreshParent;
    private OnRefreshChangedListener mRefreshListener;
    private ArcProgressbar mFooterProgressBar;
    private int mMaxTranslationY;
    private float mStartScale;


    public BoxStyleRefreshViewHolder(Context context) {
        super(context);
        mMaxTranslationY = ResourceUtil.getDimensionPixelSize2(R.dimen.size_11dp);
        // Pull scale 2 and spring scale 5 are passed to the base class; mStartScale is the pull
        // fraction where box progress starts rising above 0.
        mStartScale = 0.354f;
        setRefreshViewBackgroundResId(R.color.yx_background);
        setPullDistanceScale(2.0f);
        setSpringDistanceScale(5.0f);
    }

    @Override
    public View onInitRefreshView() {
        mRefreshParent = View.inflate(mContext, R.layout.view_box_refresh, null);
        mBoxView = (BoxRefreshView) mRefreshParent.findViewById(R.id.refresh_view);
        return mRefreshParent;
    }

    @Override
    public void onRefreshStart(boolean b) {

    }

    @Override
    public void onReleaseToRefresh() {

    }

    @Override
    public void onRefreshing() {
        mBoxView.startLoading();
    }

    @Override
    public void onRefreshComplete() {
        mBoxView.cancelIconAnimation();
    }

    @Override
    public void onRefreshPositionChange(float percent, float dis) {
        // The box rises by up to mMaxTranslationY, in proportion to percent.
        float tempY = mMaxTranslationY * percent;
        mBoxView.setTranslationY(-tempY);

        // Progress stays at 0 below mStartScale and is rescaled linearly above it. For example,
        // percent 0.677 gives (0.677 - 0.354) / 0.646 = 0.5, and percent 1 gives 1.
        if (percent >= mStartScale) {
            float tempAlpha = (percent - mStartScale) / (1 - mStartScale);
            mBoxView.setProgress(tempAlpha);
        } else {
            mBoxView.setProgress(0);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefreshChanged(percent, dis);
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

    @Override
    public void setNoMoreViewText(String text, int height) {
        if (mLoadMoreView != null) {
            ((TextView) mLoadMoreView.findViewById(R.id.tv_normal_refresh_footer_no_more)).setText(text);
            // Empty or null text hides the two divider lines, but INVISIBLE keeps the space they
            // take up.
            int visibility = TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE;
            mLoadMoreView.findViewById(R.id.view_line_left).setVisibility(visibility);
            mLoadMoreView.findViewById(R.id.view_line_right).setVisibility(visibility);
            // A negative height leaves the no-more row's height unchanged, while zero is applied.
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
            loading.setVisibility(View.VISIBLE);
            loading.setText(text);
            // Unlike the no-more row, a zero height is ignored here, as is a negative one.
            if (vLoading != null && height > 0) {
                ViewGroup.LayoutParams tempParams = vLoading.getLayoutParams();
                tempParams.height = height;
                vLoading.setLayoutParams(tempParams);
            }
        }
    }

    /**
     * Recolours the footer texts and lines white on a dark background; it does nothing if the
     * footer has not been created yet.
     */
    public void setBlackTheme() {
        if (mLoadMoreView != null) {
            ((TextView) mLoadMoreView.findViewById(R.id.tv_normal_refresh_footer_no_more)).setTextColor(ResourceUtil.getColor2(R.color.white));
            mLoadMoreView.findViewById(R.id.view_line_left).setBackgroundResource(R.color.white);
            mLoadMoreView.findViewById(R.id.view_line_right).setBackgroundResource(R.color.white);
            mLoadMoreView.setBackgroundResource(R.color.black_1b);
            ((TextView) mLoadMoreView.findViewById(R.id.tv_normal_refresh_footer_loading)).setTextColor(ResourceUtil.getColor2(R.color.white));
        }
    }

    @Override
    public void onLoadMoreStart(boolean b) {
        // The spinner starts only when the flag is true, while onLoadMoreComplete stops it either
        // way.
        if (b) {
            mFooterProgressBar.startAnimation();
        }
    }

    @Override
    public void onLoadMoreComplete(boolean b) {
        // True shows the loading row for further pages and false swaps in the no-more row. Both
        // rows must exist, so onInitLoadMoreView must have run first.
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
        mBoxView.reset();
        mBoxView.cancelIconAnimation();
        mFooterProgressBar.setVisibility(View.VISIBLE);
        if (mRefreshListener != null) {
            // Reports a percent and distance of 0, so the listener is returned to the rest values
            // as well.
            mRefreshListener.onRefreshChanged(0,0);
        }
    }

    public void setRefreshListener(OnRefreshChangedListener refreshListener) {
        mRefreshListener = refreshListener;
    }
}
