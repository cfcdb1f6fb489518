/*
 * Builds the pull-to-refresh header and load-more footer for a "second floor" list. The header
 * stacks a screen-tall background image and an index image above the list. While the user pulls,
 * onRefreshPositionChange fades in the hint text. It records the pull distance at 100%. It
 * switches between phase texts depending on how far the pull goes past that point plus
 * REFRESH_TO_SECOND_FLOOR_DISTANCE, updates isReleaseToRefresh, and forwards a 0–1 progress with
 * the distance to the OnRefreshChangedListener. Images load only once the index image is attached,
 * right after clipping is turned off on its two ancestors so the header can draw outside them.
 */
package com.netease.yanxuan.common.view.refreshviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrefreshrecyclerview.base.RefreshViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;

import app.util.NumberUtil;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import ui.image.ImageLoadHelper;

import app.ui.StatusBarUtil;

public class RoofRefreshViewHolder extends RefreshViewHolder {
    /**
     * Compared with the pull distance recorded at exactly 100%, in the same units the base class
     * passes to onRefreshPositionChange.
     */
    private static final float REFRESH_TO_SECOND_FLOOR_DISTANCE = 80; // 上拉直到《完全上拉状态》（表示该释放去二楼了）, 需要额外拉的距离
    private TextView mTvIndex;
    private String mBgUrl, mIndexUrl, mIndexText;
    private SimpleDraweeView mRoofImage, mRoofBg;
    private View mRefreshParent, vLoading, vNoMore;

    // 下拉时最大下拉偏移
    public static final int TOP_DISTANCE = (StatusBarUtil.isSupported() ? ScreenUtils2.getStatusBarHeight() : 0) + ResourceUtil.getDimensionPixelSize(R.dimen.new_action_bar_height_810);
    //二楼图片所占的比例
    private static final float ROOF_INDEX_RATIO = 1.3888888f;
    /**
     * Truncated screen width divided by the ratio; for example, a 1080 px wide screen gives 1080 /
     * 1.3888888 = 777.6, stored as 777.
     */
    public static final int ROOF_INDEX_HEIGHT = (int) (ScreenUtils2.getScreenWidth() / ROOF_INDEX_RATIO);
    private OnRefreshChangedListener mOnRefreshListener;

    /**
     * Started by onLoadMoreStart and stopped by onLoadMoreComplete; made visible again by onReset.
     */
    private ArcProgressbar mFooterProgressBar;

    /**
     * 下拉距离是否初始化
     */
    private boolean isRefreshYDistanceInit = false;
    /**
     * 下拉距离初始化后, 初始化的值就保存在此
     */
    private float refreshYDistance;

    /**
     * 记录上拉状态
     */
    private boolean isReleaseToRefresh = false;

    /**
     * Set from outside through setRefreshing and cleared by onReset. While true, the header text
     * shows the refreshing string whatever the pull percent.
     */
    private boolean isRefreshing;

    /**
     * The scale values go to the base class. The spring scale is also read back in
     * onRefreshPositionChange to cap listener updates. mIndexText is set before the views are
     * built because the phase texts format it.
     */
    public RoofRefreshViewHolder(Context context, String indexUrl, String bgUrl, String indexText) {
        super(context);
        this.mIndexUrl = indexUrl;
        this.mBgUrl = bgUrl;
        setRefreshViewBackgroundResId(R.color.yx_background);
        setPullDistanceScale(2f);
        setSpringDistanceScale(5f);
        mIndexText = indexText;
        mRefreshView = onInitRefreshView();
        mLoadMoreView = onInitLoadMoreView();
    }

    /**
     * Returns the screen y of the index image's top edge. It needs onInitRefreshView to have
     * created mRoofImage, and it is only meaningful after layout.
     */
    public int getIndexImageTop() {
        int[] point = new int[2];
        mRoofImage.getLocationOnScreen(point);
        return point[1];
    }

    /**
     * 用于外部状态回调
     */
    public void notifyRefreshChanged(float state, float distance) {
        // Without a listener, progress updates and the reset from onReset are dropped.
        if (mOnRefreshListener == null) {
            return;
        }
        mOnRefreshListener.onRefreshChanged(state, distance);
    }

    @Override
    public View onInitLoadMoreView() {
        // With no context nothing is inflated and vLoading stays null, which onLoadMoreComplete
        // checks before touching the footer.
        if (mContext == null) {
            return null;
        }
        View loadMoreView = View.inflate(mContext, R.layout.view_refresh_footer_normal, null);
        mFooterProgressBar = loadMoreView.findViewById(R.id.load_progress_bar);
        vLoading = loadMoreView.findViewById(R.id.liner_loading);
        vNoMore = loadMoreView.findViewById(R.id.liner_no_more);
        return loadMoreView;
    }

    @Override
    public View onInitRefreshView() {
        if (mContext == null) {
            return null;
        }
        FrameLayout refreshParent = (FrameLayout) View.inflate(mContext, R.layout.view_roof_refresh, null);
        mRoofImage = refreshParent.findViewById(R.id.sdv_roof_index);
        mRoofBg = refreshParent.findViewById(R.id.sdv_roof_bg);
        // The background is one screen tall and its top margin is minus (that height +
        // TOP_DISTANCE), so all of it sits above the header. For example, height 2000 and
        // TOP_DISTANCE 200 give a margin of -2200, and it only comes into view as the list is
        // pulled far down.
        FrameLayout.MarginLayoutParams params = (FrameLayout.MarginLayoutParams) mRoofBg.getLayoutParams();
        params.height = ScreenUtils2.getScreenHeight();
        // 背景图初始化在最顶部
        params.topMargin = -params.height - TOP_DISTANCE;
        FrameLayout.MarginLayoutParams indexImageParams = (FrameLayout.MarginLayoutParams) mRoofImage.getLayoutParams();
        // The index image is shifted up by TOP_DISTANCE, and the inner frame is sized to what
        // remains below that offset. For example, 777 - 200 gives 577.
        indexImageParams.topMargin = -TOP_DISTANCE;
        indexImageParams.height = ROOF_INDEX_HEIGHT;
        refreshParent.findViewById(R.id.fl_inner).getLayoutParams().height = ROOF_INDEX_HEIGHT - TOP_DISTANCE;
        mRefreshParent = refreshParent;
        // 布局初始化之后(!!!这里要注意要到onViewAttachedToWindow之后,不然拿不到mRefreshParent的parent), 设置可以越过父容器layout边界
        // 因为顶部图需要越过HuiTouch父容器显示在用户视图上
        mTvIndex = refreshParent.findViewById(R.id.tv_roof);

        mTvIndex.setText(ResourceUtil.getString(R.string.roof_index_text_phase_one));
        mTvIndex.setShadowLayer(ResourceUtil.getDimensionPixelSize(R.dimen.size_2dp), 0, ResourceUtil.getDimensionPixelSize(R.dimen.size_1dp), ResourceUtil.getColor(R.color.black_alpha10));

        // The listener is never removed, so this runs on every attach. Each time it reapplies
        // no-clipping and reloads the images from the latest stored URLs.
        mRoofImage.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                ViewGroup refreshViewParent = (ViewGroup) mRefreshParent.getParent();

                // If the header has not been added to a parent yet, clipping stays on and nothing
                // is loaded for this attach.
                if (refreshViewParent == null) {
                    return;
                }

                refreshViewParent.setClipChildren(false);
                refreshViewParent.setClipToPadding(false);
                // HuiTouch特殊处理, 需要向上遍历两级才是listview
                ViewGroup listView = (ViewGroup) refreshViewParent.getParent();
                listView.setClipChildren(false);
                listView.setClipToPadding(false);

                setIndexImage(mIndexUrl);
                setBgUrl(mBgUrl);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });

        return mRefreshParent;
    }

    @Override
    public void onLoadMoreComplete(boolean hasMore) {
        if (vLoading == null) {
            return;
        }

        // Exactly one of the loading row and the no-more row is shown. The progress bar is stopped
        // in both cases.
        if (hasMore) {
            vLoading.setVisibility(View.VISIBLE);
            vNoMore.setVisibility(View.GONE);
        } else {
            vLoading.setVisibility(View.GONE);
            vNoMore.setVisibility(View.VISIBLE);
        }

        mFooterProgressBar.stopAnimation();
    }

    @Override
    public void onLoadMoreStart(boolean valid) {
        // When valid is false the spinner stays stopped.
        if (valid) {
            mFooterProgressBar.startAnimation();
        }
    }

    @Override
    public void onRefreshStart(boolean valid) {

    }

    @Override
    public void onRefreshPositionChange(float percent, float refreshYDistance) {
        // 未达到指定的拉动百分比后, 显示的提示文本
        // 从(20% - 30%)开始的渐变显示, 结束于30%
        float textAlpha = 0;
        // The text fades in between 20% and 30%. For example, 0.25 gives (0.05 / 0.1) = alpha 0.5,
        // and anything past 0.3 is clamped to 1. Dropping to 20% or below clears the flag so the
        // 100% distance is recorded again on the next pull.
        if (percent > 0.2f) {
            textAlpha = Math.min((percent - 0.2f) / 0.1f, 1.0f);
        } else {
            isRefreshYDistanceInit = false;
        }

        if (mTvIndex != null) {
            mTvIndex.setAlpha(textAlpha);

            // Only the first frame near 100% after a reset stores the distance. Later frames
            // compare against it instead of overwriting it.
            if (!isRefreshYDistanceInit && NumberUtil.floatNearlyEquals(percent, 1.0f)) {
                this.refreshYDistance = refreshYDistance;
                isRefreshYDistanceInit = true;
            }

            String indexText;
            if (percent < 1.0f) {
                indexText = ResourceUtil.getString(R.string.roof_index_text_phase_one);
            } else {
                // For example, with 300 recorded, a distance of 390 exceeds 380 and shows phase
                // three with isReleaseToRefresh false. A distance of 350 shows phase two with it
                // true. The flag changes only here, so below 100% it keeps its last value.
                if (refreshYDistance > this.refreshYDistance + REFRESH_TO_SECOND_FLOOR_DISTANCE) {
                    indexText = ResourceUtil.getFormattedString(R.string.roof_index_text_phase_three, mIndexText);
                    isReleaseToRefresh = false;
                } else {
                    indexText = ResourceUtil.getFormattedString(R.string.roof_index_text_phase_two, mIndexText);
                    isReleaseToRefresh = true;
                }
            }
            mTvIndex.setText(isRefreshing ? ResourceUtil.getString(R.string.roof_index_text_refreshing) : indexText);
        }

        // Above spring scale × (ROOF_INDEX_HEIGHT − TOP_DISTANCE), for example 5 × 577 = 2885, the
        // listener gets no update. Below it, progress is percent / 0.2 up to 20% and 1 after that,
        // so percent 0.1 sends 0.5.
        if (refreshYDistance >= (int) (getSpringDistanceScale() * (ROOF_INDEX_HEIGHT - TOP_DISTANCE))) {
            return;
        }

        // 拉动二楼图, 根据拉动距离和百分比, 渐变从0到1。
        notifyRefreshChanged(percent > 0.2f ? 1.0f : percent / 0.2f, refreshYDistance);
    }

    @Override
    public void onRefreshing() {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onReset() {
        // Clears the refreshing text override, shows the footer bar again, and tells the listener
        // progress 0 at distance 0.
        isRefreshing = false;
        if (mFooterProgressBar != null) {
            mFooterProgressBar.setVisibility(View.VISIBLE);
        }
        notifyRefreshChanged(0, 0);
    }

    @Override
    public void onReleaseToRefresh() {

    }

    public void setOnRefreshListener(OnRefreshChangedListener listener) {
        this.mOnRefreshListener = listener;
    }


    /**
     * True only while the pull is at 100% or more but no further than 80 past the recorded
     * distance.
     */
    public boolean isReleaseToRefresh() {
        return isReleaseToRefresh;
    }

    /**
     * Stores the URL so the next attach reloads it. Loads it at screen height, stretched with
     * FIT_XY.
     */
    public void setBgUrl(String url) {
        mBgUrl = url;
        ImageLoadHelper.loadWithOptions(mRoofBg, url, 0, ScreenUtils2.getScreenHeight(), ScalingUtils.ScaleType.FIT_XY, null, null, null, null);
    }

    /**
     * Stores the URL for reloads on attach. Loads it at ROOF_INDEX_HEIGHT, stretched with FIT_XY.
     */
    public void setIndexImage(String url) {
        mIndexUrl = url;
        ImageLoadHelper.loadWithOptions(mRoofImage, url, 0, ROOF_INDEX_HEIGHT, ScalingUtils.ScaleType.FIT_XY, null, null, null, null);
    }

    @Override
    public void setNoMoreViewText(String noMoreText, int loadMoreHeight) {
        // Empty text makes the side lines INVISIBLE, which keeps their space. A negative
        // loadMoreHeight leaves the no-more row's height unchanged.
        if (mLoadMoreView != null) {
            TextView tvTips = (TextView) mLoadMoreView.findViewById(R.id.tv_normal_refresh_footer_no_more);
            tvTips.setText(noMoreText);
            int visibility = TextUtils.isEmpty(noMoreText) ? View.INVISIBLE : View.VISIBLE;
            mLoadMoreView.findViewById(R.id.view_line_left).setVisibility(visibility);
            mLoadMoreView.findViewById(R.id.view_line_right).setVisibility(visibility);
            if (null != vNoMore && loadMoreHeight >= 0) {
                ViewGroup.LayoutParams layoutParams = vNoMore.getLayoutParams();
                layoutParams.height = loadMoreHeight;
                vNoMore.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Takes effect on the next onRefreshPositionChange, which is when the header text is
     * rewritten.
     */
    public void setRefreshing(boolean refreshing) {
        isRefreshing = refreshing;
    }
}
