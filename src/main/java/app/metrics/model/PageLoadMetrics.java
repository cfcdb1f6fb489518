/*
 * Extends the HTTP metrics with a page-load time and a content-hijacking value, both appended to
 * the parent's map.
 */
package app.metrics.model;

import java.util.Map;

/**
 * PageLoadMetrics for http url load
 */
public class PageLoadMetrics extends HttpMetrics {

    public long pageLoad;

    public int contentHijacking;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> result = super.toMap();
        result.put("pageLoad", pageLoad);
        result.put("contentHijacking", contentHijacking);
        return result;
    }
}
