/*
 * Replays a subclass-built AnimatorSet on the main thread, waiting getDelay() milliseconds before
 * each run. Binding a cell calls start, which posts this Runnable once. run builds a fresh set
 * each time and, when that set ends while still started, posts itself again. Unbinding calls stop,
 * which removes pending posts, clears the flag and ends any running set.
 */
package app.tangram.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public abstract class PeriodicAnimator implements Runnable, ITangramViewLifeCycle {
    public boolean started;

    //    应该由子类实现并返回正确的动画。
    public abstract AnimatorSet createAnimator();

    public abstract int getDelay();

    public Handler handler = new Handler(Looper.getMainLooper());
    public View view;

    public AnimatorSet animatorSet;

    public PeriodicAnimator(View v) {
        this.view = v;
    }

    @Override
    public void cellInited(BaseCell cell) {
    }


    public final void start() {
        // Without this guard a second bind would post a second chain, and two loops would play at
        // once.
        if (started) return;
        handler.postDelayed(this, getDelay());
        started = true;
    }


    public void stop() {
        handler.removeCallbacks(this);
        // The flag is cleared before end() so that the end callback fired by end() sees started as
        // false and does not post again.
        started = false;
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.end();
        }
        animatorSet = null;
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        start();
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {
        stop();
    }

    @Override
    public void run() {
        animatorSet = createAnimator();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!started) return;
                handler.postDelayed(PeriodicAnimator.this, getDelay());
            }
        });
        animatorSet.start();
    }
}
