/*
 * Holds one value in memory, starting at the given default; get and set only read and replace that
 * field and write to no store.
 */
package app.prefs;

import java.util.concurrent.Executors;

public class ValueHolder<T> {
    public T value;
    public T defaultValue;

    static {
        Executors.newSingleThreadExecutor();
    }

    public ValueHolder(String key, T defaultValue, Class clazz) {
        this(key, defaultValue, clazz, false);
    }

    public ValueHolder(String key, T defaultValue, final Class clazz, boolean encrypted) {
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }


    public T get() {
        return value;
    }

    public void set(T o) {
        this.value = o;
    }
}
