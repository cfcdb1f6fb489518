// Stub: stands in for the maker's refresh list engine behind HTRefreshRecyclerView: pull-to-refresh header, load-more footer and their states around the RecyclerView.
package com.netease.hearttouch.htrefreshrecyclerview.base;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class HTBaseRecyclerView {

    /** Told of every touch event the list view dispatches. */
    public interface OnDispatchTouchListener {
        void onDispatchTouch();
    }

    /** Scroll callbacks of the list; implement the ones needed. */
    public interface OnScrollListener {
        default void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        default void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULLING = 1;
    private static final int STATE_RELEASE_TO_REFRESH = 2;
    private static final int STATE_REFRESHING = 3;

    protected final ViewGroup mHost;
    protected final RecyclerView mRecyclerView;
    protected RefreshViewHolder mRefreshViewHolder;
    private HTWrapperAdapter mWrapperAdapter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private final List<OnScrollListener> mScrollListeners = new ArrayList<OnScrollListener>();
    private final int mTouchSlop;
    private boolean mLoadMoreEnabled = true;
    private boolean mLoadMoreShow = true;
    private boolean mHasMore = true;
    private boolean mLoadingMore;
    private int mState = STATE_IDLE;
    private float mDownY;
    private int mMinDurationMs;
    private int mAdjustStartDelayMs;
    private long mRefreshStartTime;
    private final Runnable mFinishRefresh = this::finishRefresh;

    private final RecyclerView.OnScrollListener mInnerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            for (OnScrollListener listener : new ArrayList<OnScrollListener>(mScrollListeners)) {
                listener.onScrollStateChanged(recyclerView, newState);
            }
            checkLoadMore();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            for (OnScrollListener listener : new ArrayList<OnScrollListener>(mScrollListeners)) {
                listener.onScrolled(recyclerView, dx, dy);
            }
            if (dy > 0) {
                checkLoadMore();
            }
        }
    };

    protected HTBaseRecyclerView(ViewGroup host, RecyclerView recyclerView) {
        mHost = host;
        mRecyclerView = recyclerView;
        mTouchSlop = ViewConfiguration.get(host.getContext()).getScaledTouchSlop();
        recyclerView.addOnScrollListener(mInnerScrollListener);
    }

    /** Whether the list stands at its start, so a pull down means refresh. */
    public abstract boolean canPullToRefresh();

    /** Whether the list's last item is on screen. */
    protected abstract boolean isScrolledToEnd();

    public RecyclerView.OnScrollListener getInnerScrollListener() {
        return mInnerScrollListener;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        if (listener != null && !mScrollListeners.contains(listener)) {
            mScrollListeners.add(listener);
        }
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (adapter == null) {
            mWrapperAdapter = null;
            mRecyclerView.setAdapter(null);
            return;
        }
        @SuppressWarnings("unchecked")
        HTWrapperAdapter wrapper = adapter instanceof HTWrapperAdapter ? (HTWrapperAdapter) adapter : new HTWrapperAdapter(adapter);
        mWrapperAdapter = wrapper;
        updateFooter();
        mRecyclerView.setAdapter(wrapper);
    }

    public RecyclerView.Adapter getAdapter() {
        return mWrapperAdapter == null ? null : mWrapperAdapter.getInnerAdapter();
    }

    public void setRefreshViewHolder(RefreshViewHolder holder) {
        if (mRefreshViewHolder != null && mRefreshViewHolder.getRefreshView() != null) {
            mHost.removeView(mRefreshViewHolder.getRefreshView());
        }
        mRefreshViewHolder = holder;
        if (holder != null) {
            View header = holder.getRefreshView();
            if (header != null) {
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                mHost.addView(header, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
                header.setVisibility(View.INVISIBLE);
            }
            // Both views exist once the holder is set: its reset and load-more calls use the footer's views.
            holder.getLoadMoreView();
        }
        updateFooter();
    }

    public RefreshViewHolder getRefreshViewHolder() {
        return mRefreshViewHolder;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        updateFooter();
    }

    public void enableLoadMore(boolean enable) {
        mLoadMoreEnabled = enable;
        updateFooter();
    }

    public void setLoadMoreViewShow(boolean show) {
        mLoadMoreShow = show;
        updateFooter();
    }

    public void setNoMoreTextAndHeight(String noMoreText, int loadMoreHeight) {
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.setNoMoreViewText(noMoreText, loadMoreHeight);
        }
    }

    /** The refreshing header stays at least this long. */
    public void setMinDuration(int minDurationMs) {
        mMinDurationMs = minDurationMs;
    }

    /** How long the header waits after a refresh ends before it goes back. */
    public void setAdjustStartDelay(int delayMs) {
        mAdjustStartDelayMs = delayMs;
    }

    /** Ends a refresh or a load-more; hasMore tells whether another page can be loaded. */
    public void setRefreshCompleted(boolean hasMore) {
        mHasMore = hasMore;
        if (mState == STATE_REFRESHING) {
            long shown = System.currentTimeMillis() - mRefreshStartTime;
            long wait = Math.max(0, mMinDurationMs - shown) + mAdjustStartDelayMs;
            mHost.removeCallbacks(mFinishRefresh);
            if (wait > 0) {
                mHost.postDelayed(mFinishRefresh, wait);
            } else {
                finishRefresh();
            }
        }
        if (mLoadingMore) {
            mLoadingMore = false;
        }
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.onLoadMoreComplete(hasMore);
        }
        updateFooter();
    }

    private void finishRefresh() {
        if (mState != STATE_REFRESHING) {
            return;
        }
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.onRefreshComplete();
        }
        reset();
    }

    private void updateFooter() {
        if (mWrapperAdapter == null) {
            return;
        }
        mWrapperAdapter.setLoadMoreView(mRefreshViewHolder == null ? null : mRefreshViewHolder.getLoadMoreView());
        mWrapperAdapter.setShowLoadMore(mLoadMoreShow && mLoadMoreEnabled && mLoadMoreListener != null);
    }

    private void checkLoadMore() {
        if (isScrolledToEnd()) {
            startLoadMore();
        }
    }

    /** Starts loading the next page from code, wherever the list stands (a prefetch). */
    public void startLoadMore() {
        if (mLoadMoreListener == null || !mLoadMoreEnabled || mLoadingMore || !mHasMore
                || mState == STATE_REFRESHING || mWrapperAdapter == null) {
            return;
        }
        mLoadingMore = true;
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.onLoadMoreStart(true);
        }
        mLoadMoreListener.onLoadMore();
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mState == STATE_IDLE && refreshAvailable() && event.getY() - mDownY > mTouchSlop && canPullToRefresh()) {
                    mState = STATE_PULLING;
                    mRefreshViewHolder.getRefreshView().setVisibility(View.VISIBLE);
                    mRefreshViewHolder.onRefreshStart(!mLoadingMore);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (mState != STATE_PULLING && mState != STATE_RELEASE_TO_REFRESH) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float distance = Math.max(0, (event.getY() - mDownY) / 2);
                moveTo(distance);
                float percent = distance / Math.max(1, headerHeight());
                mRefreshViewHolder.onRefreshPositionChange(percent, distance);
                if (percent >= 1 && mState == STATE_PULLING) {
                    mState = STATE_RELEASE_TO_REFRESH;
                    mRefreshViewHolder.onReleaseToRefresh();
                } else if (percent < 1 && mState == STATE_RELEASE_TO_REFRESH) {
                    mState = STATE_PULLING;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == STATE_RELEASE_TO_REFRESH && !mLoadingMore) {
                    mState = STATE_REFRESHING;
                    mRefreshStartTime = System.currentTimeMillis();
                    moveTo(headerHeight());
                    mRefreshViewHolder.onRefreshing();
                    mRefreshListener.onRefresh();
                } else {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean refreshAvailable() {
        return mRefreshListener != null && mRefreshViewHolder != null && mRefreshViewHolder.getRefreshView() != null;
    }

    private int headerHeight() {
        View header = mRefreshViewHolder.getRefreshView();
        if (header.getHeight() > 0) {
            return header.getHeight();
        }
        header.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, mHost.getWidth()), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return header.getMeasuredHeight();
    }

    private void moveTo(float distance) {
        View header = mRefreshViewHolder.getRefreshView();
        header.setTranslationY(distance - headerHeight());
        mRecyclerView.setTranslationY(distance);
    }

    /** Starts a refresh from code: the header shows and the refresh listener runs, as after a pull. */
    public void startRefresh() {
        if (mState != STATE_IDLE || mLoadingMore || !refreshAvailable()) {
            return;
        }
        mState = STATE_REFRESHING;
        mRefreshStartTime = System.currentTimeMillis();
        mRefreshViewHolder.getRefreshView().setVisibility(View.VISIBLE);
        moveTo(headerHeight());
        mRefreshViewHolder.onRefreshing();
        mRefreshListener.onRefresh();
    }

    /** Moves the header and the list to offset px from the top in an animation; listener hears its end. */
    public void animateHeaderOffset(int offset, Animator.AnimatorListener listener) {
        if (mRefreshViewHolder == null || mRefreshViewHolder.getRefreshView() == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(mRecyclerView.getTranslationY(), offset);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    private void reset() {
        mState = STATE_IDLE;
        mRecyclerView.setTranslationY(0);
        if (mRefreshViewHolder != null && mRefreshViewHolder.getRefreshView() != null) {
            View header = mRefreshViewHolder.getRefreshView();
            header.setTranslationY(-headerHeight());
            header.setVisibility(View.INVISIBLE);
            mRefreshViewHolder.onReset();
        }
    }
}
