/*
 * Flags repeat clicks by keeping the last accepted click's view id and time in static state that
 * all callers share.
 */
package app.aspect.core;

import android.view.View;

public class ClickThrottle {
    public static int lastViewId;
    public static long lastClickTime;

    public static boolean isFastClick(View view, long interval) {


        int id = 0;
        if (view != null) {
            id = view.getId();
        }
        long curTime = System.currentTimeMillis();

        // A null view matches any id. A rejected click leaves the state unchanged, so with
        // interval 1000 from a click at 5000 every same-id click is rejected until 6000.
        if ((Math.abs(curTime - lastClickTime)<interval) && (view == null || id == lastViewId)){
            return true;
        }

        lastClickTime = curTime;
        lastViewId = id;
        return false;
    }
}
