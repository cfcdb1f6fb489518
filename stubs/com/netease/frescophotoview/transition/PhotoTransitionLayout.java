// Stand-in for the maker's Fresco photo view library (com.netease.frescophotoview.transition): a frame whose content
// grows from a rectangle on screen (the thumbnail it was opened from) to its own bounds, reported to its listener as state 0.
package com.netease.frescophotoview.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.transition.TransitionListener;

/**
 * startEnterTransition waits one message so the layout has its bounds. It then scales the layout
 * from a top-left pivot and moves it from the thumbnail rectangle to its own place over 300 ms,
 * reporting the fraction on each update and ending with onStateChanged at full size. A 500-wide
 * layout opened from a 100-wide thumbnail starts at scale 0.2.
 */
public class PhotoTransitionLayout extends FrameLayout {

    private static final int STATE_ENTER = 0;
    private static final long ENTER_DURATION = 300;

    private TransitionListener transitionListener;

    public PhotoTransitionLayout(Context context) {
        this(context, null);
    }

    public PhotoTransitionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoTransitionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTransitionListener(TransitionListener listener) {
        transitionListener = listener;
    }

    /** Runs once the layout has its bounds (after the pass that binds it). */
    public void startEnterTransition(final Rect from) {
        post(new Runnable() {
            @Override
            public void run() {
                enterFrom(from);
            }
        });
    }

    private void enterFrom(Rect from) {
        if (transitionListener != null) {
            transitionListener.onAnimationStart(STATE_ENTER);
        }
        if (getWidth() == 0 || getHeight() == 0 || from == null || from.isEmpty()) {
            // nothing to grow from: the page just shows
            onEnterEnd();
            return;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        final float startScaleX = from.width() / (float) getWidth();
        final float startScaleY = from.height() / (float) getHeight();
        final float startX = from.left - location[0];
        final float startY = from.top - location[1];
        setPivotX(0);
        setPivotY(0);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ENTER_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                setScaleX(startScaleX + (1 - startScaleX) * f);
                setScaleY(startScaleY + (1 - startScaleY) * f);
                setTranslationX(startX * (1 - f));
                setTranslationY(startY * (1 - f));
                if (transitionListener != null) {
                    transitionListener.onScaleChanged(STATE_ENTER, f);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onEnterEnd();
            }
        });
        animator.start();
    }

    private void onEnterEnd() {
        setScaleX(1);
        setScaleY(1);
        setTranslationX(0);
        setTranslationY(0);
        if (transitionListener != null) {
            transitionListener.onStateChanged(STATE_ENTER);
        }
    }
}
