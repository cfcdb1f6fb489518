/*
 * Callback interface taking a URL plus header and parameter maps.
 */
package prefetch;

import java.util.Map;

public interface PrefetchListener {
    void onPrefetch(String url, Map<String, String> headerParams, Map<String, String> params);
}
