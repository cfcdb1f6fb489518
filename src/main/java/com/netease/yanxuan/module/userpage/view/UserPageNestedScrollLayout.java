/*
 * Coordinates vertical nested scrolling between an outer RecyclerView (rootList) and an inner one
 * (innerList) that sits under a header view. It decides which list moves by comparing the header's
 * top with stickyHeaderHeight. onNestedPreScroll splits drags from either list: the outer list
 * scrolls until the header reaches the sticky line, then the inner list takes over, and the
 * reverse happens going down. onNestedPreFling captures each fling whole into an OverScroller, and
 * computeScroll replays each frame's offset through scrollByOffset using the same split.
 * setRootList is expected to have been called, and setTarget fills headerView and innerList from a
 * shared view model; any touch stops a running fling.
 */
package com.netease.yanxuan.module.userpage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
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

import com.netease.yanxuan.module.userpage.personal.model.UserPageBottomTabVM;

import category3.PositionListener;

/**
 * 多层嵌套滚动布局
 *
 */
public class UserPageNestedScrollLayout extends FrameLayout {

    public OverScroller scroller;
    public RecyclerView rootList;
    public RecyclerView innerList;
    /**
     * Its getTop() is compared with stickyHeaderHeight; a top at or under that value counts as
     * pinned.
     */
    public View headerView;
    /**
     * Last scroller Y seen by computeScroll; reset to 0 with each fling, because every fling
     * starts at y 0.
     */
    public int lastScrollY;
    public PositionListener scrollListener;
    public int stickyHeaderHeight = 0;//吸顶位置
    public UserPageBottomTabVM viewModel;

    public UserPageNestedScrollLayout(@NonNull Context context) {
        super(context);
        initScroller();
    }

    public UserPageNestedScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public final void initScroller() {
        scroller = new OverScroller(getContext());
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        //如果是垂直方向滑动就处理
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        lastScrollY = 0;
        // The fling starts at 0 with no bounds, so the scroller yields only relative offsets.
        // Returning true takes the fling away from the child lists, and it is replayed here
        // instead.
        scroller.fling(0, 0, (int) velocityX, (int) velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        invalidate();
        return true;
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        // A new drag cancels any fling still being replayed.
        stopFling();
        if (headerView == null) {
            return;
        }
        // Any target other than rootList is treated as the inner list.
        if (target == rootList) {
            preScrollFromRoot(headerView.getTop(), dy, consumed);
        } else {
            preScrollFromInner(headerView.getTop(), dy, consumed);
        }
    }

    /**
     * When pinned, a downward finger move (dy < 0) that the inner list can no longer absorb goes
     * to rootList. When not pinned, every dy is consumed and sent to rootList, capped at top when
     * dy is at least top. Example: top 30, dy 50 scrolls rootList by 30 but marks all 50 consumed.
     */
    public final void preScrollFromInner(int top, int dy, int[] consumed) {
        if (top <= stickyHeaderHeight) {
            if (dy < 0 && innerList != null && !innerList.canScrollVertically(dy)) { //判断inner Rv 是否还可以向下滚动
                consumed[1] = dy;
                rootList.scrollBy(0, dy);//滚动root rv
            }
        } else {
            if (dy >= 0 && top <= dy) {//说明需要消费的滚动值大于root rv还能滚动的值
                consumed[1] = dy; //root rv 能滚动多少就先滚动多少
                rootList.scrollBy(0, top);//滚动root rv
            } else {
                consumed[1] = dy;
                rootList.scrollBy(0, dy);//滚动root rv
            }
        }
    }

    /**
     * When pinned, upward moves (dy > 0) go to the inner list, and downward ones go there while it
     * can still scroll; otherwise rootList keeps them. When not pinned, rootList keeps everything
     * unless dy exceeds top. Example: top 20, dy 50 consumes 30, leaving rootList to move 20.
     */
    public final void preScrollFromRoot(int top, int dy, int[] consumed) {
        if (top <= stickyHeaderHeight) {
            if (dy > 0 && innerList != null) {//判断root rv 是否已经滑动到吸顶位置了：滑动到了 就需要inner rv 滚动
                //立即更新innerList的滚动位置
                innerList.scrollBy(0, dy);
                consumed[1] = dy;
            } else if (innerList != null && innerList.canScrollVertically(dy)) {//如果inner rv 可以滚动
                consumed[1] = dy;
                innerList.scrollBy(0, dy);
            }
        } else {//说明吸顶还没滚动到，那root rv 优先滚动
            if (top < dy) {
                consumed[1] = dy - top;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch, even a tap, ends a fling in progress before normal dispatch.
        stopFling();
        return super.dispatchTouchEvent(ev);
    }

    public final void stopFling() {
        if (null != scroller) {
            if (!scroller.isFinished()) scroller.forceFinished(true);
        }
    }

    @Override
    public void computeScroll() {
        int dy;
        // While the scroller runs, the change since the last Y is applied and reported, and
        // invalidate schedules the next frame. Example: lastScrollY 100, currY 120 gives dy 20.
        // Once the scroller finishes, the listener gets 0 on each call.
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            dy = currY - lastScrollY;
            lastScrollY = currY;

            if (dy != 0) {
                scrollByOffset(dy);
            }
            invalidate();
            //处于fling状态
            if (scrollListener != null) scrollListener.onIndexChanged(dy);
        } else {
            if (scrollListener != null) scrollListener.onIndexChanged(0);
        }
        super.computeScroll();
    }

    /**
     * 根据偏移值滚动
     */
    public final void scrollByOffset(int dy) {
        // Pinned: upward offsets go to the inner list until it cannot scroll, then the fling
        // stops; downward offsets go to the inner list, else to rootList. Not pinned: upward
        // offsets scroll rootList, capped at top, and downward ones scroll it until it reaches its
        // start. With no header, only rootList moves.
        if (headerView != null) {
            int top = headerView.getTop();
            if (top <= stickyHeaderHeight) {
                if (dy > 0) {
                    if (innerList != null && innerList.canScrollVertically(dy)) {
                        innerList.scrollBy(0, dy);
                    } else {
                        stopFling();
                    }
                } else {
                    if (innerList != null && innerList.canScrollVertically(dy)) {//inner rv可以滚动
                        innerList.scrollBy(0, dy);
                    } else {
                        rootList.scrollBy(0, dy);//滚动root
                    }
                }
            } else {
                if (dy > 0) {
                    if (top > dy) {
                        rootList.scrollBy(0, dy);
                    } else {
                        rootList.scrollBy(0, top);
                    }
                } else {
                    if (rootList.canScrollVertically(dy)) {
                        rootList.scrollBy(0, dy);
                    } else {
                        stopFling();
                    }
                }
            }
        } else {
            if (!rootList.canScrollVertically(dy)) {
                stopFling();
            } else {
                rootList.scrollBy(0, dy);
            }
        }
    }

    public void setRootList(RecyclerView rootList) {
        this.rootList = rootList;
    }

    public void setOnNestScrollListener(PositionListener listener) {
        scrollListener = listener;
    }

    public void setStickyHeaderHeight(int height) {
        stickyHeaderHeight = height;
    }

    /**
     * The view model is scoped to the activity or fragment, so this layout shares the instance
     * other code gets from the same owner. The observers replace headerView and innerList on each
     * LiveData change while owner is at least started.
     */
    public void setTarget(LifecycleOwner owner) {
        if (owner instanceof FragmentActivity) {
            viewModel = new ViewModelProvider((FragmentActivity) owner).get(UserPageBottomTabVM.class);
        } else if (owner instanceof Fragment) {
            viewModel = new ViewModelProvider((Fragment) owner).get(UserPageBottomTabVM.class);
        } else {
            throw new IllegalArgumentException("target must be FragmentActivity or Fragment");
        }
        viewModel.getChildView().observe(owner, new Observer<View>() {
            @Override
            public void onChanged(@Nullable View view) {
                headerView = view;
            }
        });
        viewModel.getChildList().observe(owner, new Observer<View>() {
            @Override
            public void onChanged(@Nullable View view) {
                // The posted view is cast to RecyclerView; a null value clears innerList.
                innerList = (RecyclerView) view;
            }
        });
    }
}
