/*
 * A LinearLayout that slides itself up by the height of a chosen child (the hide view) when the
 * user drags upward, and back down when the user drags downward. setHideView records the child's
 * starting top margin and, once the child is measured, makes this layout taller by the child's
 * height. dispatchTouchEvent looks at every touch before normal dispatch. Once a drag passes the
 * paging touch slop, animateSlide animates translationY between 0 and minus the child height over
 * 400 ms and reports each frame to the registered HideListeners. Whether the layout counts as
 * hidden comes only from translationY being negative.
 */
package com.netease.yanxuan.module.category.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：滑动时自动隐藏/显示指定视图的布局
 */
public class AutoHideLayout extends LinearLayout {
    private List<HideListener> listeners = new ArrayList<>();
    private View hideView;
    /**
     * Top margin at the time setHideView was called; touches are handled only while the current
     * margin lies between 0 and this value.
     */
    private int hideViewInitialMarginTop;
    /**
     * Raw screen Y of the last reference point of a drag, moved forward each time a slide is
     * triggered and set to 0 on ACTION_UP.
     */
    private int lastTouchY = 0;
    /**
     * Density-scaled paging slop that a vertical drag must exceed before a slide starts.
     */
    private final int touchSlop;

    public AutoHideLayout(Context context) {
        this(context, null);
    }

    public AutoHideLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoHideLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledPagingTouchSlop();
    }

    /**
     * Non-margin params are wrapped in new MarginLayoutParams, whose margins start at 0, so the
     * top margin then reads as 0.
     */
    private ViewGroup.MarginLayoutParams toMarginLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return layoutParams instanceof ViewGroup.MarginLayoutParams ?
            (ViewGroup.MarginLayoutParams) layoutParams :
            new ViewGroup.MarginLayoutParams(layoutParams);
    }

    /**
     * Returns 0 before the hide view is measured or when no hide view is set.
     */
    public int getViewHeight() {
        return hideView != null ? hideView.getMeasuredHeight() : 0;
    }

    private int getHideViewMarginTop() {
        ViewGroup.MarginLayoutParams marginLayoutParams = hideView != null ? toMarginLayoutParams(hideView.getLayoutParams()) : null;
        int marginTop = marginLayoutParams == null ? 0 : marginLayoutParams.topMargin;
        return marginTop;
    }

    public void setHideView(final View view) {
        this.hideView = view;
        this.hideViewInitialMarginTop = getHideViewMarginTop();
        // The listener keeps running on each layout pass until the hide view has a non-zero
        // height, then removes itself, but still applies the height on that last pass.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int viewHeight = getViewHeight();
                if (viewHeight > 0) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                int height = getMeasuredHeight();//当前控件实际高度
                if (height == 0) {
                    return;
                }
                ViewGroup.LayoutParams lp = getLayoutParams();
                // Example: this layout measures 1000 and the hide view 120, so the height becomes
                // 1120. The check skips setLayoutParams when the value is already there.
                int finalHeight = height + viewHeight;
                if (lp.height == finalHeight) {//高度未变时不再设置
                    return;
                }
                lp.height = finalHeight;
                setLayoutParams(lp);
            }
        });
    }

    public void animateSlide(final boolean hide) {
        // Returns at once when the layout is already hidden and hide is true, or already showing
        // (translation >= 0) and hide is false.
        if (isInState(hide)){
            return;
        }

        // Starts from the current translation, so a slide that reverses part way through continues
        // from where the layout is.
        ObjectAnimator translation = ObjectAnimator.ofFloat(this, TRANSLATION_Y,
                        getTranslationY(),
                        hide
                        ? -getViewHeight()
                        : 0);
        translation.setDuration(400);
        translation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float translationY = (float) animation.getAnimatedValue();
                for (HideListener listener : listeners) {
                    // Each frame passes the direction and the current translation cut to int.
                    listener.onTranslationChanged(hide, (int) translationY);
                }
            }
        });

        translation.start();
    }

    private boolean isInState(boolean hide) {
        return hide == isHidden();
    }

    /**
     * Any negative translation counts as hidden, including a layout that is partly slid.
     */
    private boolean isHidden() {
        return getTranslationY() < 0f;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before super, so the layout sees events that child views go on to consume, and it
        // never consumes them itself.
        handleTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    private synchronized void handleTouch(MotionEvent ev) {
        int marginTop = getHideViewMarginTop();
        //仅在隐藏视图的上边距处于初始范围内时处理
        if (marginTop < 0 || marginTop > hideViewInitialMarginTop) {
            return;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final int deltaY = (int) ev.getRawY();
                // Example: lastTouchY 500, new raw Y 470, slop 16. The difference of 30 is greater
                // than 16, so animateSlide(true) hides the layout and 470 becomes the new
                // reference.
                boolean showIsUp = lastTouchY > deltaY;
                if (Math.abs(lastTouchY - deltaY) > touchSlop) {
                    animateSlide(showIsUp);
                    lastTouchY = deltaY;
                }
                break;
            case MotionEvent.ACTION_UP:
                lastTouchY = 0;
                break;
            default:
                break;
        }
    }

    public void addListener(HideListener listener) {
        // Null listeners are ignored; listeners are called in the order they were added.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public interface HideListener {
        void onTranslationChanged(boolean hide, int translationY);
    }
}
