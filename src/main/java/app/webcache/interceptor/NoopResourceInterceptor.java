/*
 * Claims every http or https URL as cache-handled while the HttpDnsAltTester flag is on, but
 * stores and serves nothing. cacheFile and cacheResponse do nothing, and loadResponse and
 * getCacheSource return null. Only cookie injection, inherited unchanged, still acts on these
 * requests.
 */
package app.webcache.interceptor;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import abtest.HttpDnsAltTester;
import app.cache.DiskCache;
import app.cache.LoadCallback;
import app.webcache.preload.CachedResponse;

import java.io.File;
import java.util.List;
import java.util.Map;

public class NoopResourceInterceptor extends WebResourceInterceptor {

    /**
     * Each interceptor builds its own tester, whose isHttpDnsAltEnabled result gates
     * shouldUseCache.
     */
    public HttpDnsAltTester latchRegistry = new HttpDnsAltTester();

    /**
     * Unlike the base version, the callback is not invoked here.
     */
    @Override
    public void cacheFile(Context context, File tmp, String url, @Nullable String extension, LoadCallback callback) {
        // noop
    }

    @Override
    public DiskCache getCacheSource(Context context, String url, @Nullable String extension) {
        return null;
    }

    @Override
    public CachedResponse loadResponse(Context context, String url, @Nullable String extension) {
        return null;
    }

    @Override
    public void injectCookies(WebView webView, String url, Map<String, String> headers) {
        super.injectCookies(webView, url, headers);
    }

    @Override
    public boolean shouldUseCache(WebView webView, String url, Map<String, String> headers, String extension) {
        // A null URL or any other scheme, such as file:, returns false even when the flag is on.
        return latchRegistry.isHttpDnsAltEnabled() && url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    @Override
    public void cacheResponse(WebView view, String url, Map<String, List<String>> headers, String contentType, String contentEncoding, String responseMsg) {
        // noop
    }
}
