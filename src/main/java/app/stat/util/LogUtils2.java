/*
 * Debug logging helpers that write nothing unless the static enabled flag is set; events are
 * logged as their JSON form through JsonUtils.
 */
package app.stat.util;

import android.util.Log;

import com.netease.libs.collector.model.YXSEvent;

public class LogUtils2 {

    private static final String TAG = "YXStatistics";

    //Log switch, off by default
    public static boolean enabled;

    public static void logEvent(YXSEvent event) {
        if (!enabled) {
            return;
        }
        Log.d(TAG, JsonUtils.toJson(event.toJSONObject()));
    }

    public static void logMessage(String message) {
        if (!enabled) {
            return;
        }
        Log.d(TAG, message);
    }

    public static void logWithTag(String tag, String message) {
        if (!enabled) {
            return;
        }
        Log.d(tag, message);
    }

    /**
     * Logs at error level under the shared tag with an empty message, so only the throwable's
     * stack trace carries content.
     */
    public static void logError(Throwable t) {
        if (!enabled) {
            return;
        }
        Log.e(TAG, "", t);
    }
}
