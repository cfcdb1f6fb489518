/*
 * Animates a page-load progress bar. startProgressAnimation eases the bar forward between two
 * values, and startDismissAnimation fills it to 100 while fading it out. When the fade ends, the
 * bar resets itself to empty and GONE and clears the isAnimStart flag that callers set.
 */
package com.netease.epay.sdk.base.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

public class SwebProgressBar extends ProgressBar {

    public SwebProgressBar(Context context) {
        super(context);
    }

    public SwebProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwebProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set by callers through setAnimStart and cleared only when the dismiss animation ends.
     */
    public boolean isAnimStart;

    public boolean isAnimStart() {
        return isAnimStart;
    }

    public void setAnimStart(boolean animStart) {
        isAnimStart = animStart;
    }

    /**
     * Only moves forward: when startProgress is above newProgress nothing happens, and equal
     * values animate a constant. ObjectAnimator drives the "progress" property through setProgress
     * for 1000 ms, slowing toward the end.
     */
    public void startProgressAnimation(int newProgress, int startProgress) {
        if (startProgress > newProgress) {
            return;
        }
        ObjectAnimator animator;
        animator = ObjectAnimator.ofInt(SwebProgressBar.this, "progress",
                new int[]{startProgress, newProgress});
        animator.setDuration(1000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    public void startDismissAnimation(final int progress) {
        // Fades alpha from 1 to 0 over 800 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(SwebProgressBar.this,
                "alpha",
                1.0f, 0.0f);
        anim.setDuration(800);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Progress moves from the given value to 100 by the animated fraction. For
                // example, with progress 60 the offset is 40, so at fraction 0.5 the bar shows 60
                // + 40 × 0.5 = 80.
                float fraction = animation.getAnimatedFraction();
                int offset = 100 - progress;
                SwebProgressBar.this.setProgress(
                        (int) (progress + offset * fraction));
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Resetting to 0 and GONE leaves the bar empty and hidden for the next load.
                SwebProgressBar.this.setProgress(0);
                SwebProgressBar.this.setVisibility(GONE);
                SwebProgressBar.this.setAnimStart(false);
            }
        });
        anim.start();
    }

}
