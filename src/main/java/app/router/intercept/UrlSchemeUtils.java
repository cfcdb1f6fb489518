/*
 * Static helpers around the router's URL schemes. resolveWebUrl finds the http or https page that
 * a web-view route carries in its subjecturl or url parameter. wrapWithLocateUrl uses that page to
 * send targets outside the checked host suffix through a locate page. The other methods merge
 * query parameters, read the target URI stored in an Intent, and register the route tables,
 * handlers, hooks and login interceptor.
 */
package app.router.intercept;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.netease.yanxuan.module.base.webview.YXRefreshWebViewActionBarActivity;
import com.netease.yanxuan.module.subject.SubjectActivity;

import app.route.table.RouteRegistry;
import app.userconfig.ServerEnvironment;
import app.util3.UrlUtils;
import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.Router;
import router.SchemeRouter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UrlSchemeUtils {

    public static String wrapWithLocateUrl(String originalScheme) {
        // A null target means the scheme is not a web-view route carrying an http(s) page, so it
        // is returned untouched.
        String targetUrl = UrlSchemeUtils.resolveWebUrl(originalScheme);
        if (targetUrl == null) {
            return originalScheme;
        }
        String locatedSceme;
        Uri uri = Uri.parse(originalScheme);
        // subjecturl is tested before url, the same order resolveWebUrlFor reads them in, so the
        // replacement lands in the parameter the target came from.
        boolean fromSubject = !TextUtils.isEmpty(uri.getQueryParameter("subjecturl"));
        String host = android.net.Uri.parse(targetUrl).getHost();
        if (host.endsWith(".vendor.example")) {
            locatedSceme = originalScheme;
        } else {
            String yxHost = "https://app.vendor.example/";
            // The target is percent-encoded so that its own query string stays inside the single
            // targetUrl parameter of the locate page.
            String locateUrl = yxHost + "locate?targetUrl=" + Uri.encode(targetUrl);
            locatedSceme = fromSubject
                    ? UrlUtils.replaceQueryParam(originalScheme, "subjecturl", locateUrl)
                    : UrlUtils.replaceQueryParam(originalScheme, "url", locateUrl);
        }
        return locatedSceme;
    }

    /**
     * For an http or https link, returns its yxurl parameter if Router accepts it. A "talnolor"
     * scheme is returned as is; anything else gives null.
     */
    public static String extractYxUrl(String scheme) {
        if (TextUtils.isEmpty(scheme)) {
            return null;
        }
        Uri uri = Uri.parse(scheme);
        if (scheme.startsWith("http://") || scheme.startsWith("https://")) {
            String yxurl = uri.getQueryParameter("yxurl");
            if (Router.isValidUrl(yxurl)) {
                return yxurl;
            }
        } else if (TextUtils.equals(uri.getScheme(), "talnolor")) {
            return scheme;
        }
        return null;
    }

    /**
     * Merge order sets precedence: values from params are overwritten by the URI's own query,
     * which is overwritten by keepParams. For example params {a=1,b=2}, query a=9 and keepParams
     * {b=5} give a=9 and b=5. An opaque URI such as mailto:x has no readable query, so only the
     * two maps count. Being a HashMap, the result does not keep parameter order, and a repeated
     * query name keeps only the value getQueryParameter returns, the first one.
     */
    public static Uri.Builder buildUriWithParams(Uri uri, Map<String, String> params, Map<String, String> keepParams) {
        if (null == uri) {
            return null;
        }
        HashMap<String, String> resultParams = new HashMap<>();
        if (params != null) {
            resultParams.putAll(params);
        }
        if (!uri.isOpaque()) {
            for (String name : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(name);
                resultParams.put(name, value);
            }
        }
        if (keepParams != null) {
            resultParams.putAll(keepParams);
        }
        Uri.Builder builder = uri.buildUpon();
        builder.clearQuery();
        Set<Map.Entry<String, String>> entrySet = resultParams.entrySet();
        for (Map.Entry<String, String> e : entrySet) {
            builder.appendQueryParameter(e.getKey(), e.getValue());
        }
        return builder;
    }

    public static String resolveWebUrl(String url) {
        return resolveWebUrlFor(url, null);
    }

    /**
     * A caller that already holds the route can pass it to skip the lookup; with null the route is
     * looked up from the URL.
     */
    public static String resolveWebUrlFor(String url, PageRouter entry) {
        if (entry == null) {
            entry = Router.findRoute(url);
        }
        // Only routes whose target class is the web view activity or a subclass of it are handled;
        // anything else yields null.
        if (entry == null || entry.getTargetClass() == null // 不支持YXRefreshWebViewActionBarActivity的跳转协议
                || !YXRefreshWebViewActionBarActivity.class.isAssignableFrom(entry.getTargetClass())) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String key = "subjecturl";
        String targetUrl = uri.getQueryParameter(key);
        if (TextUtils.isEmpty(targetUrl)) {
            key = "url";
            targetUrl = uri.getQueryParameter(key);
        }
        if (TextUtils.isEmpty(targetUrl)) {
            return null;
        }
        Uri targetUri = Uri.parse(targetUrl);
        // The scheme test ignores case, so HTTPS links pass, while javascript: or relative targets
        // are rejected.
        if (!"http".equalsIgnoreCase(targetUri.getScheme()) && !"https".equalsIgnoreCase(targetUri.getScheme())) {
            return null;
        }
        return targetUrl;
    }

    public static Uri getTargetUri(Intent intent) {
        if (intent == null) {
            return null;
        }
        // Returns null when the intent carries no extra under this key.
        return (Uri) intent.getParcelableExtra("HTROUTER_TARGET_URL_KEY");
    }

    public static void initRouter() {
        SchemeRouter.init();
        Router.register(RouteRegistry.getHandlers(), RouteRegistry.getHooks(), RouteRegistry.getUrlHandlers());
        Router.registerUrlKey(SubjectActivity.class, "YXWebViewUrlKey");
        Router.setDomestic(!ServerEnvironment.isOverseas());
        SchemeRouter.addInterceptor(new LoginCheckInterceptor());
    }
}
