/*
 * Caches one list of locate server addresses per network, in memory and in an optional
 * LocateCacheStore. Entries are keyed by the id NetworkIdGenerator produces for the current
 * network. As in LocateResultCache, the memory map is loaded from the store on first use and all
 * public methods are synchronized. With no generator, or a null id, get returns null and put and
 * remove do nothing.
 */
package com.netease.mail.android.wzp.locate;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocateServerCache {
    private final Map<String, List<InetSocketAddress>> memoryStore =
            new HashMap<String, List<InetSocketAddress>>();
    private final LocateCacheStore store;
    private final NetworkIdGenerator networkIdGenerator;
    private boolean isStoreInit;

    public LocateServerCache(
            NetworkIdGenerator networkIdGenerator, LocateCacheStore store
    ) {
        this.networkIdGenerator = networkIdGenerator;
        this.store = store;
    }

    private void checkStoreInit() {
        if (!isStoreInit) {
            if (null != store) {
                memoryStore.putAll(store.getAll());
            }
            isStoreInit = true;
        }
    }

    /**
     * Called on each access, so the key follows whatever id the generator gives at that moment.
     */
    private String generateNetworkId() {
        return null != networkIdGenerator ? networkIdGenerator.generate() : null;
    }

    public synchronized void clear() {
        memoryStore.clear();
        // Unlike the other methods this does not load the store first; it deletes each key the
        // store reports.
        Map<String, List<InetSocketAddress>> storeMap = null != store ? store.getAll() : null;
        if (null == storeMap) {
            return;
        }
        for (Map.Entry<String, List<InetSocketAddress>> entry : storeMap.entrySet()) {
            store.remove(entry.getKey());
        }
    }

    public synchronized List<InetSocketAddress> get() {
        checkStoreInit();
        // An empty memory map returns null without asking the generator for an id.
        if (memoryStore.size() > 0) {
            String key = generateNetworkId();
            if (null != key) {
                List<InetSocketAddress> list = memoryStore.get(key);
                return list;
            }
        }
        return null;
    }

    public synchronized void put(List<InetSocketAddress> address) {
        checkStoreInit();
        String key = generateNetworkId();
        if (null != key) {
            memoryStore.put(key, address);
            if (null != store) {
                store.put(key, address);
            }
        }
    }

    public synchronized void remove() {
        checkStoreInit();
        if (memoryStore.size() > 0) {
            String key = generateNetworkId();
            if (null != key) {
                memoryStore.remove(key);
                if (null != store) {
                    store.remove(key);
                }
            }
        }
    }
}
