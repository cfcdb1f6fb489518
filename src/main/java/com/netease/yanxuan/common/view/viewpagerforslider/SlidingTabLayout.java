/*
 * Builds a row of tabs for a ViewPager, one per adapter page, and keeps the tabs and the pager in
 * step. The row lives in a horizontal scroll view that fills this frame. A tap on a tab moves the
 * pager. When bold-on-select is on, page changes resize and bold the titles. An optional arrow at
 * the right edge opens a pop-up list bound to the same pager. setViewPager must run before any tab
 * population, since population reads the pager and its adapter. Style setters such as titleSize
 * and contentDescriptions only reach tabs built after they are called.
 */
package com.netease.yanxuan.common.view.viewpagerforslider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

import app.home.widget.RoundRectDrawable;

import tabview.PullDownListPopWindow;
import tabview.TabEventListener;
import tabview.TabTitleClickListener;
import tabview.TabWindowListener;
import app.ui.tabs.TabItem;

import tab.view.TabViewFactory;
import com.netease.talnolor.common.view.viewpagerforslider.SlidingHorizontalScrollView;

/**
 * Acts as the click listener for the drop-down arrow. It is registered as a page-change listener
 * only when bold-on-select is enabled.
 */
public class SlidingTabLayout extends FrameLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {
    public ViewPager viewPager;
    /**
     * Both views are created once in the constructor. The strip is not added to this frame
     * directly; the scroll view takes it through setTabStrip.
     */
    public final SlidingHorizontalScrollView scrollView;
    public final SlidingTabStrip tabStrip;
    public TabEventListener pullDownListener;
    public TabWindowListener preShowListener;
    public PullDownListPopWindow dropDownPopup;
    public ImageView dropDownArrowView;
    public View tabRightMaskView;

    public Drawable tabRightMask;
    /**
     * Used as a pixel size, because titles are sized with COMPLEX_UNIT_PX. It also enters the
     * arrow padding arithmetic in showDropDownArrow and showDropDownWindow.
     */
    public int titleSize = 16;
    public int titleSelectedBiggerSize = 16;
    public int tabHeight;
    public int tabBottomPadding;
    public int tabBoldTextBottomPadding;
    public int indicatorHeight;
    public boolean titleSelectedTextBold = false;
    /**
     * Zero disables the limit. When the adapter holds more pages than this, each tab gets a fixed
     * width; otherwise all tabs share the width by weight.
     */
    public int maxItemsOnce = 4;
    public boolean enableScroll = true;
    /**
     * The fraction of an extra tab shown at each side. For example, maxItemsOnce 4 with leakRatio
     * 0.25 divides the width into 4.5 slots.
     */
    public float leakRatio = 0f;
    public String dropDownTitle;
    public int tabViewType = 0;

    /**
     * Keyed by tab index and read only while tabs are built, so entries must be put before
     * population.
     */
    public SparseArray<String> contentDescriptions = new SparseArray<>();

    public Drawable floatWindowUpArrow;
    public Drawable floatWindowDownArrow;
    public Drawable floatWindowTitleBg;

    public ColorStateList tabTextColor;
    public boolean clickTabSmoothScroll = true;// 点击tab是否平滑滚动

    public int rightMaskWidth = SlidingTabLayout.defaultRightMaskWidth;//弹框操作按钮区
    public int arrowWidth = SlidingTabLayout.dropDownArrowWidth;//弹框箭头
    /**
     * Pixel sizes resolved through ResourceUtil when the class is first loaded, not per instance.
     */
    public static final int dropDownArrowWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.slide_drop_down_arrow_width);
    public static final int dropDownTitleHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.slide_drop_down_title_height);
    public static final int defaultRightMaskWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.size_28dp);
    public static final int onePixel = ResourceUtil.getDimensionPixelSize2(R.dimen.one_px);
    public static final int oneDp = ResourceUtil.getDimensionPixelSize2(R.dimen.size_1dp);

    public TabTitleClickListener tabTitleClickListener;

    /**
     * Finds the tapped tab by identity with a linear scan over the strip's children. The title
     * listener is still called when no child matches, with index -1. The title is filled in only
     * when the tapped view is itself a TextView; otherwise the listener receives null.
     */
    public class TabClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            int idx = -1;
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                if (v == tabStrip.getChildAt(i)) {
                    idx = i;
                    break;
                }
            }
            if (tabTitleClickListener != null) {
                String title = null;
                if (v instanceof TextView) {
                    title = ((TextView) v).getText().toString();
                }
                tabTitleClickListener.onTabTitleClick(idx, title);

            }
            // The pager moves only for a view found in the strip, using the smooth-scroll flag as
            // it stands at click time.
            if (idx >= 0) {
                viewPager.setCurrentItem(idx, clickTabSmoothScroll);
            }
        }
    }

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The same attrs are passed to the scroll view, so it reads its own XML attributes from this
     * layout's declaration.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scrollView = new SlidingHorizontalScrollView(context, attrs);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tabStrip = new SlidingTabStrip(context);
        scrollView.setTabStrip(tabStrip);
    }

    public void setTabViewType(int type) {
        tabViewType = type;
    }


    /**
     * Size and color arguments are resource ids, resolved here. The loop stops at the first child
     * that is not a TabItem, so any tabs after it keep their old style.
     */
    public void setTabViewTextSizeAndColor(int curPosition, @DimenRes int bigSize, @DimenRes int littleSize, @ColorRes int bigColor,
                                           @ColorRes int littleColor) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View v = tabStrip.getChildAt(i);

            if (!(v instanceof TabItem)) {
                break;
            }

            TabItem titleProvider = (TabItem) v;

            // The current tab gets the big size and color with the default bold typeface; every
            // other tab gets the small size with the normal typeface.
            if (i == curPosition) {
                titleProvider.getTitle().setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(bigSize));
                titleProvider.getTitle().setTextColor(ResourceUtil.getColor2(bigColor));
                titleProvider.getTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                titleProvider.getTitle().setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(littleSize));
                titleProvider.getTitle().setTextColor(ResourceUtil.getColor2(littleColor));
                titleProvider.getTitle().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Nothing happens when the position has no child, because getChildAt then returns null and
     * fails the instanceof test.
     */
    public void setTabTitle(int position, String title) {
        View v = tabStrip.getChildAt(position);
        if (v instanceof TabItem) {
            TabItem tp = (TabItem) v;
            tp.getTitle().setText(title);
        }
    }

    /**
     * Casts without checking the type, so every child must be a TabItem. Returns null when
     * position is at or past the tab count.
     */
    @Nullable
    public TabItem getTabView(int position) {
        if (tabStrip != null && tabStrip.getChildCount() > position) {
            View v = tabStrip.getChildAt(position);
            return (TabItem) v;
        }
        return null;
    }

    /**
     * Visibility is set only when it differs from the current value, so repeated calls cause no
     * extra layout work.
     */
    public void setTipVisible(int position, int visibility) {
        View v = tabStrip.getChildAt(position);
        if (v instanceof TabItem) {
            TabItem tp = (TabItem) v;
            View dotTip = tp.getDotTip();
            if (dotTip != null) {
                if (dotTip.getVisibility() != visibility) {
                    dotTip.setVisibility(visibility);
                }
            }
        }
    }

    /**
     * Does nothing when the arrow already exists. Otherwise it reserves arrowWidth at the right of
     * the scroll view through its margin and puts the arrow in that gap. The mask view is placed
     * just left of the arrow and raised by one pixel from the bottom. Top padding example:
     * tabHeight 100, titleSize 40, tabBottomPadding 10, indicatorHeight 5, oneDp 3 gives
     * 100-40-20-10-6 = 24.
     */
    public final void showDropDownArrow() {
        if (dropDownArrowView == null) {
            ((LayoutParams) scrollView.getLayoutParams()).setMargins(0, 0, arrowWidth, 0);

            dropDownArrowView = new ImageView(getContext());
            dropDownArrowView.setScaleType(ImageView.ScaleType.CENTER);
            dropDownArrowView.setImageDrawable(floatWindowDownArrow);
            dropDownArrowView.setPadding(0, tabHeight - titleSize - tabBottomPadding * 2 - indicatorHeight * 2 - oneDp * 2, 0, 0);
            LayoutParams params = new LayoutParams(arrowWidth, LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
            dropDownArrowView.setOnClickListener(this);
            addView(dropDownArrowView, params);

            tabRightMaskView = new View(getContext());
            LayoutParams maskParams = new LayoutParams(rightMaskWidth, LayoutParams.MATCH_PARENT);
            tabRightMaskView.setBackground(tabRightMask);
            maskParams.setMargins(0, 0, arrowWidth, onePixel);
            maskParams.gravity = Gravity.RIGHT;
            addView(tabRightMaskView, maskParams);

            scrollView.setMaskView(null, tabRightMaskView);
            requestLayout();
        }
    }

    /**
     * The scroll view receives both the previous pager and the new one. titleSelectedTextBold is
     * read only here, so it must be set first for onPageSelected to restyle titles.
     */
    public void setViewPager(ViewPager viewPager) {
        if (scrollView != null) {
            scrollView.setViewPager(this.viewPager, viewPager);
        }
        this.viewPager = viewPager;
        if (titleSelectedTextBold) {
            viewPager.addOnPageChangeListener(this);
        }
    }

    public void refreshTabs() {
        repopulateTabs();
    }

    @NonNull
    public SlidingTabStrip getTabStrip() {
        return tabStrip;
    }

    /**
     * Deferred with post, so the strip is cleared and rebuilt after the current call returns. The
     * popup is dropped so that showDropDownWindow rebuilds it with the new pages.
     */
    public void repopulateTabs() {
        post(new Runnable() {
            @Override
            public void run() {
                tabStrip.removeAllViews();
                dropDownPopup = null;
                populateTabStrip();
            }
        });
    }

    /**
     * Returns without adding tabs when the adapter is null or empty. After repopulateTabs this
     * leaves the strip empty. The fixed width is the scroll view's inner width divided by the slot
     * count: 1080 px with zero padding, 6 pages, a limit of 4 and leakRatio 0.25 gives 1080 / 4.5
     * = 240 px per tab. The width is read at call time.
     */
    public void populateTabStrip() {
        PagerAdapter adapter = viewPager.getAdapter();

        if (adapter == null || adapter.getCount() == 0) {
            return;
        }

        OnClickListener tabClickListener = new TabClickListener();
        float showItemCount = (maxItemsOnce != 0 && adapter.getCount() > maxItemsOnce) ? maxItemsOnce + leakRatio * 2 : adapter.getCount();
        int width = (int) ((scrollView.getWidth() - scrollView.getPaddingLeft() - scrollView.getPaddingRight() - tabStrip.getPaddingLeft() - tabStrip.getPaddingRight()) / showItemCount);

        TabItem tip = null;

        for (int i = 0; i < adapter.getCount(); i++) {
            tip = null;
            TextView tabTitleView = null;
            View tabView = null;

            // The cast below needs the factory to give each view LinearLayout.LayoutParams.
            tabView = TabViewFactory.createTabView(tabViewType, getContext(), titleSize, tabTextColor, tabBottomPadding);

            if (tabView instanceof TabItem) {
                tip = (TabItem) tabView;
                tabTitleView = tip.getTitle();
            }
            if (tabTitleView != null) {
                tabTitleView.setText(adapter.getPageTitle(i));
            }
            tabView.setOnClickListener(tabClickListener);

            String desc = contentDescriptions.get(i, null);
            if (desc != null) {
                tabView.setContentDescription(desc);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            if (maxItemsOnce != 0 && adapter.getCount() > maxItemsOnce) {
                layoutParams.width = width;
                tabView.setLayoutParams(layoutParams);
            } else {
                // In the weighted branch the params are changed in place and applied by the
                // addView call below.
                layoutParams.width = 0;
                layoutParams.weight = 1;
            }
            tabStrip.addView(tabView, layoutParams);

            // Only the pager's current page is marked selected. Other tabs keep their default
            // state.
            if (i == viewPager.getCurrentItem()) {
                tabView.setSelected(true);
            }
        }
        requestLayout();
    }

    /**
     * Scroll the tabStrip so that the selected tab is in view.
     */
    public void scrollToSelectedTabIfNeeded() {
        // Skips the first two pages, where the selected tab is taken to be in view already.
        if (scrollView != null && viewPager.getCurrentItem() > 1) {
            scrollView.scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only runs once a pager is set, because scrollToSelectedTab reads the pager without a
        // null check.
        if (viewPager != null) {
            //滚动到选择的tab上
            scrollToSelectedTab();
        }
    }

    public void scrollToSelectedTab() {
        if (scrollView != null) {
            scrollView.scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Reverses showDropDownArrow: it clears the margin, removes both views and clears the scroll
     * view's mask. The popup reference is dropped even when no arrow was showing.
     */
    public final void removeDropDownArrow() {
        if (dropDownArrowView != null) {
            ((LayoutParams) scrollView.getLayoutParams()).setMargins(0, 0, 0, 0);
            removeView(dropDownArrowView);
            removeView(tabRightMaskView);
            dropDownArrowView = null;
            tabRightMaskView = null;
            scrollView.setMaskView(null, null);
            requestLayout();
        }
        if (dropDownPopup != null) {
            dropDownPopup = null;
        }
    }

    /**
     * The popup is created lazily from the fields current at that moment; later style changes
     * reach it only through the setters that check dropDownPopup. Each show highlights the scroll
     * view's last tab index and reports onArrowClick(true) before showing. The vertical offset is
     * minus this layout's measured height.
     */
    public void showDropDownWindow() {
        if (dropDownPopup == null) {
            dropDownPopup = new PullDownListPopWindow(getContext());
            dropDownPopup.bindViewPager(viewPager, clickTabSmoothScroll, dropDownTitle);
            dropDownPopup.setTitlePadding(80, 0, 0, 0, tabBottomPadding + indicatorHeight);
            dropDownPopup.setArrowMargins(0, tabHeight - titleSize - tabBottomPadding * 2 - indicatorHeight * 2 - oneDp * 2, 0, 0);
            dropDownPopup.setArrowImage(floatWindowUpArrow);
            dropDownPopup.setTitleTextColor(tabTextColor);
            dropDownPopup.setTitleBackground(floatWindowTitleBg);
            dropDownPopup.setCallback(pullDownListener);
        }

        if (scrollView != null) {
            dropDownPopup.highlightTab(scrollView.getLastTabIndex());
        }

        if (pullDownListener != null) {
            pullDownListener.onArrowClick(true);
        }
        dropDownPopup.show(SlidingTabLayout.this, 0, -getMeasuredHeight());
    }

    @Override
    public void onClick(View v) {
        // A pre-show listener that returns true takes over the tap, and the default popup is not
        // shown.
        if (v == dropDownArrowView) {
            if (preShowListener != null && preShowListener.onWindowShowPre()) {
            } else {
                showDropDownWindow();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // On a down event, ancestors are asked not to intercept the rest of the gesture, so drags
        // on the tabs are not taken by an enclosing scrolling parent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The same object also becomes the pre-show listener when it implements TabWindowListener.
     * Otherwise preShowListener keeps its earlier value.
     */
    public void setPullDownWindowListener(TabEventListener _listener) {
        pullDownListener = _listener;
        if (pullDownListener instanceof TabWindowListener) {
            preShowListener = (TabWindowListener) pullDownListener;
        }
    }

    public void setTabTitleClickListener(TabTitleClickListener _tabTitleClickListener) {
        tabTitleClickListener = _tabTitleClickListener;
    }

    //----弹框下拉title实现---start
    public void setDropDownTitlePopupWindows(boolean windows, String dropDownTitle) {
        // The title is stored before the arrow is shown, so a popup built later uses it. A popup
        // that already exists keeps its old title.
        this.dropDownTitle = dropDownTitle;
        if (windows) {
            showDropDownArrow();
        } else {
            removeDropDownArrow();
        }
    }

    public void setFloatWindowUpArrow(Drawable drawable) {
        this.floatWindowUpArrow = drawable;
        if (dropDownPopup != null) {
            dropDownPopup.setArrowImage(drawable);
        }
    }

    public void setFloatWindowDownArrow(Drawable drawable) {
        this.floatWindowDownArrow = drawable;
        if (dropDownArrowView != null) {
            dropDownArrowView.setImageDrawable(drawable);
        }
    }

    public void setFloatWindowTitleBg(Drawable drawable) {
        this.floatWindowTitleBg = drawable;
        if (dropDownPopup != null) {
            dropDownPopup.setTitleBackground(drawable);
        }
    }
    //----弹框下拉title实现---end

    public void setTabRightMask(Drawable drawable) {
        this.tabRightMask = drawable;
        if (tabRightMaskView != null) {
            tabRightMaskView.setBackground(drawable);
        }
    }

    /**
     * Sizes are in pixels. Bold is faked on the text paint instead of by changing the typeface, so
     * the font itself stays the same. Every tab that is not selected goes back to titleSize
     * without bold.
     */
    @Override
    public void onPageSelected(int position) {
        final int num = tabStrip.getChildCount();
        for (int i = 0; i < num; i++) {
            View v = tabStrip.getChildAt(i);
            TextView titleTextViw = null;
            if (v instanceof TabItem) {
                TabItem tp = (TabItem) v;
                titleTextViw = tp.getTitle();
            }
            if (titleTextViw != null) {
                if (titleSelectedTextBold && i == position) {
                    titleTextViw.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSelectedBiggerSize);
                    if (titleTextViw.getPaint() != null) {
                        titleTextViw.getPaint().setFakeBoldText(true);
                    }
                } else {
                    titleTextViw.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
                    if (titleTextViw.getPaint() != null) {
                        titleTextViw.getPaint().setFakeBoldText(false);
                    }
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With scrolling disabled, move events are consumed here and every other event returns
        // false.
        if (enableScroll) {
            return super.onTouchEvent(event);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }

        return false;
    }

    /**
     * Only enlarges and bolds the given tab; other tabs are left as they are. Nothing happens when
     * bold-on-select is off or the position is past the last tab. A negative position gets a null
     * child and also does nothing.
     */
    public void setItemSelected(int position) {
        if (!titleSelectedTextBold) {
            return;
        }

        if (tabStrip.getChildCount() < (position + 1)) {
            return;
        }

        View v = tabStrip.getChildAt(position);
        TextView titleTextViw = null;
        if (v instanceof TabItem) {
            TabItem tp = (TabItem) v;
            titleTextViw = tp.getTitle();
        }
        if (titleTextViw == null) {
            return;
        }
        titleTextViw.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSelectedBiggerSize);
        if (titleTextViw.getPaint() != null) {
            titleTextViw.getPaint().setFakeBoldText(true);
        }
    }

    public void setTabViewTextColor(ColorStateList color) {
        // The colors are compared by reference, so only a different object restyles the tabs. The
        // popup is updated whether or not the color changed.
        if (tabTextColor != color) {
            tabTextColor = color;
            final int num = tabStrip.getChildCount();
            for (int i = 0; i < num; i++) {
                View v = tabStrip.getChildAt(i);
                TextView title = null;
                if (v instanceof TabItem) {
                    TabItem tp = (TabItem) v;
                    title = tp.getTitle();
                }
                if (title != null) {
                    title.setTextColor(color);
                }
            }

            invalidate();
        }
        if (dropDownPopup != null) {
            dropDownPopup.setTitleTextColor(tabTextColor);
        }
    }

    public void setTabBackground(int selectColor, int resId) {
        // A value of -1 selects the drawable resource path instead of a rounded rectangle in that
        // color.
        if (selectColor != -1) {
            final RoundRectDrawable drawable = new RoundRectDrawable(selectColor);
            setBackground(drawable);
        } else {
            setBackground(ResourceUtil.getDrawable2(resId));
        }
    }

    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        // Sets every other side of the strip's padding to zero. That padding is also subtracted in
        // the tab width calculation.
        tabStrip.setPadding(0, 0, 0, indicatorHeight);
    }

    public void setTabBottomPadding(int tabBottomPadding) {
        this.tabBottomPadding = tabBottomPadding;
    }

    public void setTabBoldTextBottomPadding(int tabBoldTextBottomPadding) {
        this.tabBoldTextBottomPadding = tabBoldTextBottomPadding;
    }

    public void setLeakRatio(float leakRatio) {
        this.leakRatio = leakRatio;
        if (scrollView != null) {
            scrollView.setLeakRatio(leakRatio);
        }
    }

    public void setClickTabSmoothScroll(boolean clickTabSmoothScroll) {
        this.clickTabSmoothScroll = clickTabSmoothScroll;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleSelectedBiggerSize(int titleSelectedBiggerSize) {
        this.titleSelectedBiggerSize = titleSelectedBiggerSize;
    }

    public void setTitleSelectedTextBold(boolean titleSelectedTextBold) {
        this.titleSelectedTextBold = titleSelectedTextBold;
    }

    public void setMaxItemsOnce(int maxItemsOnce) {
        this.maxItemsOnce = maxItemsOnce;
        if (scrollView != null) {
            scrollView.setMaxSize(maxItemsOnce);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (scrollView != null) {
            scrollView.setOnPageChangeListener(listener);
        }
    }

    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
    }

    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }

    public void setTabIndicatorPadding(int indicatorPadding) {
        tabStrip.setIndicatorPadding(indicatorPadding);
    }

    /**
     * Stored only; it takes effect at the next population.
     */
    public void setContentDescription(int i, String desc) {
        contentDescriptions.put(i, desc);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }

    /**
     * Gives the strip an indicator color for each tab position.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

}
