/*
 * Keeps per-URL request and hit counters in memory and pushes them out through
 * CacheStatisticsReporter on flush. recordCount, recordHit and flush all synchronize on the one
 * shared instance, so updates and flushing never overlap.
 */
package app.cache.stats;

import android.text.TextUtils;

import com.netease.yanxuan.xcache.http.XCacheStatisticModel;

import app.util3.CollectionUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 该类用于在内存中临时维护一份Map，key为url，value为对该url访问频次和命中频次
 * 调用 flush 时逐条上报并清空
 */
public class XCacheStatistics {
    public final HashMap<String, XCacheStatisticModel> mStatsMap = new HashMap<>();

    static public class InstanceHolder {
        /**
         * Class initialization creates this once, the first time InstanceHolder is touched, which
         * is the first getInstance call.
         */
        public final static XCacheStatistics INSTANCE = new XCacheStatistics();

        public static XCacheStatistics getInstance() {
            return INSTANCE;
        }
    }

    public static XCacheStatistics getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The first hit for a URL creates its model with hit 1, and later hits add 1. Version is
     * overwritten each time, with null or empty stored as "". Example: recordCount(u, "2") then
     * recordHit(u, null) leaves count 1, hit 1, version "".
     */
    public synchronized void recordHit(String url, String version) {
        XCacheStatisticModel statisticModel = null;
        if (!mStatsMap.containsKey(url)) {
            statisticModel = new XCacheStatisticModel();
            statisticModel.hit++;
            statisticModel.version = TextUtils.isEmpty(version) ? "" : version;
            mStatsMap.put(url, statisticModel);
        } else {
            statisticModel = mStatsMap.get(url);
            // A URL mapped to null is skipped instead of throwing.
            if (statisticModel == null) {
                return;
            }

            statisticModel.hit++;
            statisticModel.version = TextUtils.isEmpty(version) ? "" : version;
        }
    }

    /**
     * Works like recordHit but bumps count, so both counters share one model per URL.
     */
    public synchronized void recordCount(String url, String version) {
        XCacheStatisticModel statisticModel = null;
        if (!mStatsMap.containsKey(url)) {
            statisticModel = new XCacheStatisticModel();
            statisticModel.count++;
            statisticModel.version = TextUtils.isEmpty(version) ? "" : version;
            mStatsMap.put(url, statisticModel);
        } else {
            statisticModel = mStatsMap.get(url);
            if (statisticModel == null) {
                return;
            }

            statisticModel.count++;
            statisticModel.version = TextUtils.isEmpty(version) ? "" : version;
        }
    }

    public synchronized void flush() {
        if (CollectionUtils.isMapEmpty(mStatsMap)) {
            return;
        }

        Set<Map.Entry<String, XCacheStatisticModel>> entrySet = mStatsMap.entrySet();
        for (Map.Entry<String, XCacheStatisticModel> entry : entrySet) {
            String url = entry.getKey();
            XCacheStatisticModel m = entry.getValue();
            // Each report call runs under this lock, so record calls wait until the whole flush
            // finishes.
            CacheStatisticsReporter.report(url, m.count, m.hit, m.version);
        }

        // Cleared after the loop, because removing entries while iterating the entry set throws
        // ConcurrentModificationException. Counters restart from zero even when no reporter was
        // configured.
        mStatsMap.clear();
    }
}
