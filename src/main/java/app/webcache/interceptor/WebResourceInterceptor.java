/*
 * Defines the per-resource policy of the WebView cache: whether a URL is cache-handled, which disk
 * cache holds its body, and how cookies move between request headers, the system CookieManager and
 * a local list. cacheResponse saves headers and response info in the shared HeaderCache, and
 * loadResponse returns a body only when those headers exist and the subclass's cache holds the
 * URL. Both writes must therefore happen before a read succeeds. injectCookies and saveCookies
 * synchronize on the instance because both touch extraCookies.
 */
package app.webcache.interceptor;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.netease.yanxuan.application.AppContext;
import app.cache.Cache;
import app.cache.DiskCache;
import app.cache.LoadCallback;
import app.net.http.CookieUtils;
import app.prefs.accessors.UserSession2;
import app.web.cookie.CookieUtil;
import app.webcache.preload.CachedResponse;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.common.talnolor.view.yxwebview.cache.caches.HeaderCache;
import com.netease.talnolor.common.talnolor.view.yxwebview.cache.caches.YXWebCaches;
import com.netease.yanxuan.common.talnolor.view.yxwebview.cache.preload.ResponseInfo;
import util.collection.CollectionUtils2;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * WebView资源拦截器，决定资源是否走缓存并负责缓存的读写与cookie处理
 */
public abstract class WebResourceInterceptor {
    /**
     * Filled by saveCookies when the WebView has no page URL, and appended by injectCookies after
     * the system cookies for the app's own hosts. A newer cookie replaces the kept one of its name.
     */
    public List<String> extraCookies = new ArrayList<>();

    /**
     * 判断该资源是否使用缓存处理
     */
    public abstract boolean shouldUseCache(WebView webView, String url, Map<String, String> headers, String extension);

    /**
     * 返回自定义的WebResourceResponse，默认返回null
     */
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url, String extension, Map<String, String> headers) {
        return null;
    }

    /**
     * 缓存资源的缓存接口
     *
     * @param extension 这个字段已没用
     */
    public abstract DiskCache getCacheSource(Context context, String url, @Nullable String extension);

    /**
     * Each of three checks returns null on failure: saved headers for the URL, a cache from the
     * subclass, then a stream from that cache. Because headers are checked first, a body without
     * saved headers is never served.
     */
    public CachedResponse loadResponse(Context context, String url, @Nullable String extension) {
        if (TextUtils.isEmpty(extension)) {
            extension = MimeTypeMap.getFileExtensionFromUrl(url);
        }
        HeaderCache headerCache = YXWebCaches.getInstance().getHeaderCache();
        Map<String, List<String>> headers = headerCache.getResponseHeaders(url);
        if (CollectionUtils2.isMapEmpty(headers)) {
            return null;
        }
        Cache cache = getCacheSource(context, url, extension);
        if (cache == null) {
            return null;
        }
        // Nothing here closes the opened stream, so whoever consumes the CachedResponse owns it.
        InputStream inputStream = cache.get(url);
        if (inputStream == null) {
            return null;
        }
        return new CachedResponse(inputStream, headers, headerCache.getResponseInfo(url));
    }

    /**
     * 注入cookie
     */
    public synchronized void injectCookies(WebView webView, String url, Map<String, String> headers) {
        // Edits the caller's header map in place. An empty map returns at once, with nothing
        // removed or added.
        if (CollectionUtils2.isMapEmpty(headers)) {
            return;
        }
        // Conditional headers are removed before any early return below, so they are gone even
        // when no cookie gets injected.
        for (Map.Entry<String, String> entry : HeaderCache.CONDITIONAL_HEADERS.entrySet()) {
            headers.remove(entry.getValue());
        }

        // A Cookie header from the caller, in either spelling, is kept as is and nothing is merged
        // into it.
        if (headers.containsKey("Cookie") || headers.containsKey("cookie")) {
            return;
        }

        // Only a YXWebView that already has a page URL gets cookies added.
        if (webView instanceof YXWebView) {
            String currentUrl = ((YXWebView) webView).getH5Url();
            if (TextUtils.isEmpty(currentUrl)) {
                return;
            }

            // Cookies are read for the resource url, so each resource request carries only the
            // cookies stored for its own host.
            String systemCookies = CookieManager.getInstance().getCookie(url);
            StringBuilder cookies = new StringBuilder(1024);
            if (!TextUtils.isEmpty(systemCookies)) {
                cookies.append(systemCookies);
            }
            // Pairs with an empty key or value are skipped, and the separator is ";" with no
            // space. Example: system cookies "s=2" plus extraCookies ["a=1"] give "s=2;a=1".
            // extraCookies keep no domain, so only the app's own hosts get them.
            Map<String, String> extraCookiesMap = CookieUtils.parseKeyValuePairs(CookieUtil.isAppDomain(url) ? extraCookies : null, "=");
            for (String key : extraCookiesMap.keySet()) {
                String val = extraCookiesMap.get(key);
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(val)) {
                    continue;
                }
                // The first pair gets no leading ";", so the header never starts with a separator
                // when there are no system cookies.
                if (cookies.length() == 0) {
                    cookies.append(String.format(Locale.ENGLISH, "%s=%s", key, val));
                } else {
                    cookies.append(String.format(Locale.ENGLISH, ";%s=%s", key, val));
                }
            }

            // An empty result adds no header rather than an empty Cookie value.
            if (cookies.length() > 0) {
                headers.put("Cookie", cookies.toString());
            }
        }
    }

    /**
     * Sends Set-Cookie values to the system store for the page URL, or to extraCookies when the
     * WebView has no page URL. Only the exact key "Set-Cookie" is read.
     */
    public synchronized void saveCookies(WebView webview, Map<String, List<String>> headers) {
        List<String> cookies = headers == null ? null : headers.get("Set-Cookie");
        if (CollectionUtils2.isCollectionEmpty(cookies)) {
            return;
        }

        String url = null;
        if (webview instanceof YXWebView) {
            url = ((YXWebView) webview).getH5Url();
        }

        if (!TextUtils.isEmpty(url)) {
            CookieUtil.setCookiesWithList(webview.getContext(), url, UserSession2.getCookies(), cookies);
        } else {
            for (String cookie : cookies) {
                // The name is the text before the first "=" plus "=", so "a=1; Path=/" removes
                // kept entries starting with "a=". Walking backwards keeps indexes valid while
                // removing.
                String name = cookie.split("=")[0] + "=";
                for (int i = extraCookies.size() - 1; i >= 0; i--) {
                    if (extraCookies.get(i).startsWith(name)) {
                        extraCookies.remove(i);
                    }
                }
            }
            // Every new value is appended, so two cookies with the same name in one list are both
            // kept.
            extraCookies.addAll(cookies);
        }
    }

    /**
     * 将正在请求的URL的数据缓存起来
     *
     * @param extension 这个字段已没用
     */
    public void cacheFile(Context context, File tmp, String url, @Nullable String extension, LoadCallback callback) {
        if (TextUtils.isEmpty(extension)) {
            extension = MimeTypeMap.getFileExtensionFromUrl(url);
        }
        DiskCache cache = getCacheSource(context, url, extension);
        // The body in tmp is written asynchronously. With no cache, the callback is told false at
        // once, and a null callback is allowed.
        if (cache != null) {
            cache.putAsync(url, tmp, callback);
        } else if (callback != null) {
            callback.onResult(false);
        }
    }

    /**
     * Headers are saved first, then the info goes to AppContext.onResponse before it is stored.
     * view must be non-null because its context is read.
     */
    public void cacheResponse(WebView view, String url, Map<String, List<String>> headers, String contentType, String contentEncoding, String responseMsg) {
        YXWebCaches.getInstance().getHeaderCache().saveResponseHeaders(url, headers);
        ResponseInfo responseInfo = new ResponseInfo();
        responseInfo.contentEncoding = contentEncoding;
        responseInfo.contentType = contentType;
        responseInfo.responseMsg = responseMsg;
        AppContext.getInstance().onResponse(view.getContext(), responseInfo);
        YXWebCaches.getInstance().getHeaderCache().saveResponseInfo(url, responseInfo);
    }

    /**
     * 供子类处理url，默认原样返回
     */
    public String normalizeUrl(String url) {
        return url;
    }
}
