/*
 * Callback that reports a named event on a view, with a type and extra arguments, and returns a
 * boolean.
 */
package events;

import android.view.View;

public interface EventNotifier {
    boolean onEventNotify(String eventName, View view, int type, Object... args);
}
