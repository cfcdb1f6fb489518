/*
 * Contract for a cache of socket-address lists keyed by cache id, supporting bulk read, replace
 * and removal.
 */
package com.netease.mail.android.wzp.locate;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;

public interface LocateCacheStore {
    public Map<String, List<InetSocketAddress>> getAll();
    public void put(String cacheId, List<InetSocketAddress> addresses);
    public void remove(String cacheId);
}
