/*
 * Linear layout manager whose smoothScrollToPosition uses a smooth scroller with an adjustable
 * speed, set through setScrollSpeed before scrolling.
 */
package com.netease.yanxuan.module.live.im;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 平滑滚动
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {
    private float scrollSpeed = 300f;

    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    public void setScrollSpeed(float scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(view.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The result is milliseconds per pixel: the default 300 on a 480-dpi screen gives
                // 0.625 ms per pixel, and a larger speed value scrolls more slowly.
                return scrollSpeed / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
