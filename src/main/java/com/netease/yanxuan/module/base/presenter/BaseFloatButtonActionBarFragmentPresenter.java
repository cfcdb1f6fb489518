/*
 * Tracks a fragment's list scroll position from scroll callbacks. Once the content has scrolled
 * past one screen height, it asks the fragment to show its float button.
 */
package com.netease.yanxuan.module.base.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonActionBarFragment;

import app.util3.ScreenUtil;

public class BaseFloatButtonActionBarFragmentPresenter<T extends BaseFloatButtonActionBarFragment> extends BaseFragmentPresenter<T>
        implements HTBaseRecyclerView.OnScrollListener {
    public final int DISPLAY_HEIGHT = ScreenUtil.getScreenHeight();
    /**
     * A running total of the dy values, clamped so it never goes below zero.
     */
    public int scrollY;

    public BaseFloatButtonActionBarFragmentPresenter(T fragment) {
        super(fragment);
    }

    public int getVerticalScroll() {
        return scrollY;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Summing the deltas and then clamping keeps upward overscroll from pushing the total
        // negative. On a 1920 px screen, the button shows only once the total exceeds 1920.
        scrollY += dy;
        scrollY = Math.max(0, scrollY);
        target.showFloatButton(scrollY > DISPLAY_HEIGHT);
    }

    /**
     * Call this when the list returns to the top; otherwise the show check keeps using the old
     * total.
     */
    public void resetVerticalScroll() {
        this.scrollY = 0;
    }
}
