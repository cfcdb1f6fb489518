/*
 * Hosts a ViewPager of banners and advances it on a timer. AutoPlayHandler runs a
 * self-rescheduling message 100 every 5 seconds that moves the pager one page past
 * currentPosition, which onPageSelected keeps up to date. A drag cancels pending ticks and turns
 * auto-play off; when that drag settles, auto-play is turned back on and a tick is scheduled.
 * bannerAction is handed to the adapter for clicks and can veto each advance through preAutoPager.
 */
package com.netease.yanxuan.module.synolor.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.synolor.FindBannerVO;
import com.netease.yanxuan.module.synolor.adapter.DepthBannerPagerAdapter;

import app.util3.ResourceUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 支持自动轮播和无限轮播的ViewPager
 */
public class DepthInfinitePagerView extends FrameLayout implements ViewPager.OnPageChangeListener {

    public interface BannerAction {
        void onItemClick(View view, FindBannerVO banner);

        boolean preAutoPager(int currentItemPosition);
    }

    /**
     * Holds the view only weakly, so queued messages do not keep a detached view alive.
     */
    public static class AutoPlayHandler extends Handler {
        public WeakReference<DepthInfinitePagerView> ownerRef;

        public AutoPlayHandler(DepthInfinitePagerView ownerFragment) {
            super();
            this.ownerRef = new WeakReference<>(ownerFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the view is collected, the loop ends: pending ticks are dropped and nothing is
            // rescheduled.
            if (ownerRef == null || ownerRef.get() == null) {
                removeMessages(100);
                return;
            }
            DepthInfinitePagerView ownerView = ownerRef.get();
            if (ownerView == null) {
                removeMessages(100);
                return;
            }
            // With zero or one banner it returns before rescheduling, so the tick loop stops until
            // something sends message 100 again.
            if (ownerView.getItemNumber() <= 1) {
                return;
            }
            boolean allow = ownerView.autoPlayEnabled;
            // The modulo turns the pager position into a bannerList index; position 7 with 3
            // banners gives 1. The check above keeps the divisor at least 2.
            if (allow && (ownerView.bannerAction == null || ownerView.bannerAction.preAutoPager(ownerView.currentPosition % ownerView.bannerList.size()))) {
                ownerView.viewPager.setCurrentItem(ownerView.currentPosition + 1);
            }
            // This rescheduling also runs when the advance was skipped, so a veto from
            // preAutoPager only delays paging by one interval.
            sendEmptyMessageDelayed(100, 5 * 1000L);
        }
    }


    public AutoPlayHandler autoPlayHandler;

    public BannerAction bannerAction;

    public FrameLayout bannerContainer;

    public DepthBannerPagerAdapter adapter;
    public ViewPager viewPager;
    public List<FindBannerVO> bannerList;//数据源
    public int currentPosition = 0;//当前第几个位置
    /**
     * Holds the previous scroll state and is -1 until the first change; onPageScrollStateChanged
     * compares against it to tell a settle that follows a drag.
     */
    public int scrollState = -1;

    public boolean autoPlayEnabled = true;

    public DepthInfinitePagerView(@NonNull Context context) {
        this(context, null);
    }



    private int getItemNumber() {
        return bannerList != null ? bannerList.size() : 0;
    }

    public final void initView(Context context) {

        inflate(context, R.layout.view_depth_banner_layout, this);
        bannerContainer = findViewById(R.id.pager_banner_container);

        bannerContainer.setClipToPadding(false);

        viewPager = findViewById(R.id.pager_banner);
        // An offscreen limit of 2 keeps up to two pages on each side built, and turning off
        // clip-to-padding on the pager and its container lets those neighbours draw into the
        // padding beside the current page.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(this);
        viewPager.setClipToPadding(false);

        adapter = new DepthBannerPagerAdapter(context);
        viewPager.setAdapter(adapter);
        //设置两个page之间的距离
        viewPager.setPageMargin(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp));

        autoPlayHandler = new AutoPlayHandler(this);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

        //对于拖动导致的滚动使，终止自动滚动
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            autoPlayEnabled = false;
            autoPlayHandler.removeMessages(100);
        } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
            //对于拖动的结束状态是从拖动过来的，就重新开始轮播计时
            if (scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                autoPlayEnabled = true;
                // Restarts the 5-second countdown. A settle that does not follow a drag, such as
                // an auto-advance, schedules nothing here, since the handler has already
                // rescheduled itself.
                autoPlayHandler.sendEmptyMessageDelayed(100, 5 * 1000L);
            }
        }

        scrollState = state;
    }

    @Override
    public void onPageSelected(int position) {

        // Selections while the list is null or empty are ignored, leaving currentPosition
        // unchanged.
        if (bannerList != null && bannerList.size() > 0) {
            currentPosition = position;
        }
    }

    public void setBannerAction(BannerAction bannerAction) {
        this.bannerAction = bannerAction;
        if (adapter != null) {
            adapter.init(bannerAction);
        }
    }


    public DepthInfinitePagerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DepthInfinitePagerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
