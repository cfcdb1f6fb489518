/*
 * Acts as a Choreographer frame callback while an activity is resumed and reposts itself on each
 * frame, so every frame's time is compared with the previous one. The first frame after a resume
 * only marks the start of the one-second window. Later frames compute cost and dropped frames,
 * count toward the window and report to the listener. Pausing removes the callback, and doFrame
 * stops reposting once the resumed activity has been collected.
 */
package app.perf.fps;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Choreographer;

import java.lang.ref.WeakReference;

/**
 * Frame monitor: while an activity is resumed, every frame's time is measured with Choreographer;
 * each frame is reported with the frames it dropped (a frame is 16 ms) and the average fps of the
 * last full second.
 */
public class AlbeNix implements Choreographer.FrameCallback, Application.ActivityLifecycleCallbacks {
    public static final long FRAME_MS = 16;
    public static final AlbeNix INSTANCE = new AlbeNix();

    public FpsListener listener;
    public WeakReference<Activity> resumedActivity;
    public long lastFrameNanos;
    public long secondStartNanos;
    public int framesInSecond;
    public long avgFps = 60;

    public static AlbeNix getInstance() {
        return INSTANCE;
    }

    public void setListener(FpsListener listener) {
        this.listener = listener;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        Activity activity = resumedActivity != null ? resumedActivity.get() : null;
        if (activity == null) {
            return;
        }
        if (lastFrameNanos > 0) {
            // Nanoseconds to whole ms. For example, 50 ms between frames gives 50/16 = 3, minus
            // the frame itself, so 2 dropped; anything under 32 ms gives 0.
            long cost = (frameTimeNanos - lastFrameNanos) / 1000000;
            long droppedFrames = Math.max(0, cost / FRAME_MS - 1);
            framesInSecond++;
            if (frameTimeNanos - secondStartNanos >= 1000000000L) {
                // Frames counted since the window began, capped at 60. Until the first full
                // second, the previous avgFps, 60 at start, is reported.
                avgFps = Math.min(60, framesInSecond);
                framesInSecond = 0;
                secondStartNanos = frameTimeNanos;
            }
            if (listener != null) {
                listener.onFpsUpdate(activity, cost, droppedFrames, false, avgFps);
            }
        } else {
            secondStartNanos = frameTimeNanos;
        }
        lastFrameNanos = frameTimeNanos;
        // Reposts itself for the next frame, because a posted frame callback runs only once.
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = new WeakReference<>(activity);
        // Reset so the first frame after a resume does not count the paused time as one long
        // frame.
        lastFrameNanos = 0;
        framesInSecond = 0;
        // Removed before posting, so two resumes without a pause between them do not leave two
        // callbacks running.
        Choreographer.getInstance().removeFrameCallback(this);
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedActivity = null;
        Choreographer.getInstance().removeFrameCallback(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
