/*
 * Extends ViewPagerForSlider so that its tab row is an AutoFillSlidingTabLayout. readAttributes
 * adds two attributes to the base class's own, and createTabLayout builds the tab layout from the
 * inherited fields, applies them to it and adds it as the first child. isAutoFillMode and
 * setSlidingTabLayoutType reach that layout through the inherited slidingTab field.
 */
package com.netease.yanxuan.common.view.viewpagerforslider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewConfiguration;

import androidx.core.view.ViewConfigurationCompat;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;
import util.ScreenUtils2;

public class ViewPagerForAutoFillSlider extends ViewPagerForSlider {
    /**
     * Computed once, when the class loads: the screen width minus a dimension resource. It is used
     * as the tab row width whenever tabMaxWidth is not -1.
     */
    public static final int maxTabWidth = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(com.netease.yanxuan.R.dimen.size_20dp);

    public int miniPadding;
    public int slidingTabType;

    public ViewPagerForAutoFillSlider(Context context) {
        super(context);
    }

    public ViewPagerForAutoFillSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void createTabLayout() {
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));
        LayoutParams params = new LayoutParams();
        params.height = tabHeight;
        // tabMaxWidth of -1 means the row spans the parent. Any other value uses the fixed
        // maxTabWidth, not tabMaxWidth itself.
        params.width = (tabMaxWidth != -1) ? maxTabWidth : LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        AutoFillSlidingTabLayout slidingTab = new AutoFillSlidingTabLayout(getContext());
        slidingTab.setTabBackground(tabMaxWidth, backgroundRes);
        slidingTab.setSelectedIndicatorColors(selectedIndicatorColor);

        if (tabTextColor == null) {
            ColorStateList textColor = getResources().getColorStateList(R.color.selector_txt_color_red_red_gray_33);
            slidingTab.setTabViewTextColor(textColor);
        } else {
            slidingTab.setTabViewTextColor(tabTextColor);
        }
        slidingTab.setPadding(paddingLeft, paddingTop, paddingRight, 0);
        slidingTab.setClipToPadding(true);

        slidingTab.setTitleSize(titleSize);
        slidingTab.setTitleSelectedBiggerSize(selectedTitleSize);
        slidingTab.setTitleSelectedTextBold(smoothScrollEnabled);
        slidingTab.setTabBoldTextBottomPadding(tabBottomSpacing);
        slidingTab.setIndicatorHeight(indicatorHeight);
        slidingTab.setTabIndicatorPadding(tabIndicatorPadding);
        slidingTab.setMaxItemsOnce(maxItems);
        slidingTab.setTabBottomPadding(tabBottomPadding);
        slidingTab.setLeakRatio(leakRatio);
        slidingTab.setTabViewType(tabViewType);
        slidingTab.setTabHeight(tabHeight);
        slidingTab.setMiniPaddingOfItem(miniPadding);
        slidingTab.setSlideingTabLayoutType(slidingTabType);
        slidingTab.setTabRightMask(ResourceUtil.getDrawable2(tabRightMaskRes));
        slidingTab.setFloatWindowUpArrow(ResourceUtil.getDrawable2(upArrowRes));
        slidingTab.setFloatWindowDownArrow(ResourceUtil.getDrawable2(downArrowRes));
        slidingTab.setFloatWindowTitleBg(ResourceUtil.getDrawable2(titleBgRes));
        this.slidingTab = slidingTab;
        // Index -1 adds the tab row at the end of the children.
        addView(slidingTab, -1, params);
    }

    @Override
    public void readAttributes(Context context, AttributeSet attrs) {
        // The base class's attributes are read first; then the two fields for this type are read
        // from their own styleable by index, defaulting to DEFAULT_MINI_PADDING and type 0.
        super.readAttributes(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerForAutoFillSlider);
        try {
            miniPadding = a.getDimensionPixelSize(1, AutoFillSlidingTabLayout.DEFAULT_MINI_PADDING);
            slidingTabType = a.getInteger(0, 0);
        } finally {
            a.recycle();
        }
    }

    /**
     * Returns false when slidingTab is not an AutoFillSlidingTabLayout, for instance when it has
     * not been created yet.
     */
    public boolean isAutoFillMode() {
        if (slidingTab instanceof AutoFillSlidingTabLayout) {
            return ((AutoFillSlidingTabLayout) slidingTab).isFilled();
        }
        return false;
    }

    /**
     * Expects slidingTab to be the AutoFillSlidingTabLayout made by createTabLayout; any other
     * type fails the cast.
     */
    public void setSlidingTabLayoutType(int type) {
        ((AutoFillSlidingTabLayout) slidingTab).setSlideingTabLayoutType(type);
    }

}
