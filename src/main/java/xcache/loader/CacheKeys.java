/*
 * Derives cache keys by MD5-hashing a URL, adding fixed suffixes to keep the two header keys apart
 * from the resource key; an empty or null URL maps to one fixed key.
 */
package xcache.loader;

import android.text.TextUtils;

import app.xcache.Md5Utils2;

public class CacheKeys {
    public static String resHeaderKey(String url) {
        return Md5Utils2.md5String(url + "___res_header");
    }

    public static String otherHeaderKey(String url) {
        return Md5Utils2.md5String(url + "___other_header");
    }

    public static String cacheKey(String url) {
        return TextUtils.isEmpty(url) ? "EMPTY" : Md5Utils2.md5String(url);
    }
}
