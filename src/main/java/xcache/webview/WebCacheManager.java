/*
 * Front for the shared web caches. It reads a cached response (headers, response info and body),
 * stores downloaded files and response metadata, and copies Set-Cookie headers into the platform
 * CookieManager. Metadata lives in a header cache keyed by the URL itself, while bodies live in
 * the full resource cache keyed by CacheKeys.cacheKey(url). getCachedResponse needs both, so
 * saveResponseInfo and saveFileToCache must both have run for the same URL before a hit is
 * possible.
 */
package xcache.webview;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.netease.yanxuan.xcache.caches.HeaderCache;
import com.netease.yanxuan.xcache.caches.YXWebCaches;
import com.netease.yanxuan.common.talnolor.view.yxwebview.cache.preload.ResponseInfo;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import app.cache2.CacheCallback;
import app.cache2.DiskCache;
import app.cache2.FileCache;
import app.util3.CollectionUtils;
import xcache.loader.CacheKeys;
import xcache.loader.CachedResponse;

public class WebCacheManager {

    /**
     * Headers are checked first, so the disk body is not opened when metadata is missing. Any
     * missing piece returns null, and the caller then downloads.
     */
    public CachedResponse getCachedResponse(String url) {
        HeaderCache headerCache = YXWebCaches.getInstance().getHeaderCache();
        Map<String, List<String>> headers = headerCache.getResponseHeaders(url);
        if (CollectionUtils.isMapEmpty(headers)) {
            return null;
        }

        DiskCache cache = YXWebCaches.getInstance().getFullResourceCache();
        if (cache == null) {
            return null;
        }
        InputStream stream = cache.get(CacheKeys.cacheKey(url));
        if (stream == null) {
            return null;
        }

        // The ResponseInfo passed here may be null, and callers must check it before use.
        return new CachedResponse(stream, headers, headerCache.getResponseInfo(url));
    }

    // 将响应头中的Set-Cookie写入CookieManager
    public synchronized void saveCookies(WebView view, String pageUrl, Map<String, List<String>> headers) {
        // Each Set-Cookie value is applied separately to pageUrl. An empty pageUrl or a missing
        // header changes nothing.
        List<String> cookieHeaders = headers != null ? headers.get("Set-Cookie") : null;
        if (CollectionUtils.isEmpty(cookieHeaders)) {
            return;
        }

        if (!TextUtils.isEmpty(pageUrl)) {
            CookieManager cookieManager = CookieManager.getInstance();
            for (String value : cookieHeaders) {
                cookieManager.setCookie(pageUrl, value);
            }

        }
    }

    // 缓存文件
    public void saveFileToCache(File file, String url, @Nullable String mimeType, CacheCallback callback) {
        if (TextUtils.isEmpty(mimeType)) {
            MimeTypeMap.getFileExtensionFromUrl(url);
        }

        FileCache cache = YXWebCaches.getInstance().getFullResourceCache();

        // Without a full resource cache, false is reported at once, so callers still get to clean
        // up their source file.
        if (cache != null) {
            cache.putFile(CacheKeys.cacheKey(url), file, callback);

        } else {
            if (callback != null) {
                callback.onComplete(false);
            }
        }
    }

    // 缓存ResponseInfo
    public void saveResponseInfo(WebView view, String pageUrl, Map<String, List<String>> headers,
                                 String mimeType, String encodeType, String responseCode, String responseMsg) {
        // Headers and ResponseInfo are stored under the same pageUrl, which is the key
        // getCachedResponse later looks up.
        YXWebCaches.getInstance().getHeaderCache().putHeaders(pageUrl, headers);

        ResponseInfo info = new ResponseInfo();
        info.mimeType = mimeType;
        info.encodeType = encodeType;
        info.responseMsg = responseMsg;
        YXWebCaches.getInstance().getHeaderCache().putResponseInfo(pageUrl, info);
    }
}
