/*
 * Builds the tab strip for the attached pager in one of three layouts chosen by
 * slidingTabLayoutType. Type 2 gives equal-weight tabs and type 1 gives title-sized scrollable
 * tabs. Any other value measures every title with padding and picks scrollable, fixed-width or
 * equal-width tabs. Each path creates tabs through TabViewFactory, attaches one shared click
 * listener, marks the pager's current page selected, and records in isFilled whether the strip
 * overflows the available width.
 */
package com.netease.yanxuan.common.view.viewpagerforslider;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.netease.libs.collector.allcover.CoverParams;

import util.ScreenUtils2;

import java.util.HashMap;

import tags.TagKeys;
import tab.view.TabViewFactory;
import app.ui.tabs.TabItem;

public class AutoFillSlidingTabLayout extends SlidingTabLayout {

    /**
     * One twentieth of the screen width, for example 54 px on a 1080 px wide screen, used on each
     * side of a title.
     */
    public static final int DEFAULT_MINI_PADDING = ScreenUtils2.getScreenWidth() / 20;
    /**
     * Set by whichever add method ran last: false for equal widths, true for fixed widths, and for
     * scrollable tabs true only when the summed title widths exceed the scroll view width.
     */
    public boolean isFilled;
    //Tab的左右最小内边距
    public int miniPaddingOfItem = DEFAULT_MINI_PADDING;
    /**
     * 2 gives equal widths, 1 gives title-sized scrollable tabs, and any other value chooses
     * automatically.
     */
    public int slidingTabLayoutType = 0;

    public AutoFillSlidingTabLayout(Context context) {
        super(context);
    }

    public AutoFillSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFillSlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 根据开关量是否填充横竖，如果不填充，会对每个Tab根据title的长度进行相应的padding
     */
    @Override
    public void populateTabStrip() {
        final PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        if (adapter.getCount() == 0) {
            return;
        }
        TabClickListener tabClickListener = new TabClickListener();

        //超过可显示个数时，宽度按露出部分折算
        float itemCount = maxItemsOnce != 0 && adapter.getCount() > maxItemsOnce ? maxItemsOnce * 1.0F + leakRatio * 2.0F : adapter.getCount();
        // The inner width of the scroll view and strip split into itemCount slots, for example
        // 1000 px / 5 = 200 px per slot.
        int viewWiduth = (int) ((scrollView.getWidth() - scrollView.getPaddingLeft() - scrollView.getPaddingRight() - tabStrip.getPaddingLeft() - tabStrip.getPaddingRight()) / itemCount);
        Paint paint = new Paint();
        paint.setTextSize(titleSize);
        boolean needScroll = false;
        int allTextWidth = 0;
        int itemCountInt = adapter.getCount();
        for (int i = 0; i < itemCountInt; i++) {
            if (adapter.getPageTitle(i) != null) {
                // Title text plus padding on both sides, for example 120 + 54 + 54 = 228 px, which
                // exceeds a 200 px slot and sets needScroll. Null titles add nothing.
                int currentWidth = (int) paint.measureText(adapter.getPageTitle(i).toString()) + miniPaddingOfItem + miniPaddingOfItem;
                allTextWidth = allTextWidth + currentWidth;
                if (!needScroll && currentWidth > viewWiduth) {
                    needScroll = true;
                }
            }
        }
        switch (slidingTabLayoutType) {
            case 2: // 充满宽度模式，即每个tab宽度相同
                addEqualWidthTabs(itemCountInt, adapter, tabClickListener);
                break;
            case 1: //根据标题长度自适应宽度
                addScrollableTabs(allTextWidth, itemCountInt, adapter, tabClickListener);
                break;
            default:// 自动模式，会判断当前是否需要滑动，来决定最后的显示状态
                if (needScroll) {
                    // 如果有标题宽度超过单个Tab宽度,则允许可以滑动
                    addScrollableTabs(allTextWidth, itemCountInt, adapter, tabClickListener);
                } else {
                    // Reached only when every title fits its slot. More pages than maxItemsOnce
                    // means each tab keeps the slot width, so the strip is wider than the view.
                    if (this.maxItemsOnce != 0 && adapter.getCount() > this.maxItemsOnce) {
                        // 如果超过要显示的个数，则每个Item需要改变显示的宽度进而填充父View
                        addFixedWidthTabs(viewWiduth, itemCountInt, adapter, tabClickListener);
                    } else {
                        // 如果没超过,则每个Item等宽，均填充父View
                        addEqualWidthTabs(itemCountInt, adapter, tabClickListener);
                    }
                }
                break;
        }
        // Brings the strip's selection in line with the pager's current page after the tabs are
        // added.
        setItemSelected(this.viewPager.getCurrentItem());
    }

    public final void addScrollableTabs(int allTextWidth, int itemCountInt, PagerAdapter adapter, View.OnClickListener tabClickListener) {
        // Compares against the scroll view's full width, without subtracting its paddings.
        isFilled = (allTextWidth > scrollView.getWidth());
        // 添加tab
        for (int i = 0; i < itemCountInt; i++) {
            View tabView = TabViewFactory.createTabView(tabViewType, getContext(), titleSize, tabTextColor, tabBottomPadding);
            TextView textView = null;
            if (tabView instanceof TabItem) {
                textView = ((TabItem) tabView).getTitle();
            }
            if (textView != null) {
                textView.setText(adapter.getPageTitle(i));
                // Only this mode tags the title with a tab type and cover params carrying the
                // title; the other modes set the text only.
                textView.setTag(TagKeys.TAB_TYPE, "navtab");
                CoverParams tabCoverParams = new CoverParams();
                tabCoverParams.toPage = false;
                tabCoverParams.extras = new HashMap<>();
                tabCoverParams.extras.put("name", adapter.getPageTitle(i));
                textView.setTag(TagKeys.COVER_PARAMS, tabCoverParams);
            }
            tabView.setOnClickListener(tabClickListener);
            // Assumes the factory gives each tab LinearLayout.LayoutParams; any other type fails
            // this cast.
            LinearLayout.LayoutParams lp_tab = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            lp_tab.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            tabView.setPadding(miniPaddingOfItem, 0, miniPaddingOfItem, tabBottomPadding);
            tabStrip.addView(tabView, lp_tab);
            if (i == viewPager.getCurrentItem()) {
                tabView.setSelected(true);
            }
        }
    }

    /**
     * 充满整个横向滚动视图。
     */
    public void addEqualWidthTabs(int itemCountInt, PagerAdapter adapter, View.OnClickListener tabClickListener) {
        isFilled = false;
        // 添加tab
        for (int i = 0; i < itemCountInt; i++) {
            // 分模式加载
            View tabView = TabViewFactory.createTabView(tabViewType, getContext(), titleSize, tabTextColor, tabBottomPadding);
            TextView textView = null;
            if (tabView instanceof TabItem) {
                textView = ((TabItem) tabView).getTitle();
            }
            if (textView != null) {
                textView.setText(adapter.getPageTitle(i));
            }
            tabView.setOnClickListener(tabClickListener);
            LinearLayout.LayoutParams lp_tab = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            // A width of 0 with weight 1 splits the strip's width evenly, for example 4 tabs each
            // taking a quarter.
            lp_tab.width = 0;
            lp_tab.weight = 1;
            tabStrip.addView(tabView, lp_tab);
            if (i == viewPager.getCurrentItem()) {
                tabView.setSelected(true);
            }
        }
    }

    /**
     * 每个Item使用相同的指定宽度。
     */
    public final void addFixedWidthTabs(int viewWidth, int itemCountInt, PagerAdapter adapter, View.OnClickListener tabClickListener) {
        isFilled = true;
        // 添加tab
        for (int i = 0; i < itemCountInt; i++) {
            // 分模式加载
            View tabView = TabViewFactory.createTabView(tabViewType, getContext(), titleSize, tabTextColor, tabBottomPadding);
            TextView textView = null;
            if (tabView instanceof TabItem) {
                textView = ((TabItem) tabView).getTitle();
            }
            if (textView != null) {
                textView.setText(adapter.getPageTitle(i));
            }
            tabView.setOnClickListener(tabClickListener);
            LinearLayout.LayoutParams lp_tab = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            // Every tab gets the slot width, so 6 pages at 200 px make a strip 1200 px wide.
            lp_tab.width = viewWidth;
            tabView.setLayoutParams(lp_tab);
            tabStrip.addView(tabView, lp_tab);
            if (i == viewPager.getCurrentItem()) {
                tabView.setSelected(true);
            }
        }
    }

    public boolean isFilled() {
        return isFilled;
    }

    public void setMiniPaddingOfItem(int miniPaddingOfItem) {
        this.miniPaddingOfItem = miniPaddingOfItem;
    }

    /**
     * Takes effect the next time populateTabStrip runs.
     */
    public void setSlideingTabLayoutType(int type) {
        slidingTabLayoutType = type;
    }
}
