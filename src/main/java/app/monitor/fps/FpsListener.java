/*
 * Callbacks for a frame count over a start-end span and for an activity becoming visible.
 */
package app.monitor.fps;

import android.app.Activity;

public interface FpsListener {
    void onFrameReport(Activity activity, long start, long end, boolean complete, long frames);

    void onActivityVisible(Activity activity);
}
