/*
 * Reads and writes int values in the private shared_prefs_statistic_tool preferences file, with a
 * general helper for other file names.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

public class StatisticPrefs {
    public static int getStatisticInt(Context context, String key, int defValue) {
        return getStatisticPrefs(context).getInt(key, defValue);
    }

    public static SharedPreferences getStatisticPrefs(Context context) {
        return getPrefs(context, "shared_prefs_statistic_tool");
    }

    @Nullable
    public static SharedPreferences getPrefs(Context context, String name) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putStatisticInt(Context context, String key, int value) {
        putPrefInt(context, "shared_prefs_statistic_tool", key, value);
    }

    public static void putPrefInt(Context context, String prefFileName, String key, Integer value) {
        // apply writes asynchronously. Unboxing a null value throws NullPointerException before
        // anything is stored.
        getPrefs(context, prefFileName).edit().putInt(key, value.intValue()).apply();
    }
}
