/*
 * Holds objects through weak references, keyed either by runtime class or by a string name, in
 * concurrent maps. Entries do not keep their objects alive, so a lookup can find nothing after a
 * collection.
 */
package app.cache;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public class WeakObjectCache {
    public ConcurrentHashMap<Class, WeakReference> classCache;
    public ConcurrentHashMap<String, WeakReference> nameCache;

    public WeakObjectCache() {
        classCache = new ConcurrentHashMap<>();
        nameCache = new ConcurrentHashMap<>();
    }

    /**
     * Returns null when the name is absent or its object has been collected.
     */
    public Object getByName(String name) {
        Object result = null;

        WeakReference reference = nameCache.get(name);
        if (reference != null && reference.get() != null) {
            result = reference.get();
        }

        return result;
    }

    /**
     * An entry whose object has been collected is removed and null is returned. An absent class
     * also yields null, and otherwise the reference itself is returned.
     */
    public <T> WeakReference<T> getByClass(Class<T> clazz) {
        WeakReference reference = classCache.get(clazz);
        if (reference != null && reference.get() == null) {
            classCache.remove(clazz);
            return null;
        }

        return classCache.get(clazz);
    }

    public <T> void put(T data) {
        // The key is the exact runtime class, so a later object of the same class replaces this
        // one.
        classCache.put(data.getClass(), new WeakReference(data));
    }

    public void putByName(String name, Object data) {
        nameCache.put(name, new WeakReference(data));
    }
}
