/*
 * Builds per-URL cache keys as the MD5 of the URL plus a suffix, so headers and other response
 * info get separate keys.
 */
package app.webcache.preload;

import com.netease.libs.yxsecurity.encrypt.CryptoUtil;

public class HeaderKeys {
    // 响应头的缓存key
    public static String responseHeaderKey(String url) {
        return CryptoUtil.getInstance().md5String(url + "___res_header");
    }

    // 其他响应信息的缓存key
    public static String otherHeaderKey(String url) {
        return CryptoUtil.getInstance().md5String(url + "___other_header");
    }
}
