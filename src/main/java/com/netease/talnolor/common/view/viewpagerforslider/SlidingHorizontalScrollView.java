/*
 * Keeps a horizontally scrolling row of tabs in step with a ViewPager. setTabStrip installs the
 * tab strip as the only child, and setViewPager registers an inner listener on the pager. That
 * listener forwards pager events to the strip, marks the selected tab and scrolls this view. With
 * maxSize 1 the scroll position follows the pager offset frame by frame through scrollTo. With
 * larger values, onPageSelected sets a direction flag that scrollToTabSimple or
 * scrollToTabWithLeak reads to start a Scroller animation, which computeScroll then plays out.
 */
package com.netease.talnolor.common.view.viewpagerforslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;
import com.netease.yanxuan.common.view.viewpagerforslider.SlidingTabStrip;

/**
 * 可滚动的Tab WIDGET
 */
public class SlidingHorizontalScrollView extends HorizontalScrollView {

    /**
     * Must be set through setTabStrip before any pager event arrives, because the listener and
     * scroll methods use it without a null check.
     */
    public SlidingTabStrip tabStrip;

    /**
     * Tabs per screen: 1 makes scrolling track the pager offset continuously, and any larger value
     * switches to one animated scroll per page selection.
     */
    public int maxSize = 4;
    private static final int DEFAULT_DURATION_MS = 700;
    /**
     * Direction flags set in onPageSelected by comparing the new index with lastTabIndex; the
     * scroll-to-tab methods clear the flag they act on.
     */
    public boolean scrollingLeft = false;
    public boolean scrollingRight = false;
    /**
     * Any value above 0 selects scrollToTabWithLeak, which keeps (leakRatio + 0.5) of the
     * neighbouring tab's width in view, e.g. 0.25 leaves 75 percent showing.
     */
    public float leakRatio = 0;

    public int lastTabIndex = 0;
    /**
     * Pixel inset subtracted in scrollToTab.
     */
    public int scrollOffset;
    public Scroller scroller;
    public TabPageChangeListener pageChangeListener;
    public ViewPager.OnPageChangeListener externalPageListener;
    public View leftMaskView;
    public View rightMaskView;

    public SlidingHorizontalScrollView(Context context) {
        super(context);
        init(context);
    }

    public SlidingHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SlidingHorizontalScrollView(Context context, AttributeSet attrs,
                                       int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public int getLastTabIndex() {
        return lastTabIndex;
    }

    public void setLeakRatio(float ratio) {
        this.leakRatio = ratio;
    }

    /**
     * Sets how many tabs are shown per screen.
     *
     * @param size the maximum tab size, 1 means only 1 title page can display per screen,
     * 2 means 2 title tab can display at the same time.
     */
    public void setMaxSize(int size) {
        this.maxSize = size;
    }

    public final void init(Context context) {

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);

        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        // Multiplying by 0 makes this 0 whatever the density.
        scrollOffset = (int) (0 * getResources().getDisplayMetrics().density);

        scroller = new Scroller(context);

    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While an animation started by startScroll is running, each frame moves to its current x
        // and posts another invalidate so computeScroll runs again until it finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    /**
     * The local scrollOffset here is the current scrollX, not the field.
     */
    public final void scrollToTabSimple(int position, int childCount) {
        int screenWidth = getWidth();
        int scrollOffset = getScrollX();
        int scrollDistance = 0;
        if (scrollingRight) {
            int childDisX = (int) tabStrip.getChildAt(position).getX();

            int itemWidth = tabStrip.getChildAt(position).getMeasuredWidth();
            // Scrolling right, the tab counts as visible when its left edge is at or past scrollX
            // and its right edge fits the viewport; otherwise its right edge is aligned with the
            // viewport's. Example: width 1000, scrollX 0, tab at 900 with width 200 gives 900 +
            // 200 - 1000 - 0 = 100.
            if (childDisX >= scrollOffset && screenWidth + scrollOffset - itemWidth >= childDisX) {
            } else {
                scrollDistance += childDisX + itemWidth - screenWidth - scrollOffset;
            }

            if (position < childCount - 1) {
                int nextChildDisX = (int) tabStrip.getChildAt(position + 1).getX();
                int nextItemWidth = tabStrip.getChildAt(position + 1).getMeasuredWidth();

                // If the next tab would not fit, its whole width is added, e.g. next tab at 1100
                // with width 200 fails 800 >= 1100, so the distance grows to 300.
                if (screenWidth + scrollOffset - nextItemWidth >= nextChildDisX) {

                } else {
                    scrollDistance += nextItemWidth;
                }
            }

            // Animates from the current scrollX over 700 ms; postInvalidate starts the
            // computeScroll loop.
            if (scrollDistance != 0) {
                scroller.startScroll(scrollOffset, 0, scrollDistance, 0, DEFAULT_DURATION_MS);
                postInvalidate();
            }
            scrollingRight = false;
        } else if (scrollingLeft) {
            int childDisX = (int) tabStrip.getChildAt(position).getX();

            // Scrolling left, a tab whose left edge lies outside the viewport has that edge
            // aligned with the viewport's left edge.
            if (childDisX >= scrollOffset && screenWidth + scrollOffset >= childDisX) {
            } else {
                scrollDistance += childDisX - scrollOffset;
            }

            if (position >= 1) {
                int preChildDisX = (int) tabStrip.getChildAt(position - 1).getX();
                // If the previous tab starts left of the original scrollX, scroll further left by
                // its full width so it shows too.
                if (preChildDisX < scrollOffset) {
                    scrollDistance -= tabStrip.getChildAt(position - 1).getMeasuredWidth();
                }
            }

            if (scrollDistance != 0) {
                scroller.startScroll(scrollOffset, 0, scrollDistance, 0, DEFAULT_DURATION_MS);
                postInvalidate();
            }
            scrollingLeft = false;
        }
    }

    /**
     * Works like scrollToTabSimple but aims to leave part of the neighbouring tab visible instead
     * of all of it.
     */
    public final void scrollToTabWithLeak(int position, int childCount) {
        int screenWidth = getWidth();
        int scrollOffset = getScrollX();
        int scrollDistance = 0;
        if (scrollingRight) {

            int childDisX = (int) tabStrip.getChildAt(position).getX();

            int itemWidth = tabStrip.getChildAt(position).getMeasuredWidth();

            if (position < childCount - 2) {
                int nextChildDisX = (int) tabStrip.getChildAt(position + 1).getX();
                int nextItemWidth = tabStrip.getChildAt(position + 1).getMeasuredWidth();

                // Target is a fraction into the next tab, e.g. next at 1000 with width 200 and
                // leakRatio 0.25 gives 1000 + 150 = 1150; with width 1000 and scrollX 0 that
                // scrolls 150.
                nextChildDisX += (int) (nextItemWidth * (leakRatio + 0.5F));
                if (childDisX >= scrollOffset && screenWidth + scrollOffset >= nextChildDisX) {
                } else {
                    scrollDistance += nextChildDisX - screenWidth - scrollOffset;
                }
            } else if (position < childCount - 1) {
                int nextChildDisX = (int) tabStrip.getChildAt(position + 1).getX();
                int nextItemWidth = tabStrip.getChildAt(position + 1).getMeasuredWidth();
                if (childDisX >= scrollOffset && screenWidth + scrollOffset >= nextChildDisX + nextItemWidth) {
                } else {
                    scrollDistance += nextChildDisX + nextItemWidth - screenWidth - scrollOffset;
                }
            } else {
                if (childDisX >= scrollOffset && screenWidth + scrollOffset >= childDisX + itemWidth) {
                } else {
                    scrollDistance += childDisX + itemWidth - screenWidth - scrollOffset;
                }
            }

            if (scrollDistance != 0) {
                scroller.startScroll(scrollOffset, 0, scrollDistance, 0, DEFAULT_DURATION_MS);
                postInvalidate();
            }

            scrollingRight = false;
        } else if (scrollingLeft) {
            int childDisX = (int) tabStrip.getChildAt(position).getX();
            if (position >= 2) {
                int preChildDisX = (int) tabStrip.getChildAt(position - 1).getX();
                int preItemWidth = tabStrip.getChildAt(position - 1).getWidth();
                // Mirror of the right case: previous at 400 with width 200 and leakRatio 0.25
                // gives 400 + 200 - 150 = 450, so from scrollX 600 the distance is -150.
                preChildDisX += preItemWidth - (int) (preItemWidth * (leakRatio + 0.5F));
                if (preChildDisX >= scrollOffset && screenWidth + scrollOffset >= childDisX) {
                } else {
                    scrollDistance += preChildDisX - scrollOffset;
                }
            } else if (position >= 1) {
                int preChildDisX = (int) tabStrip.getChildAt(position - 1).getX();
                if (preChildDisX >= scrollOffset && screenWidth + scrollOffset >= childDisX) {
                } else {
                    scrollDistance += preChildDisX - scrollOffset;
                }
            } else {
                if (childDisX >= scrollOffset && screenWidth + scrollOffset >= childDisX) {
                } else {
                    scrollDistance += childDisX - scrollOffset;
                }
            }

            if (scrollDistance != 0) {
                scroller.startScroll(scrollOffset, 0, scrollDistance, 0, DEFAULT_DURATION_MS);
                postInvalidate();
            }
            scrollingLeft = false;
        }
    }

    /**
     * Jumps without animation so the tab's left edge plus positionOffset pixels sits at the
     * viewport's left edge; an empty strip or an out-of-range index does nothing.
     */
    public void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int extraOffset = positionOffset;
            int newScrollX = selectedChild.getLeft() + extraOffset;

            // The inset is skipped only for the first tab at rest.
            if (tabIndex > 0 || positionOffset > 0) {
                // If we're not at the first child and are mid-scroll, make sure we obey the offset
                newScrollX -= scrollOffset;
            }

            scrollTo(newScrollX, 0);
        }
    }

    /**
     * Converts the pager's fractional offset into pixels of the selected tab's width, e.g. 0.5 of
     * a 300 px tab scrolls to its left edge plus 150.
     */
    public final void scrollToTabOffset(int position, float positionOffset) {

        View selectedChild = tabStrip.getChildAt(position);
        int extraOffset = selectedChild != null ? (int) (positionOffset * selectedChild.getWidth())
                : 0;
        scrollToTab(position, extraOffset);
    }

    public void setMaskView(View left, View right) {
        this.leftMaskView = left;
        this.rightMaskView = right;
    }

    /**
     * A HorizontalScrollView accepts only one direct child, so the old strip is removed before the
     * new one is added.
     */
    public void setTabStrip(SlidingTabStrip value) {
        if (this.tabStrip != null) {
            this.removeView(this.tabStrip);
        }

        this.tabStrip = value;
        this.addView(value, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * The caller passes the previous pager so the listener registered earlier can be removed; a
     * new listener is created for the new pager.
     */
    public void setViewPager(ViewPager oldPager, ViewPager value) {
        if (oldPager != null && this.pageChangeListener != null) {
            oldPager.removeOnPageChangeListener(this.pageChangeListener);
        }

        if (value != null) {
            this.pageChangeListener = new TabPageChangeListener();
            value.addOnPageChangeListener(this.pageChangeListener);
        }
    }

    /**
     * Each callback does its own work first and then forwards the event to externalPageListener
     * when one is set.
     */
    public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Last scroll state reported by the pager.
         */
        public int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            final int tabStripChildCount = tabStrip.getChildCount();
            if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
                return;
            }

            tabStrip.onViewPagerPageChanged(position, positionOffset);
            if (maxSize == 1) {//单Tab才需要
                scrollToTabOffset(position, positionOffset);
            }

            if (externalPageListener != null) {
                externalPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

        }

        @Override
        public void onPageSelected(int position) {
            int tabStripChildCount = tabStrip.getChildCount();
            // Only when the pager is idle does selection move the strip; while scrolling,
            // onPageScrolled already feeds it offsets.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onViewPagerPageChanged(position, 0f);
            }

            // Update the 'selected state' view as we scroll
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                if (position == i) {
                    tabStrip.getChildAt(i).setSelected(true);
                    if (lastTabIndex > i) {
                        scrollingLeft = true;
                        scrollingRight = false;
                    } else if (lastTabIndex < i) {
                        scrollingLeft = false;
                        scrollingRight = true;
                    }
                    lastTabIndex = i;
                } else {
                    tabStrip.getChildAt(i).setSelected(false);
                }
            }

            // Uses tabStripChildCount read before the loop.
            if (maxSize > 1) {
                if (leakRatio > 0) {
                    scrollToTabWithLeak(position, tabStripChildCount);
                } else {
                    scrollToTabSimple(position, tabStripChildCount);
                }
            }

            if (externalPageListener != null) {
                externalPageListener.onPageSelected(position);
            }

            // The left mask hides on the first tab and the right mask hides on the last.
            if (leftMaskView != null) {
                leftMaskView.setVisibility(position == 0 ? GONE : View.VISIBLE);
            }

            if (rightMaskView != null) {
                rightMaskView.setVisibility(position == tabStripChildCount - 1 ? GONE : View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;

            if (externalPageListener != null) {
                externalPageListener.onPageScrollStateChanged(state);
            }
        }
    }

    /**
     * Set a listener that will be called when this view's ViewPager changes pages.
     * This allows the user to set a listener
     * on this view, rather than setting it directly on the ViewPager
     *
     * @param listener my new listener
     */
    public void setOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        // Replaces any earlier listener; null stops forwarding.
        this.externalPageListener = listener;
    }

}
