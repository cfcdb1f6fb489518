/*
 * Reads and writes long and string values in the private preferences file "yd_share_data". Missing
 * keys read as -1 for longs and as the empty string for strings, so a stored -1 or "" cannot be
 * told apart from an absent key.
 */
package netlogin;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefUtils {

    public static long getPrefLong(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("yd_share_data", Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, -1);
    }

    /**
     * apply updates the in-memory value at once and writes it to disk in the background.
     */
    public static void putPrefLong(Context context, String key, long value) {
        context.getSharedPreferences("yd_share_data", Context.MODE_PRIVATE)
                .edit().putLong(key, value).apply();
    }
    public static void putPrefString(Context context, String key, String value) {
        context.getSharedPreferences("yd_share_data", Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }

    public static String getPrefString(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("yd_share_data", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key,"");
    }
}
