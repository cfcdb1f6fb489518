/*
 * Reads and writes int values in one private SharedPreferences file named by
 * SHARED_PREFS_TEST_TOOL. Writes go through putIntPref and reads through getStatisticPrefs, both
 * resolving the file via getPrefs.
 */
package app.statistic;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

public class StatisticPrefs {

    private static final String SHARED_PREFS_TEST_TOOL = "shared_prefs_statistic_tool";

    /**
     * 获取测试工具记录信息存储 库
     */
    public static SharedPreferences getStatisticPrefs(Context context) {
        return getPrefs(context, SHARED_PREFS_TEST_TOOL);
    }

    /**
     * 保存数据
     */
    public static void saveStatisticInt(Context context, String key, int value) {
        putIntPref(context, SHARED_PREFS_TEST_TOOL, key, value);
    }

    /**
     * 获取数据
     */
    public static int getStatisticInt(Context context, String key, int defaultVal) {
        // Returns defaultVal when the key has never been saved.
        return getStatisticPrefs(context).getInt(key, defaultVal);
    }


    /**
     * 缓存集合
     */
    @Nullable
    public static SharedPreferences getPrefs(Context context, String key) {
        return context.getSharedPreferences(key, android.content.Context.MODE_PRIVATE);
    }

    public static void putIntPref(Context context, String key, String valueKey, Integer value) {
        // apply updates the in-memory prefs at once and writes to disk asynchronously; a null
        // Integer throws NullPointerException when unboxed.
        getPrefs(context, key).edit().putInt(valueKey, value).apply();
    }
}
