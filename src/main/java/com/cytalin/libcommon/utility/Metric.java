/*
 * Keeps a process-wide in-memory store of string metrics, grouped first by type and then by key.
 * insert overwrites a value, addAsDouble accumulates a number kept as text, reset discards
 * everything, and getDomainInfo renders one type as sorted lines. These methods are synchronized
 * on the class, so the check-then-create of a type's inner map cannot interleave between them.
 */
package com.cytalin.libcommon.utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Metric {
    public final static String TAG = "YituMetric";
    public static Map<String, Map<String, String>> caches = new ConcurrentHashMap<String, Map<String, String>>();

    public final static String VERIFY_DEBUG_INFO = "verify_debug_info";

    public synchronized static void insert(String type, String key, String value) {
        try {
            if (!caches.containsKey(type)) {
                caches.put(type, new ConcurrentHashMap<String, String>());
            }
            // A null key or value makes ConcurrentHashMap throw, and the catch only logs it, so
            // the call has no effect.
            caches.get(type).put(key, value);
        } catch (Exception e) {
            LogUtil.e(TAG, "insert error ", e);
        }
    }

    public synchronized static void addAsDouble(String type, String key, double value) {
        try {
            if (!caches.containsKey(type)) {
                caches.put(type, new ConcurrentHashMap<String, String>());
            }
            Map<String, String> typeMap = caches.get(type);
            // A missing or unparsable stored value counts as 0: stored "1.0" plus 2.5 stores
            // "3.5", and stored "abc" plus 2.5 stores "2.5".
            double original = 0;
            String originalStr = typeMap.get(key);
            if (originalStr != null) {
                try {
                    original = Double.parseDouble(originalStr);
                } catch (Exception e) {
                    LogUtil.e(TAG, "invalid double string", e);
                }
            }
            double after = original + value;
            LogUtil.i(TAG, "update " + key + " from " + original + " to " + after);
            typeMap.put(key, Double.toString(after));
        } catch (Exception e) {
            LogUtil.e(TAG, "add counter ", e);
        }
    }

    public synchronized static void reset() {
        // Swaps in a new map rather than clearing, so a reference to the old map taken earlier
        // keeps its entries.
        caches = new ConcurrentHashMap<String, Map<String, String>>();
    }

    public synchronized static String getDomainInfo(String type) {
        try {
            Map map = caches.get(type);
            if (null == map) {
                return "";
            }
            List<String> list = new ArrayList();
            Set<Entry<String, String>> set = map.entrySet();
            for (Entry<String, String> entry : set) {
                list.add(entry.getKey() + " : " + entry.getValue() + "\n");
            }
            // Sorting whole "key : value" lines orders them by key text, and each line carries its
            // own newline.
            Collections.sort(list);
            StringBuffer stringBuffer = new StringBuffer();
            for (String string : list) {
                stringBuffer.append(string);
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            LogUtil.e(TAG, "invalid debug info ", e);
        }
        return "";

    }

}
