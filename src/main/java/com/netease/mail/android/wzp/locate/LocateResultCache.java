/*
 * Caches locate results in memory, keyed by user, app id and service id, and mirrors them into an
 * optional LocateCacheStore. Each result key has a companion key holding the single locate server
 * that produced the result. The memory map is filled from the store on the first get, put, remove
 * or getLocateKeys call. Every public method is synchronized, so memoryStore needs no other lock.
 */
package com.netease.mail.android.wzp.locate;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocateResultCache {
    /**
     * Example: the result key "bob:3:7" pairs with "bob:3:7:locateServerKeyId".
     */
    private static final String LOCATE_SERVER_KEY_END = ":locateServerKeyId";
    private final Map<String, List<InetSocketAddress>> memoryStore =
            new HashMap<String, List<InetSocketAddress>>();
    private final LocateCacheStore store;
    /**
     * False until the store has been copied into memory once; clear does not reset it.
     */
    private boolean isStoreInit;

    public LocateResultCache(LocateCacheStore store) {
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

    private String generateCacheId(String user, int appId, int serviceId) {
        // A null user becomes the empty string and other users are trimmed, so user " bob ", app 3
        // and service 7 give "bob:3:7".
        user = null == user ? "" : user.trim();
        return user + ":" + appId + ":" + serviceId;
    }

    public synchronized void clear() {
        // Store entries are removed one by one from the map getAll returns.
        memoryStore.clear();
        if (null != store) {
            Map<String, List<InetSocketAddress>> storeMap = store.getAll();
            if (null == storeMap) {
                return;
            }
            for (Map.Entry<String, List<InetSocketAddress>> entry : storeMap.entrySet()) {
                store.remove(entry.getKey());
            }
        }
    }

    public synchronized AddressUnit get(String user, int appId, int serviceId) {
        checkStoreInit();
        if (memoryStore.size() > 0) {
            String key = generateCacheId(user, appId, serviceId);
            List<InetSocketAddress> list = memoryStore.get(key);
            List<InetSocketAddress> locateServers = memoryStore.get(locateServerId(key));
            // Only the address list decides the hit; the locate server is optional.
            if (list != null) {
                // 即使 locateServers 没有地址，也需要把正确的地址返回。
                return new AddressUnit(
                        key,
                        list,
                        locateServers == null || locateServers.isEmpty() ? null : locateServers.get(0)
                );
            }
        }
        return null;
    }

    public static class LocateKey {
        public final String user;
        public final int appId;
        public final int serviceId;

        public LocateKey(String user, int appId, int serviceId) {
            this.user = user;
            this.appId = appId;
            this.serviceId = serviceId;
        }
    }

    public synchronized List<LocateKey> getLocateKeys() {
        checkStoreInit();
        List<LocateKey> list = new ArrayList<LocateKey>(memoryStore.size());

        for (String k: memoryStore.keySet()) {
            // 所有以 LOCATE_SERVER_KEY_END 结尾的为 locateServer 存储的 key
            if (k.endsWith(LOCATE_SERVER_KEY_END) || k.endsWith("_locate")) {
                continue;
            }
            String[] keys = k.split(":");
            // Splits on ':' into user, app id and service id, so "bob:3:7" gives user "bob", 3 and
            // 7, and ":3:7" gives an empty user.
            list.add(new LocateKey(keys[0], Integer.valueOf(keys[1]), Integer.valueOf(keys[2])));
        }

        return list;
    }

    public synchronized AddressUnit put(
            String user, int appId, int serviceId,
            List<InetSocketAddress> address,
            InetSocketAddress locateServerAddress) {
        checkStoreInit();
        String key = generateCacheId(user, appId, serviceId);
        memoryStore.put(key, address);
        if (null != store) {
            store.put(key, address);
        }

        String locateServerKey = locateServerId(key);
        // A null locate server writes nothing, leaving any earlier locate-server entry for this
        // key in place.
        if (null != locateServerAddress) {
            List<InetSocketAddress> lal = new ArrayList<InetSocketAddress>();
            lal.add(locateServerAddress);

            memoryStore.put(locateServerKey, lal);

            if (null != store) {
                store.put(locateServerKey, lal);
            }
        }
        return new AddressUnit(key, address, locateServerAddress);
    }

    /**
     * Takes a full key as built by generateCacheId and drops the result and its locate-server
     * entry from memory and the store; when memory is empty the store is left untouched.
     */
    public synchronized void remove(String key) {
        checkStoreInit();
        if (memoryStore.size() > 0) {
            memoryStore.remove(key);
            if (null != store) {
                store.remove(key);
            }
            String locateServerKey = locateServerId(key);
            memoryStore.remove(locateServerKey);
            if (null != store) {
                store.remove(locateServerKey);
            }
        }
    }

    private String locateServerId(String key) {
        return key + LOCATE_SERVER_KEY_END;
    }
}
