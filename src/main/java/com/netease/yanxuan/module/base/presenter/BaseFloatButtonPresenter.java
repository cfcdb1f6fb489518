/*
 * Tracks scroll position for an activity's float button. It sums the scroll deltas, but whenever
 * the list reports it is idle, it replaces the sum with the list's own computed offset. It then
 * shows the button when the offset is past one screen height.
 */
package com.netease.yanxuan.module.base.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonActionBarActivity;

import app.util3.ScreenUtil;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
/**
 * 主要处理滑动过程中的悬浮按钮的展示和隐藏
 */
public abstract class BaseFloatButtonPresenter<T extends BaseFloatButtonActionBarActivity> extends BasePresenter<T>
        implements HTBaseRecyclerView.OnScrollListener {
    public final int DISPLAY_HEIGHT = ScreenUtil.getScreenHeight();

    public int scrollY;

    public BaseFloatButtonPresenter(T activity) {
        super(activity);
    }

    public int getVerticalScroll() {
        return scrollY;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrollY += dy;
        scrollY = Math.max(0, scrollY);
        // While the list is idle, the running sum is replaced by computeVerticalScrollOffset, so
        // any error built up from the deltas is discarded. While dragging or settling, the summed
        // value is used instead.
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            scrollY = recyclerView.computeVerticalScrollOffset();
        }
        target.showFloatButton(scrollY > DISPLAY_HEIGHT);
    }

    public void resetVerticalScroll() {
        this.scrollY = 0;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }
}
