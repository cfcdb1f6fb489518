/*
 * Adds a background-coloured panel sized to the height left below a screen-width square, plus a
 * screen-sized view that eats touches, then fades the panel out and removes both views. The
 * constructor adds both views to content_view at once. fadeOutAndRemove later takes them down and
 * clears the fields.
 */
package app.goods.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qiyukf.unicorn.R;

import app.util3.ResourceUtil;
import app.util3.ScreenUtil;

public class MaskOverlay {
    public ViewGroup parentView;
    public View backgroundView;
    public View touchBlocker;

    public MaskOverlay(Activity activity) {
        backgroundView = new View(activity);
        backgroundView.setBackgroundColor(ResourceUtil.getColor3(R.color.yx_background));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtil.getScreenWidth(),
                ScreenUtil.getMetricsScreenHeight() - ScreenUtil.getScreenWidth() - ScreenUtil.getStatusBarHeight());
        params.gravity = Gravity.BOTTOM;
        parentView = activity.findViewById(R.id.content_view);
        parentView.addView(backgroundView, params);
        touchBlocker = new View(activity);
        touchBlocker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        parentView.addView(touchBlocker, new ViewGroup.LayoutParams(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight()));
    }

    public void fadeOutAndRemove() {
        if (backgroundView == null) {
            return;
        }
        ObjectAnimator alpha = ObjectAnimator.ofFloat(backgroundView, "alpha", 1.0f, 0.0f);
        // The touch blocker stays in place for the whole 500 ms fade, so input is held until the
        // end callback removes it.
        alpha.setDuration(500);
        alpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (parentView == null) {
                    return;
                }
                if (backgroundView != null) {
                    parentView.removeView(backgroundView);
                }
                if (touchBlocker != null) {
                    parentView.removeView(touchBlocker);
                }
                // Clearing the fields makes a later call return at the null check instead of
                // animating a detached view.
                touchBlocker = null;
                backgroundView = null;
                parentView = null;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        alpha.start();
    }
}
