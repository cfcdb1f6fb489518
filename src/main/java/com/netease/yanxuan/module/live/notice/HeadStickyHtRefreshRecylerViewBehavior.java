/*
 * Keeps an HTRefreshRecyclerView below a header sibling and lets upward scrolls slide it up until
 * it fills the parent, then leaves further scrolling to its inner recycler view.
 * updateTranslationFromDependent records the header's visible bottom as maxOffset and the child's
 * overflow as scrollRange whenever the header changes. handleNestedPreScroll then moves the child
 * between maxOffset and max(0, maxOffset - scrollRange). Until the first dependency change all
 * cached sizes are zero, so every nested scroll returns early.
 */
package com.netease.yanxuan.module.live.notice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;

/**
 * 直播预告页上滑使头部始终吸顶的behavior
 */
public class HeadStickyHtRefreshRecylerViewBehavior extends CoordinatorLayout.Behavior {

    private float maxOffset;
    private float viewHeight;
    private float parentHeight;
    private float scrollRange;

    public HeadStickyHtRefreshRecylerViewBehavior() {
    }

    public HeadStickyHtRefreshRecylerViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // The child is cast, so this behavior must only be attached to an HTRefreshRecyclerView;
        // every non-null sibling counts as a dependency.
        return isDependencyPresent(parent, (HTRefreshRecyclerView) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return updateTranslationFromDependent(parent, (HTRefreshRecyclerView) child, dependency);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        handleNestedPreScroll(coordinatorLayout, (HTRefreshRecyclerView) child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild,
                                       View target, int nestedScrollAxes, int type) {
        return canStartNestedScroll(coordinatorLayout, (HTRefreshRecyclerView) child,
                directTargetChild, target, nestedScrollAxes, type);
    }


    public boolean updateTranslationFromDependent(CoordinatorLayout parent, HTRefreshRecyclerView child, View dependency) {
        // Example: a header 300 tall, translated by -100, gives offset 200; a 1500 child in a 1600
        // parent then gives scrollRange 100, so the child can rise from 200 to 100.
        float offset = dependency.getMeasuredHeight() + dependency.getTranslationY();
        if (offset < 0) {
            offset = 0;
        }
        maxOffset = offset;
        viewHeight = child.getMeasuredHeight();
        parentHeight = parent.getMeasuredHeight();
        scrollRange = Math.max(0, offset + viewHeight - parentHeight);
        // Each dependency change snaps the child back to the header's bottom, dropping any
        // scrolled position.
        child.setTranslationY(offset);
        return true;
    }


    public void handleNestedPreScroll(CoordinatorLayout coordinatorLayout, HTRefreshRecyclerView child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Nothing to do when the child already fits below the header.
        if (viewHeight + maxOffset <= parentHeight) {
            return;
        }

        float minOffset = Math.max(0, maxOffset - scrollRange);
        if (child.getTranslationY() <= maxOffset && child.getTranslationY() >= minOffset) {
            if (child.getTranslationY() == maxOffset && dy < 0) {
                return;
            }
            if (child.getTranslationY() == minOffset && dy > 0) {
                return;
            }
            // At the top limit the inner list takes the scroll while it can still move that way,
            // so a downward drag scrolls the list back to its start before the child slides down.
            if (child.getTranslationY() == minOffset && child.getRecyclerView().canScrollVertically(dy)) {
                return;
            }
            float oldTranslationY = child.getTranslationY();
            // Example with limits 100..200 and translation 200: dy 30 moves to 170 and consumes
            // 30; dy 150 stops at 100 and consumes only 100.
            child.setTranslationY(Math.min(maxOffset, Math.max(minOffset, oldTranslationY - dy)));
            // Only the distance the child actually moved is reported as consumed.
            consumed[1] = Math.round(oldTranslationY - child.getTranslationY());
        }
    }

    public boolean isDependencyPresent(CoordinatorLayout parent, HTRefreshRecyclerView child, View dependency) {
        return dependency != null;
    }

    public boolean canStartNestedScroll(CoordinatorLayout coordinatorLayout, HTRefreshRecyclerView child,
                                        View directTargetChild, View target, int nestedScrollAxes, int type) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }
}
