/*
 * Reads and writes URL query strings through android.net.Uri. It can copy parameters from one URL
 * onto another, collect them into a map, or append a single token parameter. When there is nothing
 * to add, the input URL is returned unchanged.
 */
package app.prefetch;

import android.net.Uri;
import android.text.TextUtils;

import app.util3.CollectionUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Url Query字段操作工具类
 */
public class UrlQueryUtils {

    /**
     * 把 sourceUrl 中的 query 参数追加到 url 上
     */
    public static String appendQueryParams(String url, String sourceUrl) {
        Uri sourceUri = Uri.parse(sourceUrl);
        // For a repeated name, getQueryParameter returns only the first value. So copying from
        // "?a=1&a=2" appends just a=1.
        Set<String> queryParameterNames = sourceUri.getQueryParameterNames();
        if (CollectionUtils.isEmpty(queryParameterNames)) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (String name : queryParameterNames) {
            // Entries with no name, as in "?=x", are skipped rather than appended.
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            String value = sourceUri.getQueryParameter(name);
            // A parameter with no value, such as "?flag", becomes "flag=" on the target URL.
            if (value == null) {
                value = "";
            }
            // appendQueryParameter adds rather than replaces, so a name already on url ends up
            // there twice.
            builder.appendQueryParameter(name, value);
        }
        return builder.build().toString();
    }

    /**
     * 解析 url 中的 query 参数
     */
    public static Map<String, String> getQueryParams(String url) {
        Map<String, String> params = new HashMap<>();
        Uri uri = Uri.parse(url);
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        // With no parameters, the caller gets a new empty map, not null.
        if (CollectionUtils.isEmpty(queryParameterNames)) {
            return params;
        }
        for (String name : queryParameterNames) {
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            String value = uri.getQueryParameter(name);
            if (value == null) {
                value = "";
            }
            params.put(name, value);
        }
        return params;
    }

    /**
     * 在 url 上追加 csrf token
     */
    public static String appendCsrfToken(String url, String csrfToken) {
        // A null or empty token returns url as is. Otherwise yx_csrf is appended even if the URL
        // already carries one.
        if (TextUtils.isEmpty(csrfToken)) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("yx_csrf", csrfToken).build().toString();
    }
}
