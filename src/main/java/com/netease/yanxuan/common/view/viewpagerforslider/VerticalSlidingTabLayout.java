/*
 * Shows the ViewPager's page titles as a vertical, scrollable column of TextView tabs and keeps
 * that column in step with the pager. setViewPager registers a PageChangeListener and fills
 * tabStrip from the adapter. A tab click goes through TabClickListener, which records the
 * direction and switches the pager page. onPageSelected then updates each tab's selected state and
 * text size, and starts a Scroller animation that computeScroll plays out so the new tab comes
 * into view. The click handler and the page listener share selectedPosition and the two direction
 * flags, and the click handler sets them before the page changes.
 */
package com.netease.yanxuan.common.view.viewpagerforslider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;

import tabview.TabTitleClickListener;
import app.util.ResourceUtil;

/**
 * 垂直的滑动的tab
 *
 */
public class VerticalSlidingTabLayout extends ScrollView {

    /**
     * Holds one tab view per adapter page in page order, so a child's index equals its page index;
     * the click handler and onPageSelected both rely on this.
     */
    public final VerticalTabStrip tabStrip;
    public ViewPager viewPager;
    public int tabHeight;
    public ColorStateList textColorList;
    public int indicatorHeight;
    public int indicatorPadding;
    public int indicatorColor;

    public final TabClickListener tabClickListener;
    public int tabPaddingLeft, tabPaddingRight, tabPaddingTop, tabPaddingBottom;
    public ColorStateList textColor;
    public PageChangeListener pageChangeListener;

    /**
     * These defaults are replaced in the constructor by the styled attributes or their
     * dimension-resource fallbacks.
     */
    public float titleSize = 28f;
    public float selectedTitleSize = 36f;
    public float titleSizeDelta = 0;
    public boolean selectedBigger = false;

    /**
     * Index of the last tab that was clicked or selected; compared with the new index to set
     * scrollingForward or scrollingBackward, which onPageSelected reads and then clears.
     */
    public int selectedPosition = 0;
    public boolean scrollingForward = false;
    public boolean scrollingBackward = false;
    public Scroller scroller;
    public int tabOffset;
    public boolean scrollEnabled = true;
    public boolean smoothScroll = true;
    public int previousPosition = 0;
    public int currentPosition = 0;


    public VerticalSlidingTabLayout(Context context) {
        this(context, null);
    }

    public VerticalSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read by numeric index from the ViewPagerForSlider styleable, and missing
        // ones fall back to app resources; the TypedArray is recycled in finally even if a read
        // throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerForSlider);
        try {
            titleSize = a.getDimensionPixelSize(26, ResourceUtil.getDimensionPixelSize2(R.dimen.yx_text_size_m));
            selectedTitleSize = a.getDimensionPixelSize(25, ResourceUtil.getDimensionPixelSize2(R.dimen.yx_text_size_l));
            tabHeight = a.getDimensionPixelSize(3, ResourceUtil.getDimensionPixelSize2(R.dimen.category_l1_vertical_banner_height));
            textColorList = a.getColorStateList(24);
            indicatorHeight = a.getDimensionPixelSize(1, ResourceUtil.getDimensionPixelSize2(R.dimen.view_pager_tab_indicator_height));
            indicatorPadding = a.getDimensionPixelSize(2, ResourceUtil.getDimensionPixelSize2(R.dimen.view_pager_tab_indicator_padding));
            indicatorColor = a.getColor(0, ResourceUtil.getColor2(R.color.yx_red));
            selectedBigger = a.getBoolean(23, true);
        } finally {
            a.recycle();
        }

        titleSizeDelta = selectedTitleSize - titleSize;
        this.setVerticalScrollBarEnabled(false);
        // Stretches tabStrip to at least the viewport height when the tabs are shorter than the
        // view.
        setFillViewport(true);
        scroller = new Scroller(getContext());
        tabClickListener = new TabClickListener();

        tabOffset = (int) (0 * getResources().getDisplayMetrics().density);
        tabStrip = new VerticalTabStrip(context);
        // The strip must exist before the setters below, because each of them delegates to
        // tabStrip.
        addView(tabStrip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setSelectedIndicatorColors(indicatorColor);

        // Without a text color attribute, tabs use the app's red/gray text selector.
        if (textColorList == null) {
            ColorStateList colors = getResources()
                    .getColorStateList(R.color.selector_txt_color_red_red_gray_33);
            setTabViewTextColor(colors);
        } else {
            setTabViewTextColor(textColorList);
        }
        setClipToPadding(false);
        setIndicatorHeight(indicatorHeight);
        setTabIndicatorPadding(indicatorPadding);
    }


    /**
     * Plays the animation started in onPageSelected: each frame scrolls to the Scroller's current
     * Y and posts another invalidate until computeScrollOffset returns false.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * Text size is set in raw pixels from titleSize; the text color is applied only once
     * setTabViewTextColor has stored one. The WRAP_CONTENT height is replaced by tabHeight in
     * populateTabs.
     */
    public TextView createTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        textView.setSingleLine();
        textView.setBackground(ResourceUtil.getDrawable2(R.drawable.bg_category_left_tab_gray_f8));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        if (textColor != null) {
            textView.setTextColor(textColor);
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(lp);
        return textView;
    }

    /**
     * Needs viewPager to be set, since populateTabs reads its adapter without a null check.
     */
    public void clearTabs() {
        tabStrip.removeAllViews();
        populateTabs();
    }


    /**
     * Adds tabs without removing existing ones, so callers clear tabStrip first, as setViewPager
     * and clearTabs do. It adds nothing when the adapter is null or has no pages.
     */
    public void populateTabs() {


        final PagerAdapter adapter = viewPager.getAdapter();

        if (adapter == null || adapter.getCount() == 0) {
            return;
        }


        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tabView = createTabView(getContext());
            tabView.setText(adapter.getPageTitle(i));
            tabView.setOnClickListener(tabClickListener);

            LinearLayout.LayoutParams orgLayoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            // Every tab gets the same fixed height, tabHeight.
            orgLayoutParams.height = tabHeight;
            tabStrip.addView(tabView, orgLayoutParams);

            // Only the pager's current page starts selected, and it gets the larger size only when
            // selectedBigger is set.
            if (i == viewPager.getCurrentItem()) {
                tabView.setSelected(true);
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedBigger ? selectedTitleSize : titleSize);
            }
        }
        tabStrip.updateTabSelection(viewPager.getCurrentItem(), true, true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 这个请求会禁止Viewpager拦截之后的事件，这样就能解决和 viewpager 垂直滑动冲突的问题
            // 但是只能在这里拦截，因为这里是 ScrollView 的分发，在 super 之后就是 child 的分发了
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        // super内部会利用子View的onInterceptTouchEvent以及自己的onTouchEvent判断是否应该拦截Touch
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * With scrolling disabled, MOVE events are consumed without scrolling the column, and every
     * other action returns false so it is not consumed here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onTouchEvent(ev);
        } else {
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Set the custom {@link SlidingTabLayout.TabColorizer} to be used.
     * <p/>
     * If you only require simple cusyomisation primary color of the tabs, please use {@link #setSelectedIndicatorColors(int...)}.
     */
    public void setCustomTabColorizer(SlidingTabLayout.TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    public void setEnableScroll(boolean enableScroll) {
        this.scrollEnabled = enableScroll;
    }

    public void setIndicatorHeight(int height) {
        tabStrip.setDividerHeight(height);
    }


    /**
     * Sets the colors to be used for indicating the selected tab.
     */

    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }

    public void setTabIndicatorPadding(int padding) {
        tabStrip.setSelectedTabIndex(padding);
    }

    public void setTabIsSmoothScroll(boolean enable) {
        this.smoothScroll = enable;
    }


    /**
     * tabClickListener is final and created in the constructor, so the listener is always stored.
     */
    public void setTabOnClickListener(TabTitleClickListener listener) {
        if (this.tabClickListener != null) {
            this.tabClickListener.setListener(listener);
        }
    }


    public void setTabPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.tabPaddingBottom = paddingBottom;
        this.tabPaddingTop = paddingTop;
        this.tabPaddingLeft = paddingLeft;
        this.tabPaddingRight = paddingRight;
    }

    public void setTabTitle(int posion, String title) {
        if (tabStrip != null && tabStrip.getChildCount() - 1 >= posion) {//防御数组越界
            TextView view = (TextView) tabStrip.getChildAt(posion);//获取指定位置的tabview
            view.setText(title);
        }
    }

    /**
     * Compares by reference, so passing the same ColorStateList object again does nothing.
     * Existing tabs are recolored here, and tabs created later pick up textColor in createTabView.
     */
    public void setTabViewTextColor(ColorStateList color) {
        if (textColor != color) {
            textColor = color;
            int tabCount = tabStrip.getChildCount();
            View child;
            for (int i = 0; i < tabCount; i++) {
                child = tabStrip.getChildAt(i);
                if (TextView.class.isInstance(child)) {
                    ((TextView) child).setTextColor(color);
                }
            }
            invalidate();
        }
    }

    /**
     * The previous pager's listener is removed before the new one is added, so the old pager stops
     * driving this layout. A null pager leaves the column empty.
     */
    public void setViewPager(ViewPager viewPager) {
        tabStrip.removeAllViews();

        if (this.viewPager != null) {
            if (pageChangeListener != null) {
                this.viewPager.removeOnPageChangeListener(pageChangeListener);
            }
        }

        this.viewPager = viewPager;
        if (viewPager != null) {
            pageChangeListener = new PageChangeListener();
            viewPager.addOnPageChangeListener(pageChangeListener);
            populateTabs();
        }
    }

    /**
     * Matches the clicked view against the strip's children by reference. A view not found there
     * leaves index -1 and title null: the listener still gets a call, but the pager is not
     * switched.
     */
    public class TabClickListener implements View.OnClickListener {
        public TabTitleClickListener listener;

        public void setListener(TabTitleClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            int index = -1;
            String title = null;
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                if (v == tabStrip.getChildAt(i)) {
                    // Clicking a tab below the selected one sets scrollingForward, and clicking
                    // one above sets scrollingBackward; clicking the selected tab keeps the
                    // previous flags.
                    if (selectedPosition < i) {
                        scrollingForward = true;
                        scrollingBackward = false;
                    } else if (selectedPosition > i) {
                        scrollingForward = false;
                        scrollingBackward = true;
                    }
                    selectedPosition = i;
                    index = i;
                    if (v instanceof TextView) {
                        title = ((TextView) v).getText().toString();
                    }
                    break;
                }
            }

            // The external listener is called before the pager switches, so it runs before
            // onPageSelected.
            if (listener != null) {
                listener.onTabTitleClick(index, title);
            }
            if (index >= 0) {
                viewPager.setCurrentItem(index, smoothScroll);
            }
        }
    }

    /**
     * Listener for ViewPager page change events.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Last state from onPageScrollStateChanged; onPageSelected reads it to tell a settled
         * change from one made during a drag or settle.
         */
        public int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            final int tabCount = tabStrip.getChildCount();
            // Ignores positions with no matching tab, such as when the adapter has more pages than
            // tabs were built.
            if ((tabCount == 0) || (position < 0) || (position >= tabCount)) {
                return;
            }
            // The indicator follows a drag only in smooth mode.
            if (smoothScroll) {
                tabStrip.onViewPagerPageChanged(position, positionOffset);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }

        @Override
        public void onPageSelected(int position) {
            previousPosition = currentPosition;
            currentPosition = position;
            final int tabCount = tabStrip.getChildCount();

            // When no scroll is in progress, for example after setCurrentItem, the indicator is
            // moved straight to the new tab with offset 0.
            if (smoothScroll && scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onViewPagerPageChanged(position, 0);
            }
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                if (position == i) {
                    tabStrip.getChildAt(i).setSelected(true);
                    if (selectedBigger) {
                        tabStrip.setTabTextSize(i, TypedValue.COMPLEX_UNIT_PX, selectedTitleSize);
                        tabStrip.updateTabSelection(i, true, true);
                    }

                    // After a tab click, selectedPosition already equals position, so the
                    // direction flags set in onClick are kept. After a swipe to a lower index
                    // scrollingForward is set, and after a swipe to a higher index
                    // scrollingBackward is set.
                    if (selectedPosition > i) {
                        scrollingForward = true;
                        scrollingBackward = false;
                    } else if (selectedPosition < i) {
                        scrollingForward = false;
                        scrollingBackward = true;
                    }
                    selectedPosition = i;
                } else {
                    tabStrip.getChildAt(i).setSelected(false);
                    if (selectedBigger) {
                        tabStrip.setTabTextSize(i, TypedValue.COMPLEX_UNIT_PX, titleSize);
                        // The third argument is false only for the tab right after the newly
                        // selected one.
                        tabStrip.updateTabSelection(i, false, position + 1 != i);
                    }
                }
            }

            // Both branches compare tab positions in the strip with the visible window from
            // getScrollY() to getScrollY() + getHeight().
            int scrollHeight = getScrollY();
            int visibleHeight = getHeight();
            if (scrollingBackward) {
                int endOffset = (int) tabStrip.getChildAt(position).getY();
                int endHeight = tabStrip.getChildAt(position).getMeasuredHeight();

                int scrollDistance = 0;
                // If the tab is not fully visible, it scrolls until the tab's bottom meets the
                // viewport's bottom. Example: scrollY 0, height 500, tab at y 600 with height 100
                // gives 600 - 0 + 100 - 500 = 200.
                if (endOffset < scrollHeight || (scrollHeight + visibleHeight - endHeight) < endOffset) {
                    scrollDistance = endOffset - scrollHeight + endHeight - visibleHeight;
                }
                if (position < tabCount - 1) {
                    int nextOffset = (int) tabStrip.getChildAt(position + 1).getY();
                    int nextHeight = tabStrip.getChildAt(position + 1).getMeasuredHeight();

                    // Also brings the following tab into view. In the example, a next tab at 700
                    // with height 100 is hidden (400 < 700), so the distance becomes 300.
                    if ((scrollHeight + visibleHeight - nextHeight) < nextOffset) {
                        scrollDistance += nextHeight;
                    }
                }
                if (scrollDistance != 0) {
                    // Animates over 700 ms; computeScroll moves the view frame by frame.
                    scroller.startScroll(0, scrollHeight, 0, scrollDistance, 700);
                    postInvalidate();
                }
                // Each flag is cleared after use, so a later change with no new direction does not
                // scroll.
                scrollingBackward = false;
            } else if (scrollingForward) {
                int endOffset = (int) tabStrip.getChildAt(position).getY();

                int scrollDistance = 0;
                // If the tab is off screen, it scrolls until the tab's top meets the viewport's
                // top. Example: scrollY 300, tab at y 100 gives -200.
                if (endOffset < scrollHeight || (scrollHeight + visibleHeight) < endOffset) {
                    scrollDistance = endOffset - scrollHeight;
                }
                if (position >= 1) {
                    int preOffset = (int) tabStrip.getChildAt(position - 1).getY();
                    // If the previous tab is above the viewport, it is revealed too. In the
                    // example, a previous tab at 0 with height 100 makes the distance -300, ending
                    // at scrollY 0.
                    if (preOffset < scrollHeight) {
                        scrollDistance -= tabStrip.getChildAt(position - 1).getMeasuredHeight();
                    }
                }
                if (scrollDistance != 0) {
                    scroller.startScroll(0, scrollHeight, 0, scrollDistance, 700);
                    postInvalidate();
                }
                scrollingForward = false;
            }
        }
    }

}
