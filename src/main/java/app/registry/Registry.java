/*
 * Global string-keyed map whose get casts the stored value to the caller's type without a check.
 */
package app.registry;

import java.util.HashMap;
import java.util.Map;

public class Registry {

    public static final Map<String, Object> entries = new HashMap<>();

    public static <T> T get(String key) {
        // A wrong type fails with ClassCastException at the caller's assignment, not here.
        return (T) entries.get(key);
    }
}
