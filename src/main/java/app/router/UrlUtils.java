/*
 * URL helpers for the router. They extract the link a route should open, wrap outside web links in
 * a locate page, merge query parameters, and read the target URL the router stored on an Intent.
 * wrapWithLocateUrl relies on extractWebUrl, which inspects only URLs that map to a routed page
 * with a target class.
 */
package app.router;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.util.UrlUtil;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.Router;

import java.util.HashMap;
import java.util.Map;

public class UrlUtils {
    private static final String KEY_YXURL = "yxurl";
    private static final String KEY_URL = "url";
    private static final String KEY_SUBJECT_URL = "subjecturl";
    private static final String PROTOCOL_HTTP = "http";
    private static final String PROTOCOL_HTTPS = "https";
    /**
     * Prefix of the locate page; the target URL is appended to it percent-encoded.
     */
    private static final String H5_HOST_LOCATE = "https://app.shop.example/locate?targetUrl=";

    /**
     * 处理落地页url
     * 非自有域名的落地页url包装为locate页面
     */
    public static String wrapWithLocateUrl(String sourceUrl) {
        String targetUrl = extractWebUrl(sourceUrl);
        if (null == targetUrl) {
            return sourceUrl;
        }
        Uri sourceUrlUri = Uri.parse(sourceUrl);
        String subjectUrl = sourceUrlUri.getQueryParameter(KEY_SUBJECT_URL);
        boolean hasSubjectUrl = !TextUtils.isEmpty(subjectUrl);
        String targetUrlDomain = Uri.parse(targetUrl).getHost();
        // Hosts that end in the app's own domain suffix are returned untouched.
        boolean isCommonDomain = targetUrlDomain.endsWith(".shop.example");
        if (isCommonDomain) {
            return sourceUrl;
        }
        // Replaces the same parameter extractWebUrl read, since both prefer a non-empty subjecturl
        // over url. Uri.encode turns the target's colon and slashes into %3A and %2F before the
        // target is appended to the prefix.
        sourceUrl = hasSubjectUrl
                ? UrlUtil.replaceQueryParam(sourceUrl, KEY_SUBJECT_URL, H5_HOST_LOCATE + Uri.encode(targetUrl))
                : UrlUtil.replaceQueryParam(sourceUrl, KEY_URL, H5_HOST_LOCATE + Uri.encode(targetUrl));
        return sourceUrl;
    }

    /**
     * 从url中提取出真正需要跳转的链接
     */
    public static String extractTargetUrl(String sourceUrl) {
        if (TextUtils.isEmpty(sourceUrl)) {
            return null;
        }
        Uri uri = Uri.parse(sourceUrl);
        // A web URL yields only its yxurl parameter, and only when the router accepts that value;
        // this prefix test is case-sensitive. A URL in the app's own scheme is returned whole, and
        // anything else gives null.
        if (sourceUrl.startsWith("http://") || sourceUrl.startsWith("https://")) {
            String yxUrl = uri.getQueryParameter(KEY_YXURL);
            if (Router.isValidUrl(yxUrl)) {
                return yxUrl;
            }
        } else if (TextUtils.equals(uri.getScheme(), "talnolor")) {
            return sourceUrl;
        }
        return null;
    }

    /**
     * 合并查询参数：
     * 依次放入headerParamMap、原url的查询参数、queryParamMap，后放入的覆盖先放入的，
     * 再用appendQueryParameter逐一设置
     *
     * @param uri
     * @param headerParamMap
     * @param queryParamMap
     */
    public static Uri.Builder mergeQueryParams(Uri uri, Map<String, String> headerParamMap, Map<String, String> queryParamMap) {
        if (uri == null) {
            return null;
        }
        // Later puts win. For example, a header map {a=1, b=1}, a URL query b=2&c=2 and a query
        // map {c=3} merge to a=1, b=2, c=3.
        Map<String, String> newQueryParamMap = new HashMap<>();
        if (headerParamMap != null) {
            newQueryParamMap.putAll(headerParamMap);
        }
        // Asking an opaque URI for its parameter names throws, so only hierarchical URIs add their
        // query here.
        if (!uri.isOpaque()) {
            for (String key : uri.getQueryParameterNames()) {
                // getQueryParameter返回的使用了Uri.decode解码过的
                newQueryParamMap.put(key, uri.getQueryParameter(key));
            }
        }
        if (queryParamMap != null) {
            newQueryParamMap.putAll(queryParamMap);
        }
        Uri.Builder builder = uri.buildUpon();
        // The old query is dropped and rebuilt from the map. Because the map is a HashMap, the
        // order of parameters in the result is not fixed, and appendQueryParameter encodes each
        // value again.
        builder.clearQuery();
        for (Map.Entry entry : newQueryParamMap.entrySet()) {
            builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        return builder;
    }

    /**
     * intent提取路由内部url
     */
    public static Uri getRouterTargetUrl(Intent intent) {
        if (intent == null) {
            return null;
        }
        // Reads the Uri the router stored under this key; the result is null when the extra is
        // absent.
        Uri targetUrl = intent.getParcelableExtra("HTROUTER_TARGET_URL_KEY");
        return targetUrl;
    }


    /**
     * 从url中提取subjecturl字段（没有时取url字段）, 并且必须符合http协议
     */
    public static String extractWebUrl(String sourceUrl) {
        PageRouter serviceRouter = Router.findRoute(sourceUrl);
        //不存在对应路由处理那么不解析url的url参数
        if (serviceRouter == null || serviceRouter.getTargetClass() == null) {
            return null;
        }
        Uri uri = Uri.parse(sourceUrl);
        // 尝试从url中获取落地url
        String subjectUrl = uri.getQueryParameter(KEY_SUBJECT_URL);
        if (TextUtils.isEmpty(subjectUrl)) {
            subjectUrl = uri.getQueryParameter(KEY_URL);
        }
        if (TextUtils.isEmpty(subjectUrl)) {
            return null;
        }
        Uri targetUri = Uri.parse(subjectUrl);
        // Scheme matching here ignores case, unlike the prefix test in extractTargetUrl.
        if (PROTOCOL_HTTP.equalsIgnoreCase(targetUri.getScheme())
                || PROTOCOL_HTTPS.equalsIgnoreCase(targetUri.getScheme())) {
            return subjectUrl;
        }
        return null;
    }

}
