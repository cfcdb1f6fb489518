/*
 * Animates a window's alpha from start to end over 300 ms and dims what lies behind while it runs.
 * Each frame writes the value into the window attributes, and the dim flag is cleared when the
 * animation ends or is cancelled. Build it, then call start.
 */
package popup3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.Window;
import android.view.WindowManager;

public class WindowAlphaAnimator {

    public ValueAnimator alphaAnimator;

    public Window window;


    public WindowAlphaAnimator(Window window, float start, float end) {
        this.window = window;
        // Start and end are the alpha bounds; for example, 1 to 0.5 fades to half opacity.
        alphaAnimator = ValueAnimator.ofFloat(start, end);//阴影动画
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float alpha = (float) animator.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the dim flag that setWindowAlpha adds on every frame, for both normal end
                // and cancel.
                WindowAlphaAnimator.this.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                WindowAlphaAnimator.this.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
        alphaAnimator.setDuration(300L);
    }

    public final void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        // The dim flag is re-added on every frame, so it stays set until one of the end listeners
        // clears it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    public void start() {
        alphaAnimator.start();
    }
}
