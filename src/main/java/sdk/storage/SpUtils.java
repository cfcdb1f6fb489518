/*
 * Reads and writes preferences obtained through SharedPreferencesManager, so an injected provider
 * is honoured. String values pass through StringCodec.encode on write and StringCodec.decode on
 * read, while long values are stored raw. With a null Context each method does nothing or returns
 * the default or null, and writes use apply, which commits asynchronously.
 */
package sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.network.StringCodec;
import sdk.net.dns.model.ServerRecord;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SpUtils {
    public static void putString(Context context, String name, String key, String value) {
        if (context != null) {
            String encoded = StringCodec.encode(value);
            SharedPreferences.Editor edit = SharedPreferencesManager.getPreferences(context, name).edit();
            edit.putString(key, encoded);
            edit.apply();
        }
    }

    public static String getString(Context context, String name, String key) {
        return getStringWithDefault(context, name, key, (String) null);
    }

    public static String getStringWithDefault(Context context, String name, String key, String defValue) {
        if (context != null) {
            // The default also passes through decode when the key is absent, so callers get the
            // decoded default rather than defValue itself.
            return StringCodec.decode(SharedPreferencesManager.getPreferences(context, name).getString(key, defValue));
        }
        return defValue;
    }

    public static long getLong(Context context, String name, String key, long defValue) {
        if (context != null) {
            return SharedPreferencesManager.getPreferences(context, name).getLong(key, defValue);
        }
        return defValue;
    }

    public static Map<String, String> getAll(Context context, String name) {
        if (context != null) {
            // Returns null for an empty file; otherwise each value is turned into text with
            // String.valueOf and decoded in place, so a stored long comes back as the decoded form
            // of its digits.
            Map all = SharedPreferencesManager.getPreferences(context, name).getAll();
            if (all == null || all.size() == 0) {
                return null;
            }
            Iterator<String> it = (all).keySet().iterator();
            while (it.hasNext()) {
                String next = it.next();
                (all).put(next, StringCodec.decode(String.valueOf((all).get(next))));
            }
            return (Map<String, String>) all;
        }
        return null;
    }

    public static void putLong(Context context, String name, String key, long value) {
        if (context != null) {
            SharedPreferences.Editor edit = SharedPreferencesManager.getPreferences(context, name).edit();
            edit.putLong(key, value);
            edit.apply();
        }
    }
    /**
     * A null or empty list writes nothing; records are keyed by host, so two records with one host
     * leave only the later one, and null records are skipped.
     */
    public static void putServices(Context context, String name, List<ServerRecord> list) {
        if (context == null) {
            return;
        }
        if (list == null || list.size() == 0) {
            return;
        }
        SharedPreferences.Editor edit = SharedPreferencesManager.getPreferences(context, name).edit();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ServerRecord record = list.get(i);
            if (record != null) {
                edit.putString(record.getHost(), StringCodec.encode(record.toString()));
            }
        }
        edit.apply();
    }

}
