/*
 * Provides a HashMap restricted to String keys. A non-String key in a standard Map call counts as
 * a miss: get and remove return null, getOrDefault returns the default, and containsKey and
 * two-argument remove return false. Each standard override forwards to a public named helper. The
 * helper reaches the HashMap implementation through super. putSafely is the checked write path: it
 * rejects null keys and values, then stores the pair.
 */
package com.netease.talnolor.common.extension;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 字符串 key 和任意非空 value 的映射。
 */
public final class KeyToValueMap extends HashMap<String, Object> {
    @Override
    public final Set<Map.Entry<String, Object>> entrySet() {
        return entries();
    }

    @Override
    public final Object get(Object key) {
        if (key instanceof String) {
            return getValue((String) key);
        } else {
            return null;
        }
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (key instanceof String) {
            return getOrDefaultValue((String) key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    @Override
    public final Set<String> keySet() {
        return keys();
    }

    @Override
    public final Object remove(Object key) {
        if (key instanceof String) {
            return removeKey((String) key);
        } else {
            return null;
        }
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // A null value never matches, so this returns false and leaves the map unchanged.
        if (key instanceof String && value != null) {
            return removeEntry((String) key, value);
        } else {
            return false;
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        if (key instanceof String) {
            return hasKey((String) key);
        } else {
            return false;
        }
    }

    @Override
    public final int size() {
        return count();
    }

    @Override
    public final Collection<Object> values() {
        return valueList();
    }

    public boolean hasKey(String key) {
        // These helpers call super rather than the overrides above, because those overrides call
        // these helpers; calling containsKey here would recurse without end.
        return super.containsKey(key);
    }

    public Object getValue(String key) {
        return super.get(key);
    }

    public Object getOrDefaultValue(String key, Object defaultValue) {
        return super.getOrDefault(key, defaultValue);
    }

    public Set<Map.Entry<String, Object>> entries() {
        return super.entrySet();
    }

    public Set<String> keys() {
        return super.keySet();
    }

    public int count() {
        return super.size();
    }

    public Collection<Object> valueList() {
        return super.values();
    }

    public Object removeKey(String key) {
        return super.remove(key);
    }

    public boolean removeEntry(String key, Object value) {
        return super.remove(key, value);
    }

    public final void putSafely(String key, Object value) {
        // The null checks sit outside the try, so a null key or value throws to the caller, while
        // any exception raised by put itself is discarded.
        Intrinsics.checkNotNullParameter(key, "$this$to");
        Intrinsics.checkNotNullParameter(value, "value");
        // key 和 value 不为空，写入时的异常直接忽略
        try {
            put(key, value);
        } catch (Exception ignore) {
        }
    }
}
