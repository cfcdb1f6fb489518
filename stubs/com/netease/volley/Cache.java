// Stub: stands in for the maker's volley fork's response Cache (kept in memory here), written from its callers.
package com.netease.volley;

import java.util.LinkedHashMap;
import java.util.Map;

public class Cache {
    private static final int MAX_ENTRIES = 200;

    public static class Entry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long ttl;
        public long softTtl;
        public Map<String, String> responseHeaders;

        public boolean isExpired() {
            return ttl < System.currentTimeMillis();
        }
    }

    /**
     * Access order plus this override evicts the least recently used entry once there are more
     * than 200; Volley's Cache is an interface, usually backed by disk.
     */
    private final Map<String, Entry> mEntries = new LinkedHashMap<String, Entry>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Entry> eldest) {
            return size() > MAX_ENTRIES;
        }
    };

    public synchronized Entry get(String key) {
        return mEntries.get(key);
    }

    public synchronized void put(String key, Entry entry) {
        if (key != null && entry != null) {
            mEntries.put(key, entry);
        }
    }

    public synchronized void remove(String key) {
        mEntries.remove(key);
    }
}
