/*
 * Wraps one content view so that a horizontal drag past the content's scroll edge pulls out a
 * refresh header on the left or right side. Header views come from PullHeader providers, are added
 * beneath the content and are moved off-screen by translation during layout. onInterceptTouchEvent
 * takes a mostly horizontal move once the content can no longer scroll that way. onTouchEvent then
 * moves the content and the header together with growing resistance, and on release they either
 * animate back or settle in the refreshing position and call the RefreshCallback. The owner ends a
 * refresh with onRefreshComplete, which animates back and returns to the normal state.
 */
package com.netease.yanxuan.module.image.preview.view.horizonrefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.netease.talnolor.common.util.LogUtil;

import app.pullheader.PullHeader;
import app.pullheader.RefreshCallback;

/**
 * 左右滑动刷新加载
 */
public class HorizontalLoadMoreLayout extends FrameLayout {

    /**
     * 拖动状态
     */
    private int state = 0;
    /**
     * Last pointer position, updated on every down and move so each move uses only the step since
     * the previous event; reset to 0 on up and cancel.
     */
    private int mLastX, mLastY;
    private Context mContext;
    /**
     * First child that is not a header, found in onLayout; onTouchEvent and the animations use it
     * without a null check, so they expect it to have been found by a layout pass.
     */
    private View mTargetView;
    private View leftHeaderView, rightHeaderView;
    /**
     * Providers are kept so the right one can receive onPull progress during a drag.
     */
    private PullHeader leftHeaderProvider, rightHeaderProvider;
    //左侧刷新头宽度
    private int leftHeaderWidth = 0;
    //右侧刷新头宽度
    private int rightHeaderWidth = 0;
    //最大偏移量
    private int maxOffset;
    private RefreshCallback refreshListener;

    private static final int STATE_NORMAL = 0;//正常状态
    private static final int STATE_TOUCH_SCROLL = 1;//触摸滑动状态
    private static final int STATE_RELEASE_TO_REFRESH = 2;//拖动中，未达到刷新距离
    private static final int STATE_RELEASE_TO_REFRESH2 = 3;//达到刷新距离
    private static final int STATE_REFREASHING = 4;//刷新中

    private final int animShortDuration = 150;//短动画时长
    private final int animLongDuration = 300;//长动画时长
    /**
     * -1 when no side is being pulled, 0 for the left header (finger moving right), 1 for the
     * right header; set on intercept and cleared when the reset animation ends.
     */
    private int direction = -1;
    /**
     * Current content translation: from 0 to maxOffset when pulling the left header, from
     * -maxOffset to 0 when pulling the right one.
     */
    private float dragOffset = 0;
    /**
     * Extra drag allowed beyond a header's width, as a fraction of that width.
     */
    private float ratio = 0.6f;
    private boolean sideScrollEnabled = true;
    /**
     * Cleared on release and set again when the reset or refresh animation ends, so touches during
     * the animation get only the FrameLayout default handling.
     */
    private boolean touchEnabled = true;

    public HorizontalLoadMoreLayout(Context context) {
        this(context, null);
    }

    public HorizontalLoadMoreLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalLoadMoreLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    public void setCallback(RefreshCallback listener) {
        refreshListener = listener;
    }

    /**
     * Replaces both headers: old PullHeader children and all header fields are dropped first, and
     * a null provider leaves that side without a header.
     */
    public void setHeaders(PullHeader headerProvider, PullHeader footerProvider) {
        removeHeaderViews();
        setRefreshHeader(headerProvider, 0);
        setRefreshHeader(footerProvider, 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (leftHeaderView != null) {
            leftHeaderWidth = leftHeaderView.getMeasuredWidth();
            // The drag can pass the header by ratio of its width, so a 100px header gives
            // maxOffset 160. When both headers exist, the right header's width sets the value used
            // for both sides because it is computed last.
            maxOffset = (int) (leftHeaderWidth + leftHeaderWidth * ratio);
        }
        if (rightHeaderView != null) {
            rightHeaderWidth = rightHeaderView.getMeasuredWidth();
            maxOffset = (int) (rightHeaderWidth + rightHeaderWidth * ratio);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        if (mTargetView == null) {
            findTargetView();
            if (mTargetView == null) {
                return;
            }
        }
        // Headers are pushed fully past the edge they are aligned to only when idle; during a drag
        // or refresh, layout keeps the translations set by the touch and animation code.
        if (state == STATE_NORMAL) {//初始状态设置RefreshHeader位置
            if (leftHeaderView != null) {
                leftHeaderView.setTranslationX(-leftHeaderWidth);
            }
            if (rightHeaderView != null) {
                rightHeaderView.setTranslationX(rightHeaderWidth);
            }
        }
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * 从子View中找出第一个不是刷新头的内容视图
     */
    private void findTargetView() {
        if (mTargetView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!child.equals(leftHeaderView) && !child.equals(rightHeaderView)) {
                    mTargetView = child;
                    break;
                }
            }
        }
    }

    /**
     * set header view
     *
     * @param headerProvider 提供刷新头View
     * @param side           0为左侧，其他为右侧
     */
    public void setRefreshHeader(PullHeader headerProvider, int side) {
        if (headerProvider == null) return;
        if (side == 0) {
            leftHeaderProvider = headerProvider;
            setLeftHeaderView(headerProvider.createView(this));
        } else {
            rightHeaderProvider = headerProvider;
            setRightHeaderView(headerProvider.createView(this));
        }
    }


    private void setLeftHeaderView(View headerView) {
        leftHeaderView = headerView;
        // The view from createView must already carry FrameLayout.LayoutParams, because both the
        // cast and the gravity change depend on it.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) leftHeaderView.getLayoutParams();
        params.gravity = Gravity.START;//START:靠左  END:靠右
        // Index 0 puts the header below the content in drawing order, so the content covers it
        // until it is translated aside.
        addView(leftHeaderView, 0);
    }

    private void setRightHeaderView(View headerView) {
        rightHeaderView = headerView;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rightHeaderView.getLayoutParams();
        params.gravity = Gravity.END;//START:靠左  END:靠右
        addView(rightHeaderView, 0);
    }

    private void removeHeaderViews() {
        int count = getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            View view = getChildAt(i);
            // Only children that implement PullHeader themselves are removed. The
            // header fields are cleared in every case.
            if (view instanceof PullHeader) {
                removeView(getChildAt(i));
            }
        }
        rightHeaderView = null;
        leftHeaderView = null;
        rightHeaderProvider = null;
        leftHeaderProvider = null;
    }

    /**
     * 是否先让内容视图自身横向滚动，为false时直接拉出刷新头
     */
    public void setSideScorllAbility(boolean sideScrollEnabled) {
        this.sideScrollEnabled = sideScrollEnabled;
    }

    private boolean canScrollLeft() {
        // Direction -1 asks whether the content can still scroll toward its left edge; with side
        // scrolling off this is always false, so a pull starts at once.
        return ViewCompat.canScrollHorizontally(mTargetView, -1) && sideScrollEnabled;
    }

    private boolean canScrollRight() {
        return ViewCompat.canScrollHorizontally(mTargetView, 1) && sideScrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (handleInterceptMove(x, y)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastX = 0;
                mLastY = 0;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 横向滑动且内容视图无法继续滚动时拦截事件
     */
    private boolean handleInterceptMove(int x, int y) {
        int deltaX = x - mLastX;
        int deltaY = y - mLastY;
        mLastX = x;
        mLastY = y;
        // Only mostly horizontal moves count. A rightward move at the content's left edge pulls
        // the left header and a leftward move at the right edge pulls the right one; neither
        // starts while a refresh is showing.
        if (Math.abs(deltaX) > Math.abs(deltaY)) {
            if (leftHeaderView != null && deltaX > 0 && !canScrollLeft() && state != STATE_REFREASHING) {
                direction = 0;
                state = STATE_TOUCH_SCROLL;
                // Returning true gives this view the rest of the gesture, so later moves reach
                // onTouchEvent with mLastX already holding this event's position.
                return true;
            } else if (rightHeaderView != null && deltaX < 0 && !canScrollRight() && state != STATE_REFREASHING) {
                state = STATE_TOUCH_SCROLL;
                direction = 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Any view Animation still attached to the content is cancelled before the event is
        // handled.
        if (mTargetView.getAnimation() != null) {
            mTargetView.getAnimation().cancel();
        }
        if (!touchEnabled) {
            return super.onTouchEvent(ev);
        }
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                break;

            case MotionEvent.ACTION_MOVE:
                return handleTouchMove(x, y);

            case MotionEvent.ACTION_UP:
                return handleRelease();

            case MotionEvent.ACTION_CANCEL:
                return handleRelease();
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 按拖动距离移动内容视图和刷新头，越接近最大偏移阻力越大
     */
    private boolean handleTouchMove(int x, int y) {
        int deltaX = x - mLastX;
        mLastX = x;
        mLastY = y;
        // Resistance grows with distance. With maxOffset 160 and dragOffset 80 the factor is 0.5,
        // so a 10px move adds 5px; at maxOffset an outward move adds nothing.
        float easeOut = 1.0f - Math.abs(dragOffset / maxOffset);
        // A move back toward zero has the opposite sign to dragOffset and gets no resistance: at
        // dragOffset 80, a -10 move gives exactly 70.
        if (deltaX * dragOffset < 0) {
            easeOut = 1.0f;
        }
        dragOffset += deltaX * easeOut;
        if (direction == 0) {
            // The offset is clamped to the pulled side: moving back past the start stops at 0
            // instead of reaching the other header, and the far end stops at maxOffset.
            if (dragOffset < 0) {
                dragOffset = 0;
                mTargetView.setTranslationX(0);
            } else if (dragOffset > maxOffset) {
                dragOffset = maxOffset;
                mTargetView.setTranslationX(dragOffset);
            } else {
                mTargetView.setTranslationX(dragOffset);
                // The ready-to-refresh state is set when the offset reaches the full header width
                // and the state is not already that.
                if (state != STATE_RELEASE_TO_REFRESH2 && dragOffset >= leftHeaderWidth) {
                    state = STATE_RELEASE_TO_REFRESH2;
                } else {
                    state = STATE_RELEASE_TO_REFRESH;
                    // p is the pull progress relative to the header width; on the left side it is
                    // only logged.
                    float p = Math.abs(dragOffset / leftHeaderWidth);
                    LogUtil.logVerbose("andy1", p + "%");
                }
            }
            // The header moves with the content so that its right edge meets the content's left
            // edge: with width 100 and dragOffset 40 it sits at -60, and it is fully visible at
            // dragOffset 100.
            leftHeaderView.setTranslationX(-leftHeaderWidth + dragOffset);
        } else if (direction == 1) {
            if (dragOffset >= 0) {
                dragOffset = 0;
                mTargetView.setTranslationX(0);
            } else if (dragOffset <= -maxOffset) {
                dragOffset = -maxOffset;
                mTargetView.setTranslationX(dragOffset);
            } else {
                mTargetView.setTranslationX(dragOffset);
                if (state != STATE_RELEASE_TO_REFRESH2 && dragOffset <= -rightHeaderWidth) {
                    state = STATE_RELEASE_TO_REFRESH2;
                } else {
                    state = STATE_RELEASE_TO_REFRESH;
                    float p = Math.abs(dragOffset / rightHeaderWidth);
                    if (rightHeaderProvider != null) {
                        // The right provider gets the raw offset, the progress fraction and its
                        // own view, so it can draw pull feedback.
                        rightHeaderProvider.onPull(dragOffset, p, rightHeaderView);
                    }
                }
            }
            // Mirrors the left side: width 100 and dragOffset -40 place the header at 60.
            rightHeaderView.setTranslationX(rightHeaderWidth + dragOffset);
        }
        return true;
    }

    private boolean handleRelease() {
        mLastX = 0;
        mLastY = 0;
        // Release decides by distance only: the left side refreshes once dragOffset has reached
        // leftHeaderWidth and the right side once it has reached -rightHeaderWidth; with direction
        // -1 nothing animates and touch stays enabled.
        if (direction == 0) {
            touchEnabled = false;
            if (dragOffset < leftHeaderWidth) {
                animateReset();
            } else {
                animateRefresh();
            }
        } else if (direction == 1) {
            touchEnabled = false;
            if (dragOffset > -rightHeaderWidth) {
                animateReset();
            } else {
                animateRefresh();
            }
        }
        return true;
    }

    private void animateReset() {
        // State, direction and offset are restored only when the content animation ends, so they
        // describe the drag until the content is back at 0.
        mTargetView.animate().translationX(0).setDuration(animLongDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                state = STATE_NORMAL;
                direction = -1;
                dragOffset = 0;
                touchEnabled = true;
            }
        }).start();
        // direction is still set here because the listener above clears it only after the
        // animation finishes.
        if (direction == 0 && leftHeaderView != null) {
            leftHeaderView.animate().translationX(-leftHeaderWidth).setDuration(animLongDuration).start();
        } else if (direction == 1 && rightHeaderView != null) {
            rightHeaderView.animate().translationX(rightHeaderWidth).setDuration(animLongDuration).start();
        }
    }

    private void animateRefresh() {
        if (direction == 0 && leftHeaderView != null) {
            state = STATE_REFREASHING;
            // A left refresh parks the header fully in view at 0 and moves the content one header
            // width to the right.
            leftHeaderView.animate().translationX(0).setDuration(animShortDuration).start();
            mTargetView.animate().translationX(leftHeaderWidth).setDuration(animShortDuration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // dragOffset is set to match the parked position, so a later reset or drag
                    // continues from there.
                    dragOffset = leftHeaderWidth;
                    touchEnabled = true;
                    if (refreshListener != null) {
                        if (direction == 0) {
                            refreshListener.onLeftRefresh();
                        } else {
                            refreshListener.onRightRefresh();
                        }
                    }
                }
            }).start();

        } else if (direction == 1 && rightHeaderView != null) {
            state = STATE_REFREASHING;
            // The right header sits at rightHeaderWidth + dragOffset, so moving it by -dragOffset
            // - rightHeaderWidth lands it at 0: width 100 and dragOffset -130 put it at -30, and
            // it shifts by 30.
            rightHeaderView.animate().translationXBy(-dragOffset - rightHeaderWidth).setDuration(animShortDuration).start();
            mTargetView.animate().translationX(-rightHeaderWidth).setDuration(animShortDuration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    dragOffset = -rightHeaderWidth;
                    touchEnabled = true;
                    if (refreshListener != null) {
                        if (direction == 0) {
                            refreshListener.onLeftRefresh();
                        } else {
                            refreshListener.onRightRefresh();
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * Ends a refresh by running the reset animation for the current direction; once that finishes
     * the state is normal again, so handleInterceptMove can start new pulls.
     */
    public void onRefreshComplete() {
        animateReset();
    }

}
