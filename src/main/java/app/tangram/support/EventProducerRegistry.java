/*
 * Keeps event notifiers in a two-level map, first by key and then by producer name, guarded by a
 * read-write lock. Dispatches can run at the same time while registration is exclusive.
 * registerProducer and dispatch use the fixed name PRODUCER_ALL; the Key and To variants take a
 * name. Registering the same key and name again replaces the earlier notifier.
 */
package app.tangram.support;

import android.view.View;

import java.util.HashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import events.EventNotifier;

/**
 * Multi-event producers registration and dispatch
 */
public class EventProducerRegistry {

    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    public HashMap<String, HashMap<String, EventNotifier>> producers = new HashMap<String, HashMap<String, EventNotifier>>();

    public void registerProducer(String key, EventNotifier producer) {
        registerProducerKey(key, "PRODUCER_ALL", producer);
    }

    public final void registerProducerKey(String key, String producer2, EventNotifier numberProducer) {
        lock.writeLock().lock();
        // The inner map is created the first time a key is seen and put back under the key each
        // time.
        HashMap<String, EventNotifier> producer = producers.get(key);
        if (null == producer) {
            producer = new HashMap<String, EventNotifier>();
        }
        producer.put(producer2, numberProducer);
        producers.put(key, producer);
        lock.writeLock().unlock();

    }

    public void dispatch(String key, String eventId, View target, int position, Object... params) {
        dispatchTo(key, "PRODUCER_ALL", eventId, target, position, params);
    }

    public void dispatchTo(String key, String producer, String eventId, View target, int position, Object... params) {
        EventNotifier itemEventListener;
        lock.readLock().lock();
        try {
        HashMap<String, EventNotifier> producer1 = producers.get(key);
        // With no map for the key or no notifier for the name, nothing happens. The notifier runs
        // while the read lock is held. ReentrantReadWriteLock cannot upgrade a read lock to the
        // write lock, so a notifier must not register on this registry from inside onEventNotify
        // on the same thread.
        if (null != producer1 && null != (itemEventListener = producer1.get(producer))) {
            itemEventListener.onEventNotify(eventId, target, position, params);
        }

        } finally {
            lock.readLock().unlock();
        }
    }
}
