/*
 * Combines a ViewPager backed by BannerAdapter with a page indicator and a Handler-driven
 * auto-scroll timer. setBanners passes the list to the adapter and starts near page 50000, on a
 * multiple of the list size. Page callbacks update the indicator and forward positions to an
 * optional external listener, reduced modulo the list size. AutoScrollHandler advances one page
 * every 5 seconds while timerRunning is true. Dragging, detaching and reattaching pause and resume
 * the timer. An idle pager near either end of the virtual range is jumped back to the matching
 * middle page.
 */
package com.netease.yanxuan.common.talnolor.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.bannerindicator.BannerIndicatorLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import ui.banner.BannerItem;
import ui.banner.BannerListener;

/**
 * banner的view wrapper
 */
public class BannerView extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * Virtual pager position, not the banner index; reduce it with % dataList.size() to get the
     * index.
     */
    public int currentPosition = 0;
    public AutoScrollHandler autoScrollHandler;
    public FrameLayout pagerContainer;
    public ViewPager pager;
    public BannerAdapter adapter;
    public BannerIndicatorLayout indicator;
    public List<BannerItem> dataList;
    /**
     * Previous scroll state, used to tell a settle after a user drag from other settles.
     */
    public int scrollState = -1;
    public boolean autoScroll = true;
    /**
     * Gates auto-advance in the handler and tells attach/detach whether messages need to be
     * started or stopped.
     */
    public boolean timerRunning = true;
    public BannerListener bannerAction;
    public ViewPager.OnPageChangeListener pageChangeListener;

    public BannerView(Context context) {
        super(context);
        initView(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private int getItemNumber() {
        return dataList != null ? dataList.size() : 0;
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_banner_with_indicator, this);
        pagerContainer = findViewById(R.id.pager_banner_container);
        pagerContainer.setClipToPadding(true);
        indicator = findViewById(R.id.indicator_banner);
        pager = findViewById(R.id.pager_banner);
        pager.setClipToPadding(true);
        pager.addOnPageChangeListener(this);
        adapter = new BannerAdapter(context);
        pager.setAdapter(adapter);
        // The handler holds this view weakly, so pending messages do not keep a detached banner
        // alive.
        autoScrollHandler = new AutoScrollHandler(this);
    }

    public void setAutoScroll(boolean newVal) {
        autoScroll = newVal;
    }

    public void setCornerRadius(int cornerRadius) {
        adapter.setCornerRadius(cornerRadius);
    }

    public void setBanners(List<BannerItem> banners) {
        if (banners == null || banners.size() < 0) {
            return;
        }
        // Drops any pending tick before a new one is scheduled below, so repeated calls do not run
        // two timers.
        if (autoScrollHandler != null) {
            autoScrollHandler.removeMessages(0);
            timerRunning = true;
        }
        dataList = banners;
        adapter.setBanners(banners);
        if (banners.size() > 1 && autoScroll) {
            // Example: 3 banners gives 50000 - 50000 % 3 = 49998, a multiple of 3, so the first
            // page shows banner 0 with about 50000 pages of room each way. Otherwise the pager
            // starts at page 0.
            currentPosition = (50000 - (50000 % banners.size()));
        } else {
            currentPosition = 0;
        }
        if (banners.size() > 0) {
            indicator.setIndicatorCount(banners.size(), currentPosition % banners.size());
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(currentPosition % banners.size());
            }
        } else {
            indicator.setIndicatorCount(0, 0);
        }
        // smoothScroll false jumps straight to the page without animating through the virtual
        // range.
        pager.setCurrentItem(currentPosition, false);
        if (autoScroll) {
            // First tick after 5000 ms; the handler re-posts itself after each tick.
            autoScrollHandler.sendEmptyMessageDelayed(0, 5000L);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only when a detach stopped the timer, so no second message chain begins.
        if (autoScroll && autoScrollHandler != null && dataList != null && dataList.size() > 1 && !timerRunning) {
            autoScrollHandler.sendEmptyMessageDelayed(0, 5000L);
            timerRunning = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (autoScroll && autoScrollHandler != null && dataList != null && dataList.size() > 1 && timerRunning) {
            autoScrollHandler.removeMessages(0);
            timerRunning = false;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
        // Without looping auto-scroll, only the state is tracked.
        if (!autoScroll || autoScrollHandler == null || dataList == null || dataList.size() <= 1) {
            scrollState = state;
            return;
        }
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                timerRunning = false;
                // A user drag pauses auto-advance at once.
                autoScrollHandler.removeMessages(0);
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                // 接近首尾时跳回中间的对应位置
                int size = dataList.size();
                // Example: 3 banners and count 100000. Idle at 99998 (> 99997) jumps to 49998 +
                // 99998 % 3 = 50000, which shows the same banner near the middle.
                if (currentPosition > adapter.getCount() - size || currentPosition < size) {
                    pager.setCurrentItem((50000 - (50000 % size)) + (currentPosition % size), false);
                }
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                // Only a settle that follows a drag resumes the timer; settles from auto-advance
                // leave it as is.
                if (scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                    timerRunning = true;
                    autoScrollHandler.sendEmptyMessageDelayed(0, 5000L);
                }
                break;
        }
        scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (dataList != null && dataList.size() > 0) {
            // currentPosition is updated here, so auto-advance and the idle jump work from the
            // last selected page.
            indicator.updateIndicators(position % dataList.size());
            currentPosition = position;
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position % dataList.size());
            }
        }
    }

    public static class AutoScrollHandler extends Handler {
        public WeakReference<BannerView> viewRef;

        public AutoScrollHandler(BannerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            // A missing or cleared reference stops the loop by removing messages and not
            // re-posting.
            if (viewRef == null) {
                removeMessages(0);
                return;
            }
            BannerView view = viewRef.get();
            if (view == null) {
                removeMessages(0);
                return;
            }
            // With zero or one banner the handler stops re-posting, ending the loop until
            // setBanners schedules again.
            if (view.getItemNumber() <= 1) {
                return;
            }
            if (!view.autoScroll) {
                removeMessages(0);
                return;
            }
            // bannerAction can veto a tick through preAutoPager, which receives the real banner
            // index. A paused or vetoed tick still re-posts, so the timer keeps polling.
            if (view.timerRunning && (view.bannerAction == null || view.bannerAction.preAutoPager(view.currentPosition % view.dataList.size()))) {
                // Animated move to the next virtual page; onPageSelected then updates
                // currentPosition.
                view.pager.setCurrentItem(view.currentPosition + 1);
            }
            sendEmptyMessageDelayed(0, 5000L);
        }
    }

    public void setBannerAction(BannerListener bannerAction) {
        this.bannerAction = bannerAction;
        // Also passed to the adapter, so banner taps report through the same listener.
        if (adapter != null) {
            adapter.setBannerAction(bannerAction);
        }
    }

    /**
     * Affects only images loaded by a later setBanners.
     */
    public void setBannerPicHeight(int bannerPicHeight) {
        if (adapter != null) {
            adapter.setPicHeight(bannerPicHeight);
        }
    }

    public void setBannerPicWidth(int bannerPicWidth) {
        if (adapter != null) {
            adapter.setPicWidth(bannerPicWidth);
        }
    }

    public void setIndicatorCenterInBottom(int marginInBottom) {
        // The cast requires the indicator to sit directly inside a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) indicator.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        layoutParams.rightMargin = 0;
        layoutParams.leftMargin = 0;
        layoutParams.bottomMargin = marginInBottom;
        indicator.setLayoutParams(layoutParams);
    }

    public void setIndicatorBg(int selectedBackground, int unSelectedBackground) {
        indicator.setBackground(selectedBackground, unSelectedBackground);
    }

    public void setUrlGenerator(BannerAdapter.BannerUrlGenerator urlGenerator) {
        if (adapter == null) {
            return;
        }
        adapter.setUrlGenerator(urlGenerator);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // This listener receives real banner indexes from onPageSelected, while scroll callbacks
        // pass through unchanged.
        pageChangeListener = listener;
    }
}
