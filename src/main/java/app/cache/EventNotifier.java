/*
 * Routes named events to listeners that are keyed by event name and then by producer name, with a
 * read-write lock guarding the map. Listeners are added through register or registerListener and
 * looked up through notifyEvent or dispatchEvent. Reads can overlap one another, while
 * registrations run one at a time.
 */
package app.cache;

import android.view.View;

import java.util.HashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;


public class EventNotifier {

    /**
     * Producer key that register and notifyEvent use, so those two calls pair up with each other.
     */
    private final String PRODUCER_ALL = "PRODUCER_ALL";
    /**
     * Maps event name to a map from producer name to listener, so each pair holds at most one
     * listener.
     */
    public HashMap<String, HashMap<String, events.EventNotifier>> listenerMap;
    public final ReadWriteLock mLock = new ReentrantReadWriteLock();

    public EventNotifier() {
        listenerMap = new HashMap<>();
    }

    public void register(String event, events.EventNotifier listener) {
        registerListener(event, PRODUCER_ALL, listener);
    }

    /**
     * Registering again for the same event and producer replaces the earlier listener instead of
     * adding a second one.
     */
    public final void registerListener(String event, String producerName, events.EventNotifier listener) {
        mLock.writeLock().lock();
        HashMap<String, events.EventNotifier> listeners = listenerMap.get(event);
        if (listeners == null) {
            listeners = new HashMap<>();
        }

        listeners.put(producerName, listener);
        listenerMap.put(event, listeners);
        mLock.writeLock().unlock();
    }

    public void notifyEvent(String event, String content, View target, int position, Object... extraParams) {
        dispatchEvent(event, PRODUCER_ALL, content, target, position, extraParams);
    }

    /**
     * Nothing happens when the event or producer has no listener. The listener runs while the read
     * lock is held, so a registration made from inside it would wait on the write lock.
     */
    public void dispatchEvent(String event, String producerName, String content, View target, int position, Object... extraParams) {
        mLock.readLock().lock();
        try {
            HashMap<String, events.EventNotifier> listeners = listenerMap.get(event);
            if (listeners != null) {
                events.EventNotifier listener = listeners.get(producerName);
                if (listener != null) {
                    listener.onEventNotify(content, target, position, extraParams);
                }
            }
        } finally {
            mLock.readLock().unlock();
        }
    }
}
