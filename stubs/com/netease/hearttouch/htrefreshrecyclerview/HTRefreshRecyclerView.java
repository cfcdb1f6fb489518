// Stub: stands in for the maker's refresh list view: a RecyclerView with pull-to-refresh and load-more; the header and footer come from the app's RefreshViewHolder.
package com.netease.hearttouch.htrefreshrecyclerview;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.RecyclerViewWrapper;
import com.netease.hearttouch.htrefreshrecyclerview.base.RefreshViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.viewimpl.HTVerticalRecyclerViewImpl;

public class HTRefreshRecyclerView extends FrameLayout implements RecyclerViewWrapper {
    private static Class<? extends RefreshViewHolder> sRefreshViewHolderClass;

    private RecyclerView mRecyclerView;
    private HTBaseRecyclerView mProxy;
    private HTBaseRecyclerView.OnDispatchTouchListener mDispatchTouchListener;

    /** The header and footer every list gets unless it is given its own holder. */
    public static void setRefreshViewHolderClass(Class<? extends RefreshViewHolder> holderClass) {
        sRefreshViewHolderClass = holderClass;
    }

    public HTRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public HTRefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HTRefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        super.setPadding(0, 0, 0, 0);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRecyclerView = recyclerView;
        mProxy = new HTVerticalRecyclerViewImpl(this, recyclerView);
        if (sRefreshViewHolderClass != null) {
            try {
                mProxy.setRefreshViewHolder(sRefreshViewHolderClass.getConstructor(Context.class).newInstance(context));
            } catch (ReflectiveOperationException e) {
                Log.e("HTRefreshRecyclerView", "can't make " + sRefreshViewHolderClass, e);
            }
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public HTBaseRecyclerView getRecyclerViewProxy() {
        return mProxy;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return mProxy.onInterceptTouchEvent(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mProxy.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setDispatchTouchEventListener(HTBaseRecyclerView.OnDispatchTouchListener listener) {
        mDispatchTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mDispatchTouchListener != null) {
            mDispatchTouchListener.onDispatchTouch();
        }
        return super.dispatchTouchEvent(event);
    }

    public void startRefresh() {
        mProxy.startRefresh();
    }

    public void animateHeaderOffset(int offset, Animator.AnimatorListener listener) {
        mProxy.animateHeaderOffset(offset, listener);
    }

    public void setRefreshViewHolder(RefreshViewHolder holder) {
        mProxy.setRefreshViewHolder(holder);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mProxy.setOnRefreshListener(listener);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mProxy.setOnLoadMoreListener(listener);
    }

    public void setRefreshCompleted(boolean hasMore) {
        mProxy.setRefreshCompleted(hasMore);
    }

    public void setMinDuration(int minDurationMs) {
        mProxy.setMinDuration(minDurationMs);
    }

    public void setAdjustStartDelay(int delayMs) {
        mProxy.setAdjustStartDelay(delayMs);
    }

    public void setLoadMoreViewShow(boolean show) {
        mProxy.setLoadMoreViewShow(show);
    }

    public void enableLoadMore(boolean enable) {
        mProxy.enableLoadMore(enable);
    }

    public void startLoadMore() {
        mProxy.startLoadMore();
    }

    public void setNoMoreTextAndHeight(String noMoreText, int loadMoreHeight) {
        mProxy.setNoMoreTextAndHeight(noMoreText, loadMoreHeight);
    }

    public void addOnScrollListener(HTBaseRecyclerView.OnScrollListener listener) {
        mProxy.addOnScrollListener(listener);
    }

    @Override
    public void removeOnScrollListener(HTBaseRecyclerView.OnScrollListener listener) {
        mProxy.removeOnScrollListener(listener);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        mRecyclerView.addOnScrollListener(listener);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mProxy.setAdapter(adapter);
    }

    /** The adapter that was set, without the load-more footer. */
    public RecyclerView.Adapter getAdapter() {
        return mProxy.getAdapter();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        mRecyclerView.setItemAnimator(animator);
    }

    public RecyclerView.ItemAnimator getItemAnimator() {
        return mRecyclerView.getItemAnimator();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        mRecyclerView.setHasFixedSize(hasFixedSize);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void removeItemDecorationAt(int index) {
        mRecyclerView.removeItemDecorationAt(index);
    }

    public int getItemDecorationCount() {
        return mRecyclerView.getItemDecorationCount();
    }

    public void addOnItemTouchListener(RecyclerView.OnItemTouchListener listener) {
        mRecyclerView.addOnItemTouchListener(listener);
    }

    public void setRecyclerListener(RecyclerView.RecyclerListener listener) {
        mRecyclerView.setRecyclerListener(listener);
    }

    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return mRecyclerView.getRecycledViewPool();
    }

    public void scrollToPosition(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    public void smoothScrollToPosition(int position) {
        mRecyclerView.smoothScrollToPosition(position);
    }

    public void smoothScrollBy(int dx, int dy) {
        mRecyclerView.smoothScrollBy(dx, dy);
    }

    @Override
    public void scrollBy(int x, int y) {
        mRecyclerView.scrollBy(x, y);
    }

    public void stopScroll() {
        mRecyclerView.stopScroll();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return mRecyclerView != null && mRecyclerView.canScrollVertically(direction);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        super.setNestedScrollingEnabled(enabled);
        if (mRecyclerView != null) {
            mRecyclerView.setNestedScrollingEnabled(enabled);
        }
    }

    /** Padding belongs to the list, so its items scroll through it. */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (mRecyclerView == null) {
            super.setPadding(left, top, right, bottom);
        } else {
            mRecyclerView.setPadding(left, top, right, bottom);
        }
    }

    @Override
    public void setClipToPadding(boolean clipToPadding) {
        super.setClipToPadding(clipToPadding);
        if (mRecyclerView != null) {
            mRecyclerView.setClipToPadding(clipToPadding);
        }
    }

    @Override
    public void setOverScrollMode(int mode) {
        super.setOverScrollMode(mode);
        if (mRecyclerView != null) {
            mRecyclerView.setOverScrollMode(mode);
        }
    }

    public RecyclerView.ViewHolder findViewHolderForAdapterPosition(int position) {
        return mRecyclerView.findViewHolderForAdapterPosition(position);
    }

    public RecyclerView.ViewHolder getChildViewHolder(View child) {
        return mRecyclerView.getChildViewHolder(child);
    }

    public int getChildAdapterPosition(View child) {
        return mRecyclerView.getChildAdapterPosition(child);
    }

    public View findChildViewUnder(float x, float y) {
        return mRecyclerView.findChildViewUnder(x, y);
    }
}
