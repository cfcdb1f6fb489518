package cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands objects from one screen to the next by key (the order page's model and cart ids, the
 * ordering list's packages), in memory for the life of the process.
 */
public class PreferenceCache {

    public static final PreferenceCache INSTANCE = new PreferenceCache();

    private final Map<String, Object> values = new HashMap<>();

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }
}
