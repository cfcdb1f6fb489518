/*
 * Flattens multi-valued header maps to their first values and tests whether two URLs share a
 * prefix.
 */
package app.xcache;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util3.CollectionUtils;

public class HeaderUtils {

    public static Map<String, String> flattenHeaders(Map<String, List<String>> headers) {
        Map<String, String> result = new HashMap<String, String>();
        if (headers == null) {
            return result;
        }

        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            String key = entry.getKey();
            // Only the first value of each header is kept, and headers whose first value is empty
            // or absent are dropped.
            String val = CollectionUtils.firstOrNull(entry.getValue());
            if (!TextUtils.isEmpty(val)) {
                result.put(key, val);
            }
        }

        return result;
    }


    public static boolean isPrefixMatch(String url, String urlPattern) {
        // Either string may be the prefix: "a/b" matches the pattern "a/b/c", and the reverse also
        // matches.
        return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(urlPattern) &&
                (url.startsWith(urlPattern) || urlPattern.startsWith(url));
    }
}
