/*
 * Shows one dot ImageView per banner page and switches each dot between a selected and an
 * unselected drawable. setIndicatorCount rebuilds the dots only when the count changes, then calls
 * updateIndicators to mark the current one. Each dot's tag caches the resource id it shows, so a
 * dot whose image would not change is skipped. A count of 0 or 1 hides the whole layout.
 */
package com.netease.talnolor.common.view.bannerindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.netease.yxabstract.R;

/**
 * 展示banner指示器（小圆点）
 */
public class BannerIndicatorLayout extends LinearLayout {
    /**
     * 选中圆点drawable
     */
    public int selectedBackground;
    /**
     * 未选中圆点drawable
     */
    public int unselectedBackground;
    /**
     * 指示器间距
     */
    public int indicatorSpacing;
    /**
     * 指示器图片View
     */
    public ImageView[] indicatorViews;

    /**
     * Kept to create the dot ImageViews in setIndicatorCount.
     */
    public Context context;

    public BannerIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // 获取配置
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BannerIndicatorLayout);
        try {
            // 获取指示器背景
            selectedBackground = a.getResourceId(R.styleable.BannerIndicatorLayout_select_background, R.color.transparent);
            unselectedBackground = a.getResourceId(R.styleable.BannerIndicatorLayout_unselect_background, R.color.transparent);
            indicatorSpacing = a.getDimensionPixelSize(R.styleable.BannerIndicatorLayout_indicator_space, 10);
        } finally {
            a.recycle();
        }
    }

    /**
     * 更新指示器
     *
     * @param checkedIndex 当前指示器索引
     */
    public void updateIndicators(int checkedIndex) {
        // Nothing to update until setIndicatorCount has created the dots. A checkedIndex outside
        // the array leaves every dot unselected.
        if (indicatorViews == null) {
            return;
        }
        for (int i = 0; i < indicatorViews.length; i++) {
            int imgId = (i == checkedIndex) ? selectedBackground : unselectedBackground;
            // Example: a dot tagged with the selected id that should stay selected is left alone,
            // which avoids reloading the same image.
            Object tagTmp = indicatorViews[i].getTag();
            if (tagTmp instanceof Integer && imgId == (int) tagTmp) {
                continue;
            }
            indicatorViews[i].setImageResource(imgId);
            indicatorViews[i].setTag(imgId);
        }
    }

    /**
     * 设置指示器个数
     *
     * @param count        个数
     * @param currentIndex 当前指示器index
     */
    public void setIndicatorCount(int count, int currentIndex) {
        if (count <= 1) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        // Wraps an index past the end, e.g. 7 with 5 dots selects dot 2.
        currentIndex = currentIndex % count;
        if (indicatorViews == null || indicatorViews.length != count) {
            removeAllViews();
            indicatorViews = new ImageView[count];
            for (int i = 0; i < count; i++) {
                ImageView indicatorView = new ImageView(context);
                LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Half the spacing on each side puts the full spacing between neighbours; with 10
                // px that is 5 + 5 px between dots and 5 px at each end of the row.
                params.setMargins(indicatorSpacing / 2, 0, indicatorSpacing / 2, 0);
                params.gravity = Gravity.CENTER_VERTICAL;
                this.addView(indicatorView, params);
                indicatorViews[i] = indicatorView;
            }
        }
        updateIndicators(currentIndex);
        invalidate();
    }

    /**
     * 重新设置背景drawable
     *
     * @param selectedBackground   选中背景
     * @param unselectedBackground 未选中背景
     */
    public void setBackground(int selectedBackground, int unselectedBackground) {
        this.selectedBackground = selectedBackground;
        this.unselectedBackground = unselectedBackground;
        // The cached tags hold the old ids, so each dot whose id changes reloads; dot 0 becomes
        // selected whatever the previous position was.
        updateIndicators(0);
    }
}
