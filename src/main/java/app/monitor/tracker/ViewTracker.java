/*
 * Operations ActivityTracker implements: apply the skin to all tracked activities, route a created
 * view to its activity, forget all entries, set a filter.
 */
package app.monitor.tracker;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import app.monitor.filter.ActivityFilter;

/**
 * 视图追踪器
 */
public interface ViewTracker {

    void dispatchAll();

    void dispatchViewEvent(@NonNull Activity activity, @NonNull View view, String name, int theme);

    void clear();

    void setFilter(ActivityFilter filter);

}
