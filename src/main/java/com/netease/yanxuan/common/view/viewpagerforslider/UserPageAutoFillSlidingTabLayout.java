/*
 * Replaces the equal-width tab building of AutoFillSlidingTabLayout so that user-page tab views
 * are made instead, each given equal weight with its title centered.
 */
package com.netease.yanxuan.common.view.viewpagerforslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import tab.view.TabViewFactory;

import app.ui.tabs.TabItem;

/**
 * 等分宽度的TabLayout，标题在tab中居中
 */
public class UserPageAutoFillSlidingTabLayout extends AutoFillSlidingTabLayout {

    public UserPageAutoFillSlidingTabLayout(Context context) {
        super(context);
    }

    public UserPageAutoFillSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserPageAutoFillSlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Clears isFilled and builds addCount tabs for pages 0 to addCount-1, all sharing one click
     * listener. The centering rule replaces the title's layout params with RelativeLayout params,
     * so the title's parent must be a RelativeLayout. The page title is set only when the view
     * provides a title.
     */
    @Override
    public void addEqualWidthTabs(int addCount, PagerAdapter adapter, OnClickListener tabClickListener) {
        isFilled = false;
        for (int i = 0; i < addCount; i++) {
            TabItem tip = null;
            TextView tabTitleView = null;
            View tabView = null;

            tabView = TabViewFactory.createUserPageTabView(getContext(), titleSize, tabTextColor);

            if (tabView instanceof TabItem) {
                tip = (TabItem) tabView;
                tabTitleView = tip.getTitle();
            }
            tabView.setOnClickListener(tabClickListener);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.weight = 1.0f;
            tabStrip.addView(tabView, layoutParams);

            // Marked selected after it is added, and only for the pager's current page.
            if (i == viewPager.getCurrentItem()) {
                tabView.setSelected(true);
            }

            if (tabTitleView != null) {
                tabTitleView.setText(adapter.getPageTitle(i));
                RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                tabTitleView.setLayoutParams(titleParams);
            }
        }
    }
}
