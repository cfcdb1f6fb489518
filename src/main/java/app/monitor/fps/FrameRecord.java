/*
 * Plain holder for a timestamp, a frame count and their activity.
 */
package app.monitor.fps;

import android.app.Activity;

public class FrameRecord {
    public long timeNanos;
    public int frameCount;
    public Activity activity;
}
