package app.perf.fps;

import android.app.Activity;

/**
 * AlbeNix's frame report for the activity on screen.
 */
public interface FpsListener {
    void onFpsUpdate(Activity activity, long cost, long droppedFrames, boolean isScrolling, long avgFps);
}
