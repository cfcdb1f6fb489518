/*
 * Writes debug and event messages to logcat under two separate tags, and only while the static
 * enabled flag is true.
 */
package tangram.util;

import android.util.Log;

public class TangramDebugLog {
    public static boolean enabled = false;

    public static void logDebug(String s) {
        if (enabled) {
            Log.d("YXTangram", s);
        }
    }


    public static void logEvent(String s) {
        if (enabled) {
            Log.d("YXTangram_event", s);
        }
    }
}
