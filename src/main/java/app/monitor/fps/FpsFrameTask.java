/*
 * Base for runnable frame-tracking tasks that hold their activity weakly and start inactive.
 */
package app.monitor.fps;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class FpsFrameTask implements Runnable {
    public WeakReference<Activity> activityRef;
    public boolean active;

    public FpsFrameTask(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
        this.active = false;
    }
}
