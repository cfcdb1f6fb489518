/*
 * A static facade over named MMKV stores, with instances cached by name in a shared map. Each
 * getter and setter obtains its store through getMMKV with readyWrite true, so the first access to
 * a name creates a multi-process instance. An empty store name yields no instance: getters then
 * return the given default, putters and removers return false, and containsKey returns false.
 */
package app.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MmkvStore {

    /**
     * Instances keyed by store name; filled only by getMMKV.
     */
    public static Map<String, MMKV> instances = Collections.synchronizedMap(new HashMap<String, MMKV>());

    /**
     * With readyWrite false, only an instance that already exists is returned, which may be null;
     * an empty name always gives null.
     */
    public static MMKV getMMKV(Context context, String name, boolean readyWrite) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        // Holding the lock across both the get and the put stops two threads from each creating an
        // instance for the same name, which synchronizedMap alone would not prevent.
        synchronized (instances) {
            MMKV mmkv = instances.get(name);
            if (mmkv == null && readyWrite) {
                // MULTI_PROCESS_MODE lets several processes of the app share this store.
                mmkv = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE);
                instances.put(name, mmkv);
            }

            return mmkv;
        }
    }

    public static int getInt(Context context, String storeName, String key, int defaultValue) {
        MMKV store = getMMKV(context, storeName, true);
        return store != null ? store.getInt(key, defaultValue) : defaultValue;
    }

    public static boolean putInt(Context context, String storeName, String key, int value) {
        MMKV store = getMMKV(context, storeName, true);
        // True means a store was found and the put was issued; it does not report whether the
        // write itself succeeded.
        if (store != null) {
            store.putInt(key, value);
            return true;
        }
        return false;
    }

    public static boolean putLong(Context context, String storeName, String key, long value) {
        MMKV store = getMMKV(context, storeName, true);
        if (store != null) {
            store.putLong(key, value).apply();
            return true;
        }
        return false;
    }

    public static long getLong(Context context, String storeName, String key, long defaultValue) {
        MMKV store = getMMKV(context, storeName, true);
        return store != null ? store.getLong(key, defaultValue) : defaultValue;
    }

    public static String getString(Context context, String storeName, String key, String defaultValue) {
        MMKV store = getMMKV(context, storeName, true);
        return store != null ? store.getString(key, defaultValue) : defaultValue;
    }

    public static boolean putString(Context context, String storeName, String key, String value) {
        MMKV store = getMMKV(context, storeName, true);
        if (store != null) {
            store.putString(key, value).apply();
            return true;
        }
        return false;
    }

    public static boolean getBoolean(Context context, String storeName, String key, boolean defaultValue) {
        MMKV store = getMMKV(context, storeName, true);
        return store != null ? store.getBoolean(key, defaultValue) : defaultValue;
    }

    public static boolean putBoolean(Context context, String storeName, String key, boolean value) {
        MMKV store = getMMKV(context, storeName, true);
        if (store != null) {
            store.putBoolean(key, value).apply();
            return true;
        }
        return false;
    }

    public static boolean containsKey(Context context, String storeName, String key) {
        MMKV store = getMMKV(context, storeName, true);
        // False both for a missing key and for an empty store name.
        return store != null && store.contains(key);
    }

    public static boolean clearPrefs(Context context, String storeName) {
        MMKV store = getMMKV(context, storeName, true);
        if (store != null) {
            // Clears every key in this named store only; other stores are untouched.
            store.clear().apply();
            return true;
        }
        return false;
    }

    public static boolean removeKey(Context context, String storeName, String key) {
        MMKV store = getMMKV(context, storeName, true);
        if (store != null) {
            store.remove(key).apply();
            return true;
        }
        return false;
    }
}
