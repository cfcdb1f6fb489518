package app.perf.time;

import android.app.Activity;

public interface TimeListener {
    /** time ms from the activity's creation to its first resume. */
    void onActivityTime(Activity activity, long time);

    /** cost ms from the process start to the first activity's resume. */
    void onColdLaunch(long cost, String process);
}
