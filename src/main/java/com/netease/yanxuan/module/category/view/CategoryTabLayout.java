/*
 * A horizontally scrolling row of level-two category tabs, each a CategoryTabView held in a single
 * LinearLayout. setTabs rebuilds the tabs and records the selected position. Selection changes
 * arrive from tab clicks (onTabClick), from a ViewPager through onPageSelected, or from
 * setSelected, and all pass through selectTab, which restyles every tab, notifies selectListener
 * for user actions and asks the indicator to scroll. The indicator is created only once
 * checkOverScreen finds the tabs wider than the screen, and computeScroll advances its animation.
 * With tabStyle 1 the selected tab can be toggled off, and clearSelection can drop the selection.
 */
package com.netease.yanxuan.module.category.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.category.CategoryL2VO;

import category.CategoryTabItem;
import category3.SmoothTabScroller;
import category3.TabScroller;
import app.util3.CollectionUtils;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import java.util.List;

/**
 * Description : 二级分类tab view
 */
public class CategoryTabLayout extends HorizontalScrollView implements CategoryTabView.TabClickListener, ViewPager.OnPageChangeListener {

    public TabScroller indicator;

    public LinearLayout tabContainer;

    public final static int tabPaddingHorizontal;

    public final static int tabSpacing;

    /**
     * -1 means no tab is selected.
     */
    public int selectedPosition = -1;

    public TabChangeListener selectListener;

    /**
     * 横向宽度超出屏幕
     */
    public boolean overScreen;

    /**
     * 选中样式，为 1 时已选中的tab可再次点击取消选中
     */
    public int tabStyle = 0;

    static {
        tabPaddingHorizontal = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
        tabSpacing = ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp);
    }

    public CategoryTabLayout(Context context) {
        this(context, null);
    }

    public CategoryTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTabContainer();
    }

    public final void initTabContainer() {
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport makes the container at least as wide as this view, so a short row of tabs
        // still spans the full width.
        setFillViewport(true);
        setBackgroundResource(R.drawable.gradient_fa_ff);

        tabContainer = new LinearLayout(getContext());
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setPadding(tabPaddingHorizontal, 0, tabPaddingHorizontal, 0);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        tabContainer.setLayoutParams(lp);
        addView(tabContainer);
    }

    /**
     * Called from checkOverScreen each time the tabs overflow, so each such setTabs binds a new
     * indicator to this view and the container, then scrolls to the current selection.
     */
    public final void initIndicator() {
        indicator = new SmoothTabScroller(getContext().getApplicationContext());
        indicator.bindScrollView(this);
        indicator.bindContainer(tabContainer);
        indicator.scrollToItem(selectedPosition);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScroll runs as part of drawing and scrolling, which gives the indicator a
        // per-frame point to step its animation.
        if (null != indicator) {
            indicator.animateStep();
        }
    }

    public void setTabStyle(int style) {
        this.tabStyle = style;
    }

    public void setTabs(List<CategoryL2VO> tabs, int pos) {
        tabContainer.removeAllViews();
        // pos is stored without range checks; -1 or an out-of-range value leaves every tab
        // unselected.
        selectedPosition = pos;
        if (!CollectionUtils.isEmpty(tabs)) {
            int len = tabs.size();
            for (int i = 0; i < len; i++) {
                CategoryL2VO categoryL2VO = tabs.get(i);
                CategoryTabView tabView = new CategoryTabView(getContext());
                tabView.bind(categoryL2VO, i);
                tabView.setTabClickListener(this);
                tabView.setSelected(pos > -1 && i == pos);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // Only gaps between tabs get spacing, matching the count - 1 spacings that
                // checkOverScreen adds up.
                if (i < len - 1) {
                    params.rightMargin = tabSpacing;
                }
                params.topMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_12dp);
                params.bottomMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_12dp);
                tabView.setLayoutParams(params);
                tabContainer.addView(tabView);
            }
        }
        // Runs after the tabs are added, so the width check sees this set of tabs.
        checkOverScreen();

    }

    @Override
    public void onTabClick(CategoryL2VO categoryL2VO, int pos) {
        // Clicking the already selected tab in style 1 flips its state and reports the new state,
        // while selectedPosition stays put; any other click goes to selectTab, which ignores a
        // click on the current tab.
        if (selectedPosition == pos && tabStyle == 1) {
            if (pos < tabContainer.getChildCount()) {
                View tabView = tabContainer.getChildAt(pos);
                tabView.setSelected(!tabView.isSelected());
                if (selectListener != null)
                    selectListener.onTabChanged(categoryL2VO, pos, tabView.isSelected());
            }
        } else selectTab(categoryL2VO, pos, true);
    }

    /**
     * 选中样式
     */
    public void setSelected(int position) {
        // Counted as a user click, so the listener hears about it, including when called from
        // onPageSelected.
        setSelected(position, true);
    }

    /**
     * @param userClick 是否用户手动点击切换
     */
    public void setSelected(int position, boolean userClick) {
        // getTabVO yields null for a position past the last tab, which makes this call do nothing.
        CategoryL2VO categoryL2VO = getTabVO(position);
        if (categoryL2VO != null) {
            selectTab(categoryL2VO, position, userClick);
        }
    }

    public void setSelectListener(TabChangeListener selectListener) {
        this.selectListener = selectListener;
    }

    public final void selectTab(CategoryL2VO categoryL2VO, int pos, boolean userClick) {
        // An unchanged position returns before the listener and the indicator are touched.
        if (selectedPosition == pos)
            return;
        selectedPosition = pos;
        int len = tabContainer.getChildCount();
        for (int i = 0; i < len; i++) {
            View view = tabContainer.getChildAt(i);
            view.setSelected(i == pos);
        }
        if (userClick && selectListener != null) {
            selectListener.onTabChanged(categoryL2VO, pos, true);
        }
        if (indicator != null) {
            indicator.scrollToItem(pos);
        }
    }

    /**
     * 取消当前所有选中态
     */
    public void clearSelection(boolean isUserOperate) {
        if (tabStyle == 1) {
            int len = tabContainer.getChildCount();
            // Acts only when selectedPosition points at an existing tab; resetting it to -1 lets
            // the next selectTab on any tab, even the same one, go through.
            if (!(selectedPosition >= len || selectedPosition < 0)) {
                View tabView = tabContainer.getChildAt(selectedPosition);
                CategoryL2VO categoryL2VO = null;
                if (tabView instanceof CategoryTabItem) {
                    categoryL2VO = ((CategoryTabItem) tabView).getCategoryL2VO();
                }
                tabView.setSelected(false);
                if (isUserOperate && selectListener != null)
                    selectListener.onTabChanged(categoryL2VO, selectedPosition, tabView.isSelected());
                selectedPosition = -1;
            }
        }
    }

    /**
     * 是否到体横向宽度是否超过屏幕
     */
    public final void checkOverScreen() {
        // Deferred with post so that, in the usual case, the newly added tabs have been measured
        // before their widths are summed.
        tabContainer.post(new Runnable() {
            @Override
            public void run() {
                overScreen = false;
                // Starts from all spacings plus both side paddings and adds tab widths until the
                // screen width is passed; e.g. three 300px tabs with 24px spacing and 30px padding
                // give 48 + 60 + 900 = 1008px, under a 1080px screen, so overScreen stays false.
                int count = tabContainer.getChildCount(), calcuWidth = tabSpacing * (count - 1) + tabPaddingHorizontal * 2;
                for (int i = 0; i < count; i++) {
                    calcuWidth += tabContainer.getChildAt(i).getMeasuredWidth();
                    if (calcuWidth > ScreenUtils2.getScreenWidth()) {
                        overScreen = true;
                        initIndicator();
                        break;
                    }
                }
                LogUtil.logDebugNoThrowable("CategoryTabLayout", "isOverScreen: " + overScreen);
            }
        });
    }

    /**
     * Returns null when pos is past the last child or the child is not a CategoryTabItem.
     */
    public final CategoryL2VO getTabVO(int pos) {
        CategoryL2VO categoryL2VO = null;
        if (pos < tabContainer.getChildCount()) {
            View tabView = tabContainer.getChildAt(pos);
            if (tabView instanceof CategoryTabItem) {
                categoryL2VO = ((CategoryTabItem) tabView).getCategoryL2VO();
            }
        }
        return categoryL2VO;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * tab点击
     */
    public interface TabChangeListener {
        /**
         * @param categoryL2VO 二级分类实体
         * @param position     当前tab坐标位置
         * @param selected     选中状态
         */
        void onTabChanged(CategoryL2VO categoryL2VO, int position, boolean selected);
    }
}
