/*
 * Writes debug and error logs under one tag, only while the static enabled flag is set, with
 * events logged as their JSON text.
 */
package sdk.common;

import android.util.Log;

import com.netease.libs.collector.model.YXSEvent;

public class StatLogger {
    /**
     * Public and mutable; it starts off, so nothing is logged until a caller sets it.
     */
    public static boolean enabled = false;

    private static final String TAG = "YXStatistics";

    public static void logEvent(YXSEvent event) {
        if (!enabled) {
            return;
        }
        Log.d(TAG, JsonUtils.toJsonString(event.toJSONObject()));
    }

    public static void logMessage(String message) {
        if (!enabled) {
            return;
        }
        Log.d(TAG, message);
    }

    public static void logError(Throwable tr) {
        if (!enabled) {
            return;
        }
        Log.e(TAG, "", tr);
    }

}
