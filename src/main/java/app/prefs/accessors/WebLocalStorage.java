/*
 * Offers one process-wide string key/value store for web pages, backed by a KeyValueCache named
 * "yxwebstorage". getInstance creates it lazily with double-checked locking on a volatile field,
 * so only the first caller's Context is used. Null keys or values are logged and rejected instead
 * of stored.
 */
package app.prefs.accessors;

import android.content.Context;

import app.cache.KeyValueCache;
import app.cache.StreamUtils;
import app.util3.LogUtils2;

import java.util.Set;

public class WebLocalStorage {

    public static volatile WebLocalStorage instance;

    public KeyValueCache storage;

    public WebLocalStorage(Context context) {
        storage = new KeyValueCache(context, "yxwebstorage", 31457280, 1048576);
    }

    public static WebLocalStorage getInstance(Context context) {
        if (instance == null) {
            synchronized (WebLocalStorage.class) {
                if (instance == null) {
                    instance = new WebLocalStorage(context);
                }
            }
        }
        return instance;
    }

    public void clearStorage() {
        storage.clear();
    }

    public String getItem(String key) {
        if (key == null) {
            LogUtils2.info("YXWebLocalStorage", "getItem, key is null");
            return null;
        }
        // Reads only while StreamUtils reports the storage open; otherwise returns null as if the
        // key were absent.
        return StreamUtils.isOpen(storage) ? storage.get(key, null, String.class) : null;
    }

    public Set<String> getKeys() {
        return storage.keySet();
    }

    public boolean removeItem(String key) {
        if (key == null) {
            LogUtils2.info("YXWebLocalStorage", "removeItem, key is null");
            return false;
        }
        return storage.remove(key);
    }

    public void setItem(String key, String value) {
        if (key == null || value == null) {
            LogUtils2.info("YXWebLocalStorage", "setItem, key or value is null: " + key + "-" + value);
            return;
        }
        // When the storage is not open the value is dropped without any log or error.
        if (StreamUtils.isOpen(storage)) {
            storage.put(key, value);
            return;
        }
    }
}
