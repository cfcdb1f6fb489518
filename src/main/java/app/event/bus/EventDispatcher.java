/*
 * Keeps one shared registry that maps integer keys to data-change listeners and forwards a data
 * model and condition to them. Callers register under a key, dispatch either to one key or to all
 * listeners, and unregister by key.
 */
package app.event.bus;

import android.util.SparseArray;

public class EventDispatcher {

    public static volatile EventDispatcher instance;

    /**
     * Lazy double-checked creation: the volatile field and the second null check under the class
     * lock stop two threads from both constructing an instance.
     */
    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    public SparseArray<Object> tags;
    public SparseArray<DataChangeListener> listeners;

    public EventDispatcher() {
        tags = new SparseArray<>();
        listeners = new SparseArray<>();
    }

    public <DataModel, Condition> void dispatchAll(DataModel dataModel, Condition condition) {
        if (listeners != null) {
            final int count = listeners.size();
            // Listeners are visited in ascending key order, because SparseArray keeps its keys
            // sorted.
            for (int index = 0; index < count; index++) {
                final DataChangeListener listener = listeners.valueAt(index);
                if (listener != null) {
                    listener.onDataChanged(dataModel, condition);
                }
            }
        }
    }

    public <DataModel, Condition> void dispatch(int key, DataModel dataModel, Condition condition) {
        if (listeners != null) {
            final DataChangeListener listener = listeners.get(key);
            if (listener != null) {
                listener.onDataChanged(dataModel, condition);
            }
        }
    }

    public EventDispatcher register(int key, DataChangeListener listener) {
        // SparseArray.put replaces any listener already stored under the same key; returning this
        // lets registrations be chained.
        listeners.put(key, listener);
        return this;
    }

    public void unregister(int key, ListenerBase listener) {
        // Removal goes by key alone: the listener argument only has to be a DataChangeListener and
        // is not compared with the stored one.
        if (listener instanceof DataChangeListener) {
            listeners.remove(key);
        }
    }

}
