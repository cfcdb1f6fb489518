package playback;

import android.util.Log;

/**
 * Debug log of the video player.
 */
public class LogHelper {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
