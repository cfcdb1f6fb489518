/*
 * Builds a per-call key from a URL and its parameters: the last path segment with any ".json"
 * suffix removed, a dash, then a hash of the parameters' text plus the current time.
 */
package app.charles.intercept;

import com.netease.libs.yxsecurity.encrypt.CryptoUtil;

import java.util.HashMap;
import java.util.Map;

public class CacheKeyUtil {

    public static final Map<String, String> defaultParams = new HashMap<>();

    public static String buildCacheKey(String url, Map<String, String> params) {
        if (url != null) {
            int idx = url.lastIndexOf("/");
            if (idx != -1) {
                url = url.substring(idx + 1, url.length());
            }
            if (url.endsWith(".json")) {
                url = url.substring(0, url.length() - 5);
            }
        }
        if (params == null) {
            params = defaultParams;
        }
        StringBuilder builder = new StringBuilder(32);
        builder.append(url)
                .append("-")
                .append(CryptoUtil.getInstance().md5String(params.toString() + System.currentTimeMillis()));

        return builder.toString();
    }

}
