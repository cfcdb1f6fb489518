/*
 * Drives resource preloading and eviction from XCacheModel maps keyed by resource. prefetchAll
 * preloads every entry. syncCaches compares an incoming map with a cache map: it removes from the
 * full resource cache what the cache map lacks, reloads entries whose version differs, and
 * preloads keys found only in the cache map.
 */
package app.xcache;

import android.util.Log;

import com.netease.yanxuan.xcache.caches.YXWebCaches;
import com.netease.yanxuan.xcache.http.XCacheModel;

import java.util.Map;

import app.context.AppContextHolder;
import app.settings.XCacheSettings;
import app.util3.CollectionUtils;
import xcache.loader.ResourceLoader;

public class XCacheSync {
    public static void prefetchAll(Map<String, XCacheModel> newConfigMap) {
        if (!CollectionUtils.isMapEmpty(newConfigMap)) {
            for (Map.Entry<String, XCacheModel> newParamEntry : newConfigMap.entrySet()) {
                XCacheModel newModel = newParamEntry.getValue();
                // Each entry's download and md5 go to ResourceLoader.preload with the last flag
                // set to true.
                ResourceLoader.getInstance()
                        .preload(AppContextHolder.getContext(), newModel.download, newModel.md5, true);
            }
        }
    }

    /**
     * 让已缓存的资源与cacheConfigMap保持一致：移除其中没有的资源，重新加载版本变化的资源，加载新增的资源
     */
    public static void syncCaches(Map<String, XCacheModel> newConfigMap, Map<String, XCacheModel> cacheConfigMap) {
        if (!CollectionUtils.isMapEmpty(newConfigMap)) {
            for (Map.Entry<String, XCacheModel> newParamEntry : newConfigMap.entrySet()) {
                XCacheModel newModel = newParamEntry.getValue();
                XCacheModel cacheModel = cacheConfigMap.get(newParamEntry.getKey());
                if (newModel == null) {
                    continue;
                }

                // A key that is in newConfigMap but absent from cacheConfigMap has its resource
                // removed from the full resource cache.
                if (cacheModel == null) {
                    if (XCacheSettings.debug) {
                        Log.i("Harlan", "修改资源: remove " + newModel.download);
                    }
                    YXWebCaches.getInstance().getFullResourceCache().remove(newModel.download);
                } else if (!newModel.version.equals(cacheModel.version)) {
                    if (XCacheSettings.debug) {
                        Log.i("Harlan", "修改资源: change " + newModel.download);
                    }
                    YXWebCaches.getInstance().getFullResourceCache().remove(newModel.download);
                    ResourceLoader.getInstance()
                            .preload(AppContextHolder.getContext(), cacheModel.download, cacheModel.md5, false);
                }
            }
        }

        // 2. 新增缓存
        if (!CollectionUtils.isMapEmpty(cacheConfigMap)) {
            for (Map.Entry<String, XCacheModel> cacheParamEntry : cacheConfigMap.entrySet()) {
                XCacheModel cacheModel = cacheParamEntry.getValue();
                // Keys already handled in the first pass are skipped, so only keys whose
                // newConfigMap value is missing or null are preloaded here, with the flag set to
                // true.
                if (!CollectionUtils.isMapEmpty(newConfigMap) &&
                        newConfigMap.get(cacheParamEntry.getKey()) != null) {
                    continue;
                }
                if (cacheModel == null) {
                    continue;
                }
                if (XCacheSettings.debug) {
                    Log.i("Harlan", "修改资源: add " + cacheModel.download);
                }
                ResourceLoader.getInstance()
                        .preload(AppContextHolder.getContext(), cacheModel.download, cacheModel.md5, true);
            }
        }
        
    }
}
