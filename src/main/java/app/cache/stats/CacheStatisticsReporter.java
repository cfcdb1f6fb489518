/*
 * Packs one URL's request count, hit count and version into a map and hands it to the reporter set
 * in XCacheSettings, logging the values in debug mode.
 */
package app.cache.stats;

import android.util.Log;

import java.util.HashMap;

import xcache.WebCacheReporter;
import xcache.XCacheSettings;

public class CacheStatisticsReporter {
    public static void report(String url, int count, int hit, String version) {
        WebCacheReporter cacheReporter = XCacheSettings.getInstance().getReporter();
        // With no reporter configured, the figures are dropped without notice.
        if (cacheReporter == null) {
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("url", url);
        map.put("count", String.valueOf(count));
        map.put("hit", String.valueOf(hit));
        map.put("version", version);

        if (XCacheSettings.debug) {
            Log.i("Morgan", "specialDefaultWebCache: url is " + url + "\ncount is " + count + "\nhit is " + hit + "\nversion is " + version);
        }

        cacheReporter.report(map);
    }
}
