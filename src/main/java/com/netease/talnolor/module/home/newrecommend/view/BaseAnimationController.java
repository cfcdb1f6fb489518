/*
 * Repeats an animation for a view inside a RecyclerView while that view is attached. After each
 * interval it builds a fresh AnimatorSet and plays it, and when the animation ends it queues the
 * next run. A cycle starts only when the list is idle, and the mScheduled flag keeps a second
 * cycle from being queued; only detach and release clear it. Subclasses give the interval and
 * build the animator.
 */
package com.netease.talnolor.module.home.newrecommend.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAnimationController extends RecyclerView.OnScrollListener implements View.OnAttachStateChangeListener, Runnable {
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public boolean mScheduled;
    public RecyclerView mRecyclerView;
    public View mView;
    public boolean mScrollListenerAttached;
    public AnimatorSet mAnimatorSet;

    public BaseAnimationController(View view, RecyclerView rv) {
        mRecyclerView = rv;
        mView = view;
        // Set before the attach check below, so onViewAttachedToWindow does not register the
        // scroll listener a second time.
        mScrollListenerAttached = true;
        rv.addOnScrollListener(this);
        view.addOnAttachStateChangeListener(this);
        // An already attached view gets no attach callback, so the start logic runs here directly.
        if (view.isAttachedToWindow()) {
            onViewAttachedToWindow(view);
        }
    }

    abstract public int getIntervalMs();

    abstract public AnimatorSet createAnimator();

    public void release() {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(this);
            mScrollListenerAttached = false;
        }
        if (mView != null) {
            mView.removeOnAttachStateChangeListener(this);
        }
        // Unlike detach, release leaves a running animator to finish; with mScheduled false, its
        // end listener will not queue another run.
        mScheduled = false;
        mHandler.removeCallbacks(this);
    }

    public final void scheduleIfIdle(int scrollState) {
        // Once a cycle is queued, scroll-state changes are ignored until detach or release clears
        // the flag.
        if (mScheduled) return;

        // No new cycle starts unless the list is idle.
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }

        mHandler.postDelayed(this, getIntervalMs());
        mScheduled = true;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        scheduleIfIdle(newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (mRecyclerView == null) {
            return;
        }
        if (!mScrollListenerAttached) {
            mRecyclerView.addOnScrollListener(this);
            mScrollListenerAttached = true;
        }
        scheduleIfIdle(mRecyclerView.getScrollState());
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.removeOnScrollListener(this);
        mScrollListenerAttached = false;
        mHandler.removeCallbacks(this);
        // Cleared before the animator is ended below: end() delivers onAnimationEnd, and the end
        // listener must see false so it does not queue a new run.
        mScheduled = false;

        if (mAnimatorSet != null && mAnimatorSet.isRunning()) {
            mAnimatorSet.end();
        }
        mAnimatorSet = null;
    }

    @Override
    public void run() {
        // A new AnimatorSet is built for each cycle, so the listener added below is attached once
        // per set.
        mAnimatorSet = createAnimator();
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Skips rescheduling after detach or release.
                if (!mScheduled) {
                    return;
                }
                // 动画结束后，定时一段时间后重新开始播放动画
                mHandler.postDelayed(BaseAnimationController.this, getIntervalMs());
            }
        });
        //开启动画
        mAnimatorSet.start();
    }
}
