/*
 * Predicate deciding which activities ActivityTracker builds managers for and dispatches to.
 */
package app.monitor.filter;

import android.app.Activity;

/**
 * Activity 签证官
 */
public interface ActivityFilter {

    boolean shouldTrack(Activity activity);
}
