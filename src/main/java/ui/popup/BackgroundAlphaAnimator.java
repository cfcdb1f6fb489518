/*
 * Fades a window's alpha between two values over 300 ms, setting the dim-behind flag on every
 * frame and clearing it when the animation ends or is cancelled. The constructor wires both
 * listeners and the duration, and start runs it, so each fade needs a new instance.
 */
package ui.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.Window;
import android.view.WindowManager;

public class BackgroundAlphaAnimator {
    public Window window;
    public ValueAnimator animator;

    public BackgroundAlphaAnimator(Window window, float from, float to) {
        this.window = window;
        animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame's interpolated value goes straight into the window attributes, e.g. a
                // fade from 1f to 0.5f hands over values falling from 1 toward 0.5.
                float value = (float) animation.getAnimatedValue();
                setWindowAlpha(value);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the flag is cleared; the alpha reached by the last frame stays on the
                // window.
                BackgroundAlphaAnimator.this.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                BackgroundAlphaAnimator.this.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }

        });
        animator.setDuration(300);

    }

    /**
     * Reads the current attributes, changes alpha and writes them back; the new value does not
     * take effect until setAttributes is called.
     */
    public final void setWindowAlpha(float alpha) {

        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    public void start() {
        animator.start();
    }
}
