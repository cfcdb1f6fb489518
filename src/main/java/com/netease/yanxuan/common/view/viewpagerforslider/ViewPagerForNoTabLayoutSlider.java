/*
 * Slider pager that keeps the constructors and behaviour of ViewPagerForSlider but overrides
 * createTabLayout so no tab view is built.
 */
package com.netease.yanxuan.common.view.viewpagerforslider;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 移除Tab功能的slider
 *
 */
public class ViewPagerForNoTabLayoutSlider extends ViewPagerForSlider {

    public ViewPagerForNoTabLayoutSlider(Context context) {
        super(context);
    }

    public ViewPagerForNoTabLayoutSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty on purpose, so anything the parent would do here to add a tab layout is skipped.
     */
    @Override
    public void createTabLayout() {
        // 不添加Tab视图
    }
}
