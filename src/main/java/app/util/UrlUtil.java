package app.util;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UrlUtil {
    /**
     * 向 URL 中添加一组参数
     * @return 如果 params 为空，或 url 为空，均会返回 ""
     */
    public static String appendQueryParams(String url, Map<String, String> params) {
        if (CollectionUtils.isMapEmpty(params) || TextUtils.isEmpty(url)) {
            return "";
        }

        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Appends without removing existing keys, so "?a=1" plus a=2 gives "?a=1&a=2"; the
            // builder encodes keys and values.
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }

        return builder.build().toString();
    }

    /**
     * 向 URL 中添加一个参数
     * @return 如果 key 或 value 为 null，返回原 url；如果 url 为空，返回 ""
     */
    public static String appendQueryParam(String url, String key, String value) {
        if (key == null || value == null) {
            // The url is returned untouched on this path, so a null or empty url stays as it was
            // instead of becoming "".
            return url;
        }

        Map<String, String> params = new HashMap<>();
        params.put(key, value);

        return appendQueryParams(url, params);
    }

    /**
     * 判断两个 URL 是否相等，并忽略指定的部分
     * @param ignoreQueue 是否忽略 fragment
     * @param ignoreQueueValue 是否忽略 query
     * @return 如果 url1 与 url2 其中一个为空，则 false
     */
    public static boolean isUrlEqual(String url1, String url2, boolean ignoreQueue, boolean ignoreQueueValue) {
        if (TextUtils.isEmpty(url1) || TextUtils.isEmpty(url2)) {
            return false;
        }

        // With neither flag set the URLs must match as exact strings, with no parsing.
        if (!ignoreQueue && !ignoreQueueValue) {
            return TextUtils.equals(url1, url2);
        }

        Uri parsedUri1 = Uri.parse(url1);
        Uri parsedUri2 = Uri.parse(url2);
        Uri.Builder builder1 = parsedUri1.buildUpon();
        Uri.Builder builder2 = parsedUri2.buildUpon();
        if (ignoreQueue) {
            // Both sides get the same empty fragment, so differing fragments no longer affect the
            // result.
            builder1 = builder1.fragment("");
            builder2 = builder2.fragment("");
        }
        if (ignoreQueueValue) {
            // All query parameters are dropped from both, so URLs differing only in their query
            // compare equal.
            builder1.clearQuery();
            builder2.clearQuery();
        }
        Uri uri1 = builder1.build();
        Uri uri2 = builder2.build();

        // Compared as rebuilt strings, so differences in case or encoding still make them unequal.
        return TextUtils.equals(uri1.toString(), uri2.toString());
    }

    /**
     * 清除所有以 _android 结尾的 query 参数
     * @return 如果原 uri 为空，则返回 null
     */
    @Nullable
    public static Uri removeAndroidQueryParams(Uri uri) {
        if (uri == null) {
            return null;
        }

        Set<String> keys = uri.getQueryParameterNames();
        // Despite its name, this map holds the parameters to keep.
        HashMap<String, List<String>> removeAndroidParams = new HashMap<>();

        // Iterate over all parameters and remove any that end with _android
        for (String key : keys) {
            // The suffix match is case-sensitive; e.g. "?a=1&b_android=2" keeps only a=1.
            if (!key.endsWith("_android")) {
                removeAndroidParams.put(key, uri.getQueryParameters(key));
            }
        }


        // Derive a new Uri
        Uri.Builder builder = uri.buildUpon();
        builder.clearQuery();
        // Rebuilt from a HashMap, so surviving keys may change order; repeated values of one key
        // stay together in their original order.
        for (Map.Entry<String, List<String>> entry : removeAndroidParams.entrySet()) {
            String key = entry.getKey();
            for (String value : entry.getValue()) {
                builder.appendQueryParameter(key, value);
            }
        }
        return builder.build();
    }

    /**
     * 从 uri 中删除 queryParams 中列出的参数
     * @param queryParams 需要被删除的参数名
     * @return 如果原 uri 为空，则返回 null；如果 Set 为空，则返回原 uri
     */
    @Nullable
    public static Uri removeQueryParams(Uri uri, Set<String> queryParams) {
        if (uri == null) {
            return null;
        } else if (queryParams == null) {
            // Only null returns the uri as is; an empty set still rebuilds it, which may reorder
            // parameters.
            return uri;
        }

        Set<String> keys = uri.getQueryParameterNames();
        HashMap<String, List<String>> newParams = new HashMap<>();

        // Iterate over all parameters and remove any contained in queryParams
        for (String key : keys) {
            if (!queryParams.contains(key)) {
                newParams.put(key, uri.getQueryParameters(key));
            }
        }

        // Derive a new Uri
        Uri.Builder builder = uri.buildUpon();
        builder.clearQuery();
        for (Map.Entry<String, List<String>> entry : newParams.entrySet()) {
            String key = entry.getKey();
            for (String value : entry.getValue()) {
                builder.appendQueryParameter(key, value);
            }
        }
        return builder.build();
    }

    /**
     * 获取 URL 的 host，会去掉 www.
     * @return 如果原 url 为空，则返回 ""
     */
    public static String getUrlHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        Uri uri = Uri.parse(url);

        String host = uri.getHost();

        if (host == null) {
            return "";
        } else if (host.startsWith("www.")) {
            // 去掉 www. 部分
            return host.substring(4);
        } else {
            return host;
        }
    }

    /**
     * 获取 URL 参数中的指定 key-value
     * @return 如果 key 为空，则返回 ""
     */
    public static String getQueryParam(String url, String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }

        Uri uri = Uri.parse(url);

        // Returns null, not "", when the key is absent; the value comes back decoded.
        return uri.getQueryParameter(key);
    }

    /**
     * 判断url是否网页url，即是否为以http(s)开头，并且path的第一段为'a'
     */
    public static boolean isWebHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (!("http".equalsIgnoreCase(scheme) || ("https".equalsIgnoreCase(scheme)))) {
            return false;
        }

        String firstPath = CollectionUtils.firstOrNull(uri.getPathSegments());
        return TextUtils.equals("a", firstPath);
    }

    public static String replaceQueryParam(String url, String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);

        // Delegates to replaceQueryParams, so an empty url gives "".
        return replaceQueryParams(url, params);
    }

    public static String replaceQueryParams(String url, Map<String, String> params) {
        if (CollectionUtils.isMapEmpty(params) || TextUtils.isEmpty(url)) {
            return "";
        }

        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();

        // Get all query params and add to new map
        Set<String> keys = uri.getQueryParameterNames();
        HashMap<String, List<String>> replaceParams = new HashMap<>();

        for (String key : keys) {
            replaceParams.put(key, uri.getQueryParameters(key));
        }

        // Replace params with new values
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();

            List<String> values = new ArrayList<>();
            values.add(entry.getValue());

            // A replaced key keeps only its one new value, dropping all earlier repeats; other
            // keys keep every value.
            replaceParams.put(key, values);
        }

        // Derive a new Uri
        builder.clearQuery();
        for (Map.Entry<String, List<String>> entry : replaceParams.entrySet()) {
            String key = entry.getKey();
            for (String value : entry.getValue()) {
                builder.appendQueryParameter(key, value);
            }
        }

        // Parameter order follows HashMap iteration, not the order in the original url.
        return builder.build().toString();
    }

}
