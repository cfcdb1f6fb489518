/*
 * Debug logging controlled by the static enabled flag, which TangramInitializer sets from the
 * build type. Debug messages and event messages use separate tags.
 */
package app.tangram.support;

import android.util.Log;

/**
 * 日志，仅在 enabled 为 true 时输出
 */
public class TangramLog {
    public static boolean enabled = false;
    private static final String TAG = "YXTangram";
    private static final String ETag = "YXTangram_event";

    public static void logDebug(String text) {
        if (enabled) {
            Log.d(TAG, text);
        }
    }

    public static void logEvent(String text) {
        if (enabled) {
            Log.d(ETag, text);
        }
    }

}
