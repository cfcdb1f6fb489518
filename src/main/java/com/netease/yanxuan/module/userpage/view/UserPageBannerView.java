/*
 * Shows a looping, auto-advancing image carousel with a page indicator inside a frame that is
 * given an 8dp radius. setItems hands the list to the adapter and starts the pager at 50000
 * rounded down to a multiple of the item count, so the user can swipe either way. Positions are
 * reduced modulo the item count before the indicator or the outside pageChangeListener sees them.
 * AutoScrollHandler holds this view weakly and moves to the next page every 5 seconds while
 * scrollPending is true. Dragging and detaching pause it, while releasing and reattaching resume
 * it; a pager that goes idle near either end jumps silently back to the same image near the
 * middle.
 */
package com.netease.yanxuan.module.userpage.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.bannerindicator.BannerIndicatorLayout;
import com.netease.yanxuan.common.talnolor.view.banner.BannerAdapter;

import app.util.ResourceUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import ui.banner.BannerItem;
import ui.banner.BannerListener;

public class UserPageBannerView extends RadiusFrameLayout implements ViewPager.OnPageChangeListener {
    //指示Layout
    public BannerIndicatorLayout indicator;
    //轮播图片ViewPager
    public ViewPager pager;
    public BannerAdapter adapter;
    /**
     * Raw pager position, not an image index; callers take it modulo the item count to find the
     * image.
     */
    public int currentPosition = 0;
    public List<BannerItem> items;
    public BannerListener bannerAction; // store banner user action
    /**
     * Created once in init; every message it handles uses what 0, so removeMessages(0) cancels the
     * whole auto-scroll loop.
     */
    public AutoScrollHandler autoScrollHandler;
    /**
     * 上一次ViewPager滚动的事件Handle
     */
    public int lastScrollState = - 1;
    public FrameLayout pagerContainer;
    /**
     * Read by setItems, the attach hooks, the scroll-state listener and the handler. Turning it
     * off after setItems ends the loop the next time the handler runs and finds it false.
     */
    public boolean autoScroll = true;
    /**
     * 是否在滚动
     */
    public boolean scrollPending = true;
    /**
     * Receives image indices (position modulo item count) in onPageSelected, but raw pager
     * positions in onPageScrolled.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;

    public UserPageBannerView(Context context) {
        super(context);
        init(context);
    }

    public UserPageBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        // Because the layout is attached to this view, v is this view itself, and the lookups
        // search its newly added children.
        View v = LayoutInflater.from(context).inflate(R.layout.view_banner_with_indicator, this);
        pagerContainer = (FrameLayout) v.findViewById(R.id.pager_banner_container);
        pagerContainer.setClipToPadding(true);
        indicator = (BannerIndicatorLayout) v.findViewById(R.id.indicator_banner);
        pager = (ViewPager) v.findViewById(R.id.pager_banner);
        pager.setClipToPadding(true);
        pager.addOnPageChangeListener(this);
        adapter = new BannerAdapter(context);
        pager.setAdapter(adapter);
        // Handler's default constructor binds it to the looper of the thread that builds this
        // view.
        autoScrollHandler = new AutoScrollHandler(this);
        setRadius(ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp));
    }

    public void setItems(List<BannerItem> data) {
        // Null input is ignored and the previous items are kept; an empty list is accepted and
        // clears the indicator.
        if (data == null || data.size() < 0) {
            return;
        }
        //停止滚动
        if (autoScrollHandler != null) {
            // Cancels any queued tick before the list changes. scrollPending stays true, so the
            // tick queued at the end of this method will advance the page.
            autoScrollHandler.removeMessages(0);
            scrollPending = true;
        }

        items = data;
        adapter.setBanners(data);
        // Example: with 3 items, 50000 % 3 = 2, so the start is 49998, which is 0 modulo 3 and
        // shows the first image. A single item, or auto scroll turned off, starts at position 0.
        if (getItemNumber() > 1 && autoScroll) {
            // 从虚拟列表的中间位置开始
            currentPosition = 50000 - 50000 % getItemNumber();
        } else {
            currentPosition = 0;
        }
        if (getItemNumber() > 0) {
            indicator.setIndicatorCount(getItemNumber(),
                    currentPosition % getItemNumber());
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(currentPosition % getItemNumber());
            }
        } else {
            indicator.setIndicatorCount(0, 0);
        }
        pager.setCurrentItem(currentPosition, false);
        if (autoScroll) {
            // Queued even for a single item; the handler then returns without re-queuing when
            // there is at most one item.
            autoScrollHandler.sendEmptyMessageDelayed(0, 5000);
        }
    }

    private int getItemNumber() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only when scrollPending is false, as after a detach or drag, so attaching does
        // not add a second tick chain next to one that is already running.
        if (autoScroll && autoScrollHandler != null && items != null && items.size() > 1 && !scrollPending) {
            autoScrollHandler.sendEmptyMessageDelayed(0, 5000);
            scrollPending = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the queued message stops the handler's self-rescheduling while the view is off
        // screen.
        if (autoScroll && autoScrollHandler != null && items != null && items.size() > 1 && scrollPending == true) {
            autoScrollHandler.removeMessages(0);
            scrollPending = false;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
        // With auto scroll off or fewer than two items, only the state is recorded, and the end
        // jump below is skipped as well.
        if (!autoScroll || autoScrollHandler == null || items == null || items.size() <= 1) {
            lastScrollState = state;
            return;
        }

        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                autoScrollHandler.removeMessages(0);  //拖拽轮播的时候暂停自动轮播
                scrollPending = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                if (lastScrollState == ViewPager.SCROLL_STATE_DRAGGING) { //用户拖拽自动释放的时候自动轮播
                    autoScrollHandler.sendEmptyMessageDelayed(0, 5000);
                    scrollPending = true;
                }
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                // A drag released exactly on a page skips SETTLING, so the timer restarts here.
                if (lastScrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                    autoScrollHandler.sendEmptyMessageDelayed(0, 5000);
                    scrollPending = true;
                }
                int currentItem = getItemNumber();
                // Positions from currentItem up to adapter count minus currentItem count as safely
                // inside the virtual range.
                int end = adapter.getCount() - currentItem;
                // 靠近两端时跳回中间的同一张图
                if (currentPosition > end || currentPosition < currentItem) {
                    // Example: 4 items, and position 3 goes idle (3 < 4): 50000 % 4 = 0, so it
                    // jumps to 50003, still image 3. The jump fires onPageSelected, which stores
                    // the new currentPosition.
                    pager.setCurrentItem(50000 - 50000 % currentItem + currentPosition % currentItem, false);
                }
                break;
        }
        // Stored last, so SETTLING and IDLE can tell whether the previous state was a drag.
        lastScrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // With no items the event is dropped, and currentPosition is left unchanged.
        if (items != null && items.size() > 0) {
            indicator.updateIndicators(position % items.size());
            currentPosition = position;

            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position % items.size());
            }
        }
    }

    public void setBannerAction(BannerListener action) {
        this.bannerAction = action;
        if (adapter != null) {
            adapter.setBannerAction(action);
        }
    }

    public void setBannerPicHeight(int picHeight) {
        if (adapter != null) {
            adapter.setPicHeight(picHeight);
        }
    }

    public void setBannerPicWidth(int picWidth) {
        if (adapter != null) {
            adapter.setPicWidth(picWidth);
        }
    }

    //设置指示器在底部居中
    public void setIndicatorCenterInBottom(int bottom){
        // Requires the indicator's direct parent to be a FrameLayout, since its layout params are
        // cast to FrameLayout.LayoutParams.
        FrameLayout.LayoutParams lp= (FrameLayout.LayoutParams) indicator.getLayoutParams( ) ;
        lp.gravity=Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
        lp.rightMargin=0;
        lp.leftMargin=0;
        lp.bottomMargin=bottom;
        indicator.setLayoutParams(lp);
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public void setCornerRadius(int radius) {
        // Passed to the adapter and kept separate from the 8dp radius given to this view in init.
        adapter.setCornerRadius(radius);
    }

    public void setIndicatorBg(int selectId, int unselectId) {
        indicator.setBackground(selectId, unselectId);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setUrlGenerator(BannerAdapter.BannerUrlGenerator urlGenerator) {
        if (adapter == null){
            return;
        }
        adapter.setUrlGenerator(urlGenerator);
    }

    /**
     * 处理滚动动画消息
     */
    public static class AutoScrollHandler extends Handler {
        /**
         * Held weakly so a queued message does not keep a discarded banner alive; a cleared
         * reference ends the loop.
         */
        public WeakReference<UserPageBannerView> viewRef;

        public AutoScrollHandler(UserPageBannerView itBannerView) {
            viewRef = new WeakReference<>(itBannerView);
        }

        @Override
        public void handleMessage(Message msg) {
            if (viewRef == null) {
                removeMessages(0);
                return;
            }
            UserPageBannerView view = viewRef.get();
            if (view == null) {
                removeMessages(0);
                return;
            }
            // Returns without re-queuing, so zero or one item ends the loop until setItems or an
            // attach starts it again.
            if (view.getItemNumber() <= 1) {
                return;
            }
            if (!view.autoScroll) {
                removeMessages(0);
                return;
            }
            // While paused (scrollPending false), a tick that still arrives does nothing but
            // re-queue itself.
            if (view.scrollPending) {
                // preAutoPager receives the current image index; returning false skips this one
                // advance but keeps the loop running.
                if (view.bannerAction != null && !view.bannerAction.preAutoPager(view.currentPosition % view.items.size())) {
                    //bannerAction拦截了本次自动翻页
                } else {
                    // Animated move to the next raw position; onPageSelected then updates
                    // currentPosition.
                    view.pager.setCurrentItem(view.currentPosition + 1);
                }
            }
            sendEmptyMessageDelayed(0, 5000);
        }
    }
}
