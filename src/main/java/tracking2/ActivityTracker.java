/*
 * Contract for routing an activity's views to a tracker, plus clear, flush and an ActivityFilter
 * choosing which activities count.
 */
package tracking2;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import app.monitor.filter.ActivityFilter;

public interface ActivityTracker {

    void trackEvent(@NonNull Activity activity, @NonNull View view, String name, int type);

    void clear();

    void flush();

    void setFilter(ActivityFilter filter);
}
