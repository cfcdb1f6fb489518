/*
 * Applies the same header-following scroll to a plain View child. onDependentViewChanged stores
 * the header's visible bottom and the child's overflow. onNestedPreScroll moves the child's
 * translation between those limits and consumes the distance moved. Here the child itself, not an
 * inner list, is asked whether it can scroll further.
 */
package com.netease.yanxuan.module.live.notice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * 直播预告页上滑使头部始终吸顶的behavior
 */
public class HeadStickyViewBehavior extends CoordinatorLayout.Behavior<View> {

    private float maxOffset;
    private float viewHeight;
    private float parentHeight;
    private float scrollRange;

    public HeadStickyViewBehavior() {
    }

    public HeadStickyViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        float offset = dependency.getMeasuredHeight() + dependency.getTranslationY();
        // A header scrolled fully off screen clamps the offset to 0 instead of pushing the child
        // above the top.
        if (offset < 0) {
            offset = 0;
        }
        maxOffset = offset;
        viewHeight = child.getMeasuredHeight();
        parentHeight = parent.getMeasuredHeight();
        scrollRange = Math.max(0, offset + viewHeight - parentHeight);
        child.setTranslationY(offset);
        return true;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {

        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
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
            // At the top limit, scrolls are left to the child whenever it can still scroll in that
            // direction.
            if (child.getTranslationY() == minOffset && child.canScrollVertically(dy)) {
                return;
            }
            float translationY = Math.min(maxOffset, Math.max(minOffset, child.getTranslationY() - dy));
            // Computed before the new translation is set and truncated toward zero, so a move of
            // 29.6 reports 29.
            consumed[1] = (int) (child.getTranslationY() - translationY);
            child.setTranslationY(translationY);
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency != null;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }
}
