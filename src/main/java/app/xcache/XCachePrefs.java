/*
 * Reads and writes long values in a named preference store through MmkvStore, using the context
 * from AppContextHolder. The XCache helpers fix the store name to "XCache".
 */
package app.xcache;

import app.context.AppContextHolder;
import app.prefs.MmkvStore;

public class XCachePrefs {

    private final static String X_CACHE = "XCache";

    public static long getXCacheLong(String key, long defValue) {
        return getLongPref(X_CACHE, key, defValue);
    }

    public static boolean putXCacheLong(String key, long val) {
        return putLongPref(X_CACHE, key, val);
    }


    // 一下都是封装方法
    public static long getLongPref(String preName, String key, long defValue) {
        return MmkvStore.getLong(AppContextHolder.getContext(), preName, key, defValue);
    }

    public static boolean putLongPref(String preName, String key, long val) {
        return MmkvStore.putLong(AppContextHolder.getContext(), preName, key, val);
    }
}
