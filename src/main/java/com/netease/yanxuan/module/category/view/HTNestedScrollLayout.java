/*
 * Keeps vertical scrolling continuous between an outer recycler list and an inner list held inside
 * one of its child views, passing movement from one list to the other at the point where that
 * child view's top reaches GuessLikeDimens.topOffset. The child view and the inner list arrive
 * through NestedScrollVM LiveData observed in setTarget, and setRootList must be called before any
 * nested scroll, because the drag and fling paths dereference rootList. Drags are split in
 * onNestedPreScroll between preScrollRoot and preScrollChildList. Flings are caught in
 * onNestedPreFling by an OverScroller and replayed frame by frame through computeScroll and
 * scrollContent, while each scroll state change is forwarded to the inner list's inner scroll
 * listener.
 */
package com.netease.yanxuan.module.category.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.GuessLikeDimens;

import category3.PositionListener;

public class HTNestedScrollLayout extends FrameLayout {

    public HTRefreshRecyclerView rootList;
    public HTRefreshRecyclerView childList;
    public View childView;
    public NestedScrollVM viewModel;
    /**
     * Last state passed through setScrollState, compared there so that an unchanged state is not
     * reported again.
     */
    public int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    public int touchSlop = 0;
    public float downRawY = 0;
    public float downRawX = 0;
    public float minFlingVelocity = 0;
    public HTNestedScrollLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public HTNestedScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // 初始化
    public OverScroller scroller;
    /**
     * Scroller Y at the previous frame; it is reset to 0 whenever a fling starts, so the first
     * frame's delta is measured from the scroller's origin.
     */
    public int lastScrollY;
    public final void init() {
        scroller = new OverScroller(getContext());

        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        touchSlop = viewConfiguration.getScaledTouchSlop();
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
    }

    //子view已经消费完了滑动，我们在computeScroll方法中获取惯性滑动过程中的每个滑动中间值，并进行scrollContent处理，同时当下次绘制时依旧调用computeScroll绘制下一帧
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            final int y = scroller.getCurrY();
            // Per-frame delta: if getCurrY is 120 and the previous frame was at 80, dy is 40 and
            // scrollContent moves the lists by 40.
            int dy = y - lastScrollY;
            lastScrollY = y;
            if (dy != 0) {
                scrollContent(dy);
            }
            // Schedules another draw so computeScroll runs again, until the scroller reports it
            // has finished.
            invalidate();
            int position = dy;
            // The listener receives each frame's delta here, and receives 0 once the scroller has
            // finished.
            if (nestScrollListener != null) {
                nestScrollListener.onIndexChanged(position);
            }
            setScrollState(RecyclerView.SCROLL_STATE_SETTLING);
        } else {
            if (nestScrollListener != null) {
                nestScrollListener.onIndexChanged(0);
            }
            setScrollState(RecyclerView.SCROLL_STATE_IDLE);
        }
        super.computeScroll();
    }

    private void setScrollState(int newState) {
        // computeScroll calls this on every frame, so returning on a repeated state means the
        // inner listener sees each transition only once.
        if (scrollState == newState) {
            return;
        }
        scrollState = newState;
        if ((childList != null && childList.getRecyclerViewProxy() != null) && childList.getRecyclerViewProxy().getInnerScrollListener() != null) {
            childList.getRecyclerViewProxy().getInnerScrollListener().onScrollStateChanged(rootList.getRecyclerView(), newState);
        }
    }



    //手指抬起时停止惯性滑动，如果是惯性滑动过程中的轻触，则取消该事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downRawX = ev.getRawX();
            downRawY = ev.getRawY();
        }
        // Lifting the finger while a fling runs stops the fling.
        if (ev.getAction() == MotionEvent.ACTION_UP && scroller != null) {
            if (!scroller.isFinished()) {
                final float velocityY = scroller.getCurrVelocity();
                scroller.forceFinished(true);
                // If the fling was still faster than the minimum fling velocity and the finger
                // moved less than touchSlop on both axes, the up becomes a cancel, so the tap that
                // stopped the fling does not also click a child.
                if (velocityY > minFlingVelocity && Math.abs(downRawX-ev.getRawX())<touchSlop && Math.abs(downRawY-ev.getRawY())<touchSlop) {
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setRootList(HTRefreshRecyclerView rootList) {
        this.rootList = rootList;
        rootList.addOnScrollListener(new HTBaseRecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Non-idle states are always forwarded, but an idle state is forwarded only when
                // this layout's own fling is not running, so the inner listener does not see idle
                // while computeScroll is still scrolling.
                if (scroller == null || scroller.isFinished() || newState != RecyclerView.SCROLL_STATE_IDLE) {
                    if ((childList != null && childList.getRecyclerViewProxy() != null) && childList.getRecyclerViewProxy().getInnerScrollListener() != null) {
                        childList.getRecyclerViewProxy().getInnerScrollListener().onScrollStateChanged(recyclerView, newState);
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
    }

    public void setTarget(LifecycleOwner owner) {

        // The ViewModel is scoped to the activity or fragment, so views that use the same owner
        // share one NestedScrollVM; any other owner type throws.
        if (owner instanceof FragmentActivity) {
            viewModel = new ViewModelProvider((FragmentActivity)owner).get(NestedScrollVM.class);
        } else if (owner instanceof Fragment) {
            viewModel = new ViewModelProvider((Fragment) owner).get(NestedScrollVM.class);
        } else {
            throw new IllegalArgumentException("target must be FragmentActivity or Fragment");
        }
        // childView and childList stay null until the LiveData delivers values; until then
        // onNestedPreScroll does nothing and scrollContent scrolls only the root list.
        viewModel.getChildView().observe(owner, new Observer<View>() {
            @Override
            public void onChanged(@Nullable View view) {
                childView = view;
            }
        });
        viewModel.getChildList().observe(owner, new Observer<View>() {
            @Override
            public void onChanged(@Nullable View view) {
                childList = (HTRefreshRecyclerView) view;
            }
        });
    }

    //立即停止未结束的惯性滑动
    public final void stopFling() {
        if (scroller != null && !scroller.isFinished()) {
            scroller.forceFinished(true);
        }
    }
    public void stopScrolling() {
        stopFling();
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        // Every pre-fling is taken over: the scroller starts at 0 with unbounded limits, so its Y
        // is the distance flown so far, and returning true stops the target from flinging by
        // itself.
        lastScrollY = 0;
        scroller.fling(0, 0, (int) velocityX, (int) velocityY,
                Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        invalidate();
        return true;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        // Only a pure vertical axis is accepted; a request that combines both axes is refused.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velX, float velY,
                                 boolean consume) {
        return false;
    }

    @Override
    //在子view消费滑动之前，我们现在顶部对齐的Root父View消费我们的滑动
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        // Any new drag first stops a running fling.
        stopFling();
        if (childView == null) {
            return;
        }
        if (target == rootList.getRecyclerView()) {
            preScrollRoot(childView.getTop(), dy, consumed);
        } else {
            preScrollChildList(childView.getTop(), dy, consumed);
        }
    }

    public final void preScrollChildList(int top, int dy, int[] consumed) {
        // When the child view is pinned at or above the offset, only a downward drag is taken, and
        // only when the inner list is already at its top; that drag then scrolls the root list.
        if (top <= GuessLikeDimens.topOffset) {
            if (dy < 0) {
                if (childList != null && !childList.getRecyclerView().canScrollVertically(dy)) {
                    consumed[1] = dy;
                    rootList.getRecyclerView().scrollBy(0, dy);
                }
            }
        } else {
            // While the child view is still below the offset, the root list takes the whole drag;
            // an upward drag larger than top moves the root by only top, so with top 30 and dy 50
            // the root scrolls 30 and the other 20 are consumed without movement.
            if (dy < 0 || top > dy) {
                consumed[1] =  dy;
                rootList.getRecyclerView().scrollBy(0, dy);
            } else {
                consumed[1] = dy;
                rootList.getRecyclerView().scrollBy(0, top);
            }
        }

    }

    public final void scrollContent(int dy) {
        if (childView != null) {
            int top = childView.getTop();

            // Pinned case: upward fling deltas go to the inner list, or stop the fling once it can
            // go no further; downward deltas go to the inner list while it can scroll, and to the
            // root list after that.
            if (top <= GuessLikeDimens.topOffset) {
                if (dy > 0) {
                    if (childList == null || !childList.getRecyclerView().canScrollVertically(dy)) {
                        stopFling();
                    } else {
                        try {
                            childList.getRecyclerView().scrollBy(0, dy);
                        } catch (Exception e) {

                        }
                    }
                } else {
                    if (childList != null && childList.getRecyclerView().canScrollVertically(dy)) {
                        try {
                            childList.getRecyclerView().scrollBy(0, dy);
                        } catch (Exception e) {

                        }
                    } else {
                        rootList.getRecyclerView().scrollBy(0, dy);
                    }

                }
            } else {
                // Not pinned: an upward delta is capped at top, so with top 30 and dy 50 the root
                // scrolls 30; a downward delta scrolls the root, or stops the fling at the root's
                // top.
                if (dy > 0) {
                    if (top > dy) {
                        rootList.getRecyclerView().scrollBy(0, dy);
                    } else {
                        rootList.getRecyclerView().scrollBy(0, top);
                    }
                } else {
                    if (rootList.getRecyclerView().canScrollVertically(dy)) {
                        rootList.getRecyclerView().scrollBy(0, dy);
                    } else {
                        stopFling();
                    }
                }
            }
        } else {
            // Without a child view, only the root list moves, and the fling stops at its end.
            if (rootList.getRecyclerView().canScrollVertically(dy)) {
                rootList.getRecyclerView().scrollBy(0, dy);
            } else {
                stopFling();
            }
        }
    }

    public final void preScrollRoot(int top, int dy, int[] consumed) {
        // When the child view is pinned, an upward drag on the root is sent entirely to the inner
        // list and fully consumed, so the root itself does not move.
        if (top <= GuessLikeDimens.topOffset) {
            if  (dy > 0) { //手指往上滑动时，把滑动路径直接全部消费掉
                if (childList != null) {
                    try {
                        childList.getRecyclerView().scrollBy(0, dy);
                    } catch (Exception e) {

                    }
                    consumed[1] = dy;
                    return;
                }
            }

            // Otherwise the inner list takes the drag for as long as it can scroll in that
            // direction.
            if ( childList != null && childList.getRecyclerView().canScrollVertically(dy)) {
                consumed[1] = dy;
                try {
                    childList.getRecyclerView().scrollBy(0, dy);
                } catch (Exception e) {

                }
            }
        } else {
            // Not pinned: only the part of an upward drag beyond top is consumed, so with top 30
            // and dy 50, 20 is consumed and the root scrolls the remaining 30 to the pinned
            // position.
            if (top < dy) {
                consumed[1] = dy - top;
            }
        }
    }

    public void resetScroll() {
        // Clears the fling origin and returns the inner list to its first item; it does not stop a
        // running fling.
        lastScrollY = 0;
        if (childList != null && childList.getLayoutManager() != null) {
            try {
                childList.getLayoutManager().scrollToPosition(0);
            } catch (Exception e) {

            }

        }
    }

    /**
     * Receives the per-frame fling deltas from computeScroll.
     */
    public PositionListener nestScrollListener;
    public void setOnNestScrollListener(PositionListener listener) {
        this.nestScrollListener = listener;
    }
}
