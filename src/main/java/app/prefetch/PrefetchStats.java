/*
 * Reports prefetch timing and hit-ratio metrics to the listener registered on the
 * H5PrefetchManager singleton. Each metric goes out as an event name plus string maps. Every
 * method looks up the listener first and returns quietly when none is set, so nothing is buffered
 * for a listener registered later. Cost values outside a range are dropped, not clamped.
 */
package app.prefetch;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import prefetch.H5PrefetchManager;
import prefetch.PrefetchListener;

public class PrefetchStats {

    /**
     * 记录接口的真实请求耗时
     *
     * @param cost
     */
    public static void recordPrefetchCost(int cost) {
        // The listener is looked up on every call, so one registered after startup is picked up by
        // the next report.
        PrefetchListener prefetchListener = H5PrefetchManager.getInstance().getListener();
        if (prefetchListener == null) {
            return;
        }
        String eventName = "prefetchCost";
        // Only costs from 0 to 1000 inclusive are sent. For example, 1500 or -1 is silently
        // dropped, and the categories map is passed as null.
        if (cost <= 1000 && cost >= 0) {
            Map<String, String> props = new HashMap<>();
            props.put("cost", String.valueOf(cost));
            prefetchListener.onPrefetch(eventName, null, props);
        }
    }

    /**
     * 记录接口的真实请求耗时
     *
     * @param cost
     * @param api
     */
    public static void recordPrefetchCostWithApi(int cost, String api) {
        PrefetchListener prefetchListener = H5PrefetchManager.getInstance().getListener();
        if (prefetchListener == null) {
            return;
        }
        String eventName = "prefetchCost";
        // This method accepts a wider range, 0 to 10000, so a cost of 1500 is sent here but not by
        // recordPrefetchCost. The api goes in the categories map, apart from the numeric props.
        if (cost <= 10000 && cost >= 0) {
            Map<String, String> props = new HashMap<>();
            Map<String, String> cats = new HashMap<>();
            props.put("cost", String.valueOf(cost));
            cats.put("api", api);
            prefetchListener.onPrefetch(eventName, cats, props);
        }
    }

    /**
     * 记录预拉取的命中率
     *
     * @param url
     * @param api             接口
     * @param visitPageCount  访问过的页面个数
     * @param processPrefetch 预拉取正在执行但是尚未使用的个数
     * @param hitPrefetch     预拉取成功命中的个数
     * @param failPrefetch    预拉取失败的个数
     */
    public static void recordHitRatio(String url, String api, int visitPageCount, int processPrefetch, int hitPrefetch, int failPrefetch) {
        PrefetchListener prefetchListener = H5PrefetchManager.getInstance().getListener();
        if (prefetchListener == null) {
            return;
        }
        String eventName = "prefetchHitRatio";
        if (H5PrefetchManager.DEBUG) {
            Log.i("H5Prefetch", "recordToApm: hit is " + hitPrefetch);
        }
        // All six values are sent together under "prefetchHitRatio" with null categories. The
        // counts are turned into strings, and url or api are stored as given, even if null.
        Map<String, String> props = new HashMap<>();
        props.put("url", url);
        props.put("api", api);
        props.put("visit", String.valueOf(visitPageCount));
        props.put("processing", String.valueOf(processPrefetch));
        props.put("hit", String.valueOf(hitPrefetch));
        props.put("fail", String.valueOf(failPrefetch));

        prefetchListener.onPrefetch(eventName, null, props);
    }
}
