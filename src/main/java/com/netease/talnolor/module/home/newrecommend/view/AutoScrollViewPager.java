/*
 * Adds timed paging to a ViewPager: an AutoScrollHandler on the main looper calls scrollToNext
 * after each delay and reschedules itself, turning the looping adapter's huge page count into an
 * endless carousel. startAutoScroll and stopAutoScroll run on attach and detach. User drags pause
 * the timer, which restarts with a full interval when the drag turns into settling. Outside
 * page-change listeners are kept in a set and fed by one internal listener that reduces selected
 * positions modulo the real item count and updates the page indicator. setPageIndicator must come
 * before setAdapter, because both setAdapter and page selection call the indicator without a null
 * check.
 */
package com.netease.talnolor.module.home.newrecommend.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * 自动轮播控件，在viewpager基础上，增加自动滚动功能
 */
public class AutoScrollViewPager extends ViewPager {

    public PageIndicator mPageIndicator;

    public interface PageIndicator {
        void setCurrentPosition(int currentPosition, int total);
    }

    public AutoScrollHandler mHandler;

    public AutoScrollPagerAdapter mAdapter;

    /**
     * Last scroll state seen by the internal listener; it is -1 until the first change and is used
     * to recognise a settle that follows a drag.
     */
    public int mScrollState = -1;

    public boolean mAutoScrollEnabled = true;

    /**
     * Set true when startAutoScroll or a settle after a drag schedules the timer, and false when
     * stopAutoScroll or a drag cancels it. Start acts only while it is false and stop only while
     * it is true, so repeated calls do nothing.
     */
    public boolean mAutoScrollStopped = false;

    /**
     * 每次自动滚动时的时间间隔，单位 毫秒
     */
    public int mScrollTimeMs = 5000;

    /**
     * Holds listeners added through addOnPageChangeListener; as a set, it ignores a listener added
     * twice and gives no defined call order.
     */
    public Set<OnPageChangeListener> mPageChangeListeners = new HashSet<>();

    public AutoScrollViewPager(Context context) {
        super(context);
        init();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public int getItemNumber() {
        return mAdapter == null ? 0 : mAdapter.getRealSize();
    }

    public void startAutoScroll() {
        // Needs more than one real item. The first step fires after a full mScrollTimeMs, and
        // later steps use the handler's own delay.
        if (mAutoScrollEnabled && mHandler != null && getItemNumber() > 1 && !mAutoScrollStopped) {
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, mScrollTimeMs);
            mAutoScrollStopped = true;
        }
    }

    public void stopAutoScroll() {
        if (mAutoScrollEnabled && mHandler != null && getItemNumber() > 1 && mAutoScrollStopped) {
            mHandler.removeMessages(0);
            mAutoScrollStopped = false;
        }
    }

    public void scrollToNext() {
        setCurrentItem(getCurrentItem() + 1, true);
    }

    public final void init() {
        // The handler copies the delay now; setScrollTimeMs later updates both copies.
        mHandler = new AutoScrollHandler(this, mScrollTimeMs);

        // Registered on the base class directly, because the override below only stores listeners
        // in the set.
        super.addOnPageChangeListener(new PageChangeListener());
        setOffscreenPageLimit(1);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestLayout();
        startAutoScroll();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (listener == null) {
            return;
        }
        mPageChangeListeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        if (listener == null) {
            return;
        }
        mPageChangeListeners.remove(listener);
    }

    public void setAdapter(final AutoScrollPagerAdapter autoScrollPagerAdapter) {
        mAdapter = autoScrollPagerAdapter;
        super.setAdapter(autoScrollPagerAdapter);
        //0 is the index of first item
        if (autoScrollPagerAdapter.getRealSize() == 1) {
            setCurrentItem(0, false);
        } else if (autoScrollPagerAdapter.getRealSize() == 2 || autoScrollPagerAdapter.getRealSize() == 3) {
            // The start page is a multiple of twice the size near the middle of the virtual range,
            // leaving room to page both ways: with 3 items, 1073741823 / 6 = 178956970, times 6
            // gives 1073741820, which is data index 0.
            setCurrentItem(1073741823 / (autoScrollPagerAdapter.getRealSize() * 2) * (autoScrollPagerAdapter.getRealSize() * 2), false);
        } else if (autoScrollPagerAdapter.getRealSize() > 3) {
            // With 5 items, 1073741823 / 5 * 5 = 1073741820, again a multiple of the size and so
            // data index 0.
            setCurrentItem(1073741823 / autoScrollPagerAdapter.getRealSize() * autoScrollPagerAdapter.getRealSize(), false);
        }

        // While auto scroll is running, a data change restarts the timer with a full interval.
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Restarts only while a cycle is active; otherwise the change is ignored.
                if (!mAutoScrollEnabled || !mAutoScrollStopped) {
                    return;
                }
                mHandler.removeMessages(0);
                mHandler.sendEmptyMessageDelayed(0, mScrollTimeMs);
            }
        });
        // Resets the indicator to the first item, matching the start pages chosen above.
        mPageIndicator.setCurrentPosition(0, getItemNumber());
    }

    public void setScrollTimeMs(int scrollTimeMs) {
        mScrollTimeMs = scrollTimeMs;
        if (mHandler != null) {
            mHandler.setDelayMs(mScrollTimeMs);
        }
    }

    public void setPageIndicator(PageIndicator pageIndicator) {
        mPageIndicator = pageIndicator;
    }

    public class PageChangeListener implements OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //trigger the page change listeners
            for (OnPageChangeListener listener : mPageChangeListeners) {
                // The raw virtual position is passed here, unlike in onPageSelected.
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // position is the virtual page: with 4 items, page 1073741821 reports index 1. The
            // item count must be non-zero here.
            mPageIndicator.setCurrentPosition(position % getItemNumber(), getItemNumber());
            for (OnPageChangeListener listener : mPageChangeListeners) {
                listener.onPageSelected(position % getItemNumber());
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            for (OnPageChangeListener listener : mPageChangeListeners) {
                listener.onPageScrollStateChanged(state);
            }
            // Outside listeners are told first. When auto scroll is off, there is no handler, or
            // there is at most one item, only the state is recorded.
            if (!mAutoScrollEnabled) {
                mScrollState = state;
                return;
            }
            if (mHandler == null) {
                mScrollState = state;
                return;
            }
            if (getItemNumber() <= 1) {
                mScrollState = state;
                return;
            }
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING: {
                    // A drag cancels the pending step and clears the flag, so the carousel does
                    // not move under the user's finger.
                    mAutoScrollStopped = false;
                    mHandler.removeMessages(0);
                }
                break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    // Only a settle that follows a drag restarts the timer; settles started by
                    // scrollToNext come from the idle state and leave the running cycle alone.
                    if (mScrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                        mAutoScrollStopped = true;
                        mHandler.removeMessages(0);
                        mHandler.sendEmptyMessageDelayed(0, mScrollTimeMs);
                    }
                    break;
            }
            mScrollState = state;
        }
    }

    /**
     * Holds the pager only weakly, so queued messages do not keep a detached pager reachable.
     */
    public static class AutoScrollHandler extends Handler {

        public WeakReference<AutoScrollViewPager> mPagerRef;
        public int mDelayMs;

        public AutoScrollHandler(AutoScrollViewPager viewPager, int delayMs) {
            // Bound to the main looper, so scrollToNext runs on the UI thread whatever thread
            // creates the pager.
            super(Looper.getMainLooper());
            mPagerRef = new WeakReference<>(viewPager);
            mDelayMs = delayMs;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mPagerRef == null) {
                removeMessages(0);
                return;
            }
            AutoScrollViewPager pager = mPagerRef.get();
            if (pager == null) {
                removeMessages(0);
                return;
            }
            // Returns without rescheduling, so the cycle ends until something schedules it again.
            if (pager.getItemNumber() <= 1) {
                return;
            }
            if (!pager.mAutoScrollEnabled) {
                removeMessages(0);
                return;
            }
            pager.scrollToNext();
            // Clears any other pending step before queueing the next one, keeping at most one in
            // the queue.
            removeMessages(0);
            sendEmptyMessageDelayed(0, mDelayMs);
        }

        public void setDelayMs(int delayMs) {
            mDelayMs = delayMs;
        }
    }
}
