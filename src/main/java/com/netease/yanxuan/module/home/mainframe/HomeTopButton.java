/*
 * Slides a floating button in and out by animating its bottom margin between a visible value and a
 * negative one the size of the button, which pushes it below the parent's bottom edge.
 * visibilityState records the requested state immediately. Showing sets VISIBLE before the slide
 * starts, while hiding makes the view INVISIBLE only when its animation ends or is cancelled.
 */
package com.netease.yanxuan.module.home.mainframe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.floatbutton.FloatButton;

import app.util.ResourceUtil;

public class HomeTopButton extends FloatButton {
    /**
     * A negative margin equal to the button size moves the whole button past the bottom edge.
     */
    public int hiddenMarginBottom = -ResourceUtil.getDimensionPixelSize2(R.dimen.floatbtn_size);
    public int shownMarginBottom = ResourceUtil.getDimensionPixelSize2(R.dimen.size_11dp);
    public ValueAnimator hideAnimator;
    public ValueAnimator showAnimator;
    /**
     * Starts from the view's visibility at construction; setVisibleAnimated ignores a request that
     * matches it.
     */
    public int visibilityState = getVisibility();

    public HomeTopButton(Context context) {
        super(context);
    }

    /**
     * Any margin passed in is replaced by the hidden margin, so the button stays off-screen until
     * it is shown with animation.
     */
    @Override
    public void setBottomMargin(int bottom) {
        // always use the hidden margin, ignoring the given value
        setMarginBottom(hiddenMarginBottom);
    }

    private int getMarginBottom() {
        return ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin;
    }

    private void setMarginBottom(int bottom) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        lp.bottomMargin = bottom;
        setLayoutParams(lp);
    }

    @Override
    public synchronized void setVisibleAnimated(boolean visible) {
        if (visible) {
            if (visibilityState != View.VISIBLE) {
                // Cancelling a running hide fires its cancel listener, which sets INVISIBLE; doing
                // this before setVisibility(VISIBLE) keeps the view visible. The show animation
                // then starts from the margin the hide had reached.
                if (hideAnimator != null && hideAnimator.isRunning()) {
                    hideAnimator.cancel();
                    hideAnimator = null;
                }

                visibilityState = View.VISIBLE;
                setVisibility(View.VISIBLE);

                showAnimator = createMarginAnimator(getMarginBottom(), shownMarginBottom, View.VISIBLE);
                if (showAnimator != null) {
                    showAnimator.start();
                }
            }
        } else {
            if (visibilityState != View.INVISIBLE) {
                if (showAnimator != null && showAnimator.isRunning()) {
                    showAnimator.cancel();
                    showAnimator = null;
                }

                visibilityState = View.INVISIBLE;
                hideAnimator = createMarginAnimator(getMarginBottom(), hiddenMarginBottom, View.INVISIBLE);
                if (hideAnimator != null) {
                    hideAnimator.start();
                }
            }
        }
    }

    /**
     * Returns null when the margins are equal, so the caller starts nothing and, when hiding,
     * leaves the visibility as it is. Otherwise it writes the margin on each frame for 200 ms and
     * applies sortVisibility on both end and cancel.
     */
    public final ValueAnimator createMarginAnimator(int fromMargin, int toMargin, final int sortVisibility) {
        if (fromMargin == toMargin) {
            return null;
        }
        ValueAnimator result = ValueAnimator.ofInt(fromMargin, toMargin);
        result.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curMargin = (int) animation.getAnimatedValue();
                setMarginBottom(curMargin);
            }
        });
        result.setDuration(200);
        result.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                setVisibility(sortVisibility);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(sortVisibility);
            }
        });
        return result;
    }
}
