/*
 * Holds one preference entry in memory: its key, value type, the value it started with and its
 * current value. getValue and setValue only read and write currentValue, and persistent is
 * recorded here but not acted on.
 */
package app.setting;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrefValue<T> {

    public static ExecutorService executor = Executors.newSingleThreadExecutor();

    public String key;
    public int version = 0;
    public boolean persistent; //是否是持久化方式

    public PrefValue(String key, T value, Class type) {
        this(key, value, type, false);
    }

    public PrefValue(String key, T value, Class type, boolean persistent) {
        this.key = key;
        this.initialValue = value;
        this.currentValue = initialValue;
        this.valueType = type;
        this.persistent = persistent;
    }

    // 初始值
    public T initialValue;
    // 当前值
    public T currentValue;
    // 值类型
    public Class valueType;

    public T getValue() {
        return currentValue;
    }

    public void setValue(T value) {
        this.currentValue = value;
    }

}
