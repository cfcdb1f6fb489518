/*
 * A slider pager that reads two extra XML attributes and builds a UserPageAutoFillSlidingTabLayout
 * as its header. It copies its own style fields into the header before adding it as a child. The
 * header is stored in slidingTab, and setSlidingTabLayoutType works on it after creation.
 */
package com.netease.yanxuan.common.view.viewpagerforslider;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewConfiguration;

import androidx.core.view.ViewConfigurationCompat;
import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

public class UserPageViewPagerForAutoFillSlider extends ViewPagerForSlider {
    public int miniPadding;
    public int slidingTabLayoutType;

    public UserPageViewPagerForAutoFillSlider(Context context) {
        super(context);
    }

    public UserPageViewPagerForAutoFillSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void readAttributes(Context context, AttributeSet attrs) {
        super.readAttributes(context, attrs);
        // Values are read by index in the styleable array: index 1 is the minimum padding and
        // index 0 is the layout type, which defaults to 0. recycle runs in finally, so the array
        // is released even if a read throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerForAutoFillSlider);
        try {
            // tab的最小padding
            miniPadding = a.getDimensionPixelSize(1, AutoFillSlidingTabLayout.DEFAULT_MINI_PADDING);
            slidingTabLayoutType = a.getInteger(0, 0);
        } finally {
            a.recycle();
        }
    }


    @Override
    public void createTabLayout() {
        // Uses the platform's scaled paging touch slop for this context.
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));

        // The header spans the full width, is tabHeight tall and is pinned to the top of the
        // pager.
        ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
        layoutParams.height = tabHeight;
        layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.TOP;

        final AutoFillSlidingTabLayout tmpSlidingTab = new UserPageAutoFillSlidingTabLayout(getContext());
        tmpSlidingTab.setBackgroundResource(backgroundRes);
        tmpSlidingTab.setSelectedIndicatorColors(selectedIndicatorColor);
        // A default red and gray selector is used when no text color was configured.
        if (tabTextColor == null) {
            tmpSlidingTab.setTabViewTextColor(getResources().getColorStateList(R.color.selector_txt_color_red_red_gray_33));
        } else {
            tmpSlidingTab.setTabViewTextColor(tabTextColor);
        }
        tmpSlidingTab.setPadding(paddingLeft, paddingTop, paddingRight, 0);
        tmpSlidingTab.setClipToPadding(true);
        tmpSlidingTab.setTitleSize(titleSize);
        tmpSlidingTab.setTitleSelectedBiggerSize(selectedTitleSize);
        tmpSlidingTab.setTitleSelectedTextBold(smoothScrollEnabled);
        tmpSlidingTab.setTabBoldTextBottomPadding(tabBottomSpacing);
        // setIndicatorHeight also resets the strip's padding, leaving only the bottom set to the
        // indicator height.
        tmpSlidingTab.setIndicatorHeight(indicatorHeight);
        tmpSlidingTab.setTabIndicatorPadding(tabIndicatorPadding);
        tmpSlidingTab.setMaxItemsOnce(maxItems);
        tmpSlidingTab.setTabBottomPadding(tabBottomPadding);
        tmpSlidingTab.setLeakRatio(leakRatio);
        tmpSlidingTab.setTabViewType(tabViewType);
        tmpSlidingTab.setTabHeight(tabHeight);
        tmpSlidingTab.setMiniPaddingOfItem(miniPadding);
        tmpSlidingTab.setSlideingTabLayoutType(slidingTabLayoutType);

        // The drawables are set before any drop-down arrow exists, so showDropDownArrow and the
        // lazily built popup pick them up.
        tmpSlidingTab.setTabRightMask(ResourceUtil.getDrawable2(tabRightMaskRes));
        tmpSlidingTab.setFloatWindowUpArrow(ResourceUtil.getDrawable2(upArrowRes));
        tmpSlidingTab.setFloatWindowDownArrow(ResourceUtil.getDrawable2(downArrowRes));
        tmpSlidingTab.setFloatWindowTitleBg(ResourceUtil.getDrawable2(titleBgRes));

        slidingTab = tmpSlidingTab;
        // MATCH_PARENT equals -1, which as the index argument appends the header after the
        // existing children.
        addView(slidingTab, ViewPager.LayoutParams.MATCH_PARENT, layoutParams);
    }

    /**
     * Casts slidingTab, so createTabLayout must already have run.
     */
    public void setSlidingTabLayoutType(int type) {
        ((AutoFillSlidingTabLayout) slidingTab).setSlideingTabLayoutType(type);
    }
}
