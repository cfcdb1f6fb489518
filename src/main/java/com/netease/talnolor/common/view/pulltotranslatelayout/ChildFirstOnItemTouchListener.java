/*
 * Lets a RecyclerView pass drags to a scrollable RecyclerView nested inside the touched item
 * before it scrolls itself. On ACTION_DOWN it searches down the view tree under the finger for
 * that inner list. On each move it weighs the drag direction and checks whether the inner list can
 * scroll that way. Past the touch slop it intercepts and forwards events to the inner list. The
 * public fields hold per-gesture state shared by both callbacks and are cleared on up, cancel or a
 * new down.
 */
package com.netease.talnolor.common.view.pulltotranslatelayout;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 让recyclerview 的子 recyclerview优先处理touch事件。
 * 使用方法：recyclerviewListener.addOnItemTouchListener(new ChildFirstOnItemTouchListener(context));
 */

public class ChildFirstOnItemTouchListener implements RecyclerView.OnItemTouchListener {
    /**
     * Down-event coordinates in the outer RecyclerView's frame; each move's offset from them
     * decides the drag axis.
     */
    public float startX, startY;
    public View scrollTarget;//滑动的view
    public boolean dispatchedToTarget;//是否已经传事件给滑动目标了
    public int maxSearchDepth = 5;// 最多寻找多少层
    /**
     * With these weights a drag counts as horizontal when |dx| exceeds 0.8·|dy|, e.g. dx=30, dy=35
     * gives 30 > 28, so horizontal.
     */
    public float horizontalWeight = 1f;//横向移动优先级
    public float verticalWeight = 0.8f;//纵向移动优先级
    public int touchSlop = 0;

    public ChildFirstOnItemTouchListener(Context context){
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public final void reset() {
        dispatchedToTarget = false;
        scrollTarget = null;
    }

    /**
     * Walks children from last to first, so a child drawn on top wins. The point must be in the
     * parent's local coordinates and is tested against layout bounds shifted by translation, edges
     * inclusive; returns null if no child covers it.
     */
    public final View findChildAt(ViewGroup parent, float x, float y) {
        final int childCount = parent.getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            final View child = parent.getChildAt(i);
            final float translationX = ViewCompat.getTranslationX(child);
            final float translationY = ViewCompat.getTranslationY(child);
            if (x >= child.getLeft() + translationX
                    && x <= child.getRight() + translationX
                    && y >= child.getTop() + translationY
                    && y <= child.getBottom() + translationY) {
                return child;
            }
        }
        return null;
    }

    public final void findScrollTarget(RecyclerView rv, MotionEvent e) {
        // Clears any earlier target first, so a down that finds no scrollable list leaves none.
        reset();

        int currentDepth = maxSearchDepth;
        float x = e.getX();
        float y = e.getY();
        View view = rv.findChildViewUnder(x, y);
        // Descent stops at a non-ViewGroup, at a null child, or after maxSearchDepth levels.
        while (view instanceof ViewGroup && view != rv && currentDepth-- > 0) {
            if (ViewCompat.canScrollHorizontally(view, 1) || ViewCompat.canScrollHorizontally(view, -1)
                    || ViewCompat.canScrollVertically(view, -1) || ViewCompat.canScrollVertically(view, 1)) {
                // The first scrollable view ends the search, but it only becomes the target if it
                // is a RecyclerView, so any other scrollable view blocks deeper lookup and leaves
                // no target.
                if (view instanceof RecyclerView) {
                    scrollTarget = view;
                }
                break;
            }

            // Shifts the point into this view's local coordinates before looking one level deeper.
            x -= view.getLeft();
            y -= view.getTop();
            view = findChildAt((ViewGroup) view, x, y);
        }
    }

    public final void dispatchToTarget(View target, MotionEvent e) {
        if (target == null) {
            return;
        }

        if (target.getParent() == null) { //already recycled
            reset();
            return;
        }

        // The first forwarded event goes through dispatchTouchEvent and its result is recorded;
        // later events go straight to onTouchEvent.
        if (!dispatchedToTarget){
            dispatchedToTarget = target.dispatchTouchEvent(e);
        } else {
            target.onTouchEvent(e);
        }
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        boolean handled = false;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = e.getX();
                startY = e.getY();
                findScrollTarget(rv, e);
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollTarget != null) {
                    float dx = e.getX() - startX;
                    float dy = e.getY() - startY;
                    boolean horizontal = Math.abs(dx) * horizontalWeight > Math.abs(dy) * verticalWeight;
                    // The checked direction is opposite to the finger: a finger moving right (dx >
                    // 0) asks whether content can scroll toward the left.
                    if (horizontal && ViewCompat.canScrollHorizontally(scrollTarget, (int) -dx)) {
                        // Returning true after the slop makes RecyclerView route later events to
                        // onTouchEvent below instead of scrolling itself.
                        if (Math.abs(dx) > touchSlop) {
                            dispatchToTarget(scrollTarget, e);
                            handled = true;
                        }
                    } else if (!horizontal && ViewCompat.canScrollVertically(scrollTarget, (int) -dy)) {
                        if (Math.abs(dy) > touchSlop) {
                            dispatchToTarget(scrollTarget, e);
                            handled = true;
                        }
                    } else {
                        // The inner list can't move this way, so it is dropped for the rest of the
                        // gesture and the outer list handles it.
                        scrollTarget = null;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Forwards the end event so the inner list can finish its gesture before the state
                // is cleared.
                dispatchToTarget(scrollTarget, e);
                reset();
                startX = 0;
                startY = 0;
                break;
        }

        return handled;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                reset();
                break;
            case MotionEvent.ACTION_MOVE:
                dispatchToTarget(scrollTarget, e);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                dispatchToTarget(scrollTarget, e);
                reset();
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
