/*
 * Holds weak references to objects, one per runtime class and one per name, so cached entries do
 * not keep objects alive. getByName returns null for an unknown name or a collected object.
 * getByClass also removes an entry whose object was collected. putInstance keys by obj.getClass(),
 * so a later instance of the same class replaces the earlier one.
 */
package app.tangram.support;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public class WeakObjectCache {

    public ConcurrentHashMap<Class, WeakReference> classRefs = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, WeakReference> nameRefs = new ConcurrentHashMap<>();

    public Object getByName(String name) {
        WeakReference ref = nameRefs.get(name);
        return ref != null && ref.get() != null ? ref.get() : null;
    }

    @SuppressWarnings({"unchecked", "unused"})
    public <T> WeakReference<T> getByClass(Class<T> key) {
        WeakReference ref = classRefs.get(key);
        if (ref != null && ref.get() == null) {
            classRefs.remove(key);
            return null;
        }
        return classRefs.get(key);
    }

    @SuppressWarnings("unused")
    public <T> void putInstance(T obj) {
        classRefs.put(obj.getClass(), new WeakReference<>(obj));
    }

    @SuppressWarnings("unused")
    public void putNamed(String name, Object obj) {
        nameRefs.put(name, new WeakReference<>(obj));
    }
}
