/*
 * Serves WebView resource requests from a local cache when possible, and otherwise downloads them
 * while copying the body toward the cache. interceptUrl handles only GET requests for URLs that
 * ResourceCache has an entry for. It first asks WebCacheManager for a stored body and headers
 * keyed by the download URL. On a miss it fetches the download URL, records cookies and response
 * info, and hands the WebView a CacheWritingInputStream. When that stream is fully read and
 * closed, ResourceCacheCallback checks the optional MD5, stores the temp file in the full resource
 * cache and then deletes it, so the next request hits. activeStreams counts open caching streams
 * and caps them at 40.
 */
package xcache.webview;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.netease.yanxuan.xcache.caches.YXWebCaches;
import com.netease.yanxuan.common.talnolor.view.yxwebview.cache.preload.ResponseInfo;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.cache2.CacheCallback;
import app.cache.stats.XCacheStatistics;
import app.task.BackgroundExecutor;
import app.util3.CollectionUtils;
import app.xcache.HeaderUtils;
import app.xcache.HttpUtils;
import app.xcache.Md5Utils2;
import xcache.config.XCacheConfig;
import xcache.loader.CachedResponse;
import xcache.loader.ResourceCache;

import vu.a0_2;
import vu.x_2;
import vu.y_2;

public class WebResourceInterceptor {

    /**
     * Static, so the first constructor builds it and every later instance reuses it.
     */
    public static x_2 client;

    /**
     * URLs ever seen with a non-GET method. Once a URL is here, later GET requests for it are not
     * intercepted either. The synchronized wrapper lets concurrent interceptUrl calls add and
     * check without extra locking.
     */
    public final Set<String> nonGetUrls = Collections.synchronizedSet(new HashSet<>());

    public WebCacheManager cacheManager = null;

    /**
     * Caching streams opened by openCachingStream whose callback has not fired yet. The count
     * rises under the instance lock and falls in the callback.
     */
    public volatile int activeStreams = 0;

    public WebResourceInterceptor(WebCacheManager cacheManager) {
        if (cacheManager != null) {
            this.cacheManager = cacheManager;
        }
        if (client == null) {
            // Built with settings of 15 and 60 seconds.
            client = HttpUtils.newHttpClientBuilder()
                    .c(15L, TimeUnit.SECONDS)
                    .N(60L, TimeUnit.SECONDS)
                    .b();
        }
    }

    //拦截页面资源请求：命中缓存则直接返回，否则下载资源并同时写入缓存
    public WebResourceResponse interceptUrl(WebView view, String url, String method, Map<String, String> headers) {
        if (!"GET".equalsIgnoreCase(method)) {
            // For example, a POST to a URL records it, and a later GET for the same URL also
            // returns null at the next check.
            nonGetUrls.add(url);
            return null;
        }

        if (nonGetUrls.contains(url)) {
            return null;
        }

        String fileExt = MimeTypeMap.getFileExtensionFromUrl(url);
        String fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt);
        // Video types, judged by file extension, are never intercepted; for example, a .mp4 URL
        // maps to video/mp4.
        if (fileType != null && fileType.startsWith("video/")) {
            return null;
        }

        //检查url缓存
        if (!(ResourceCache.getInstance().containsAndTouch(url))) {
            // URLs unknown to ResourceCache are left to the WebView's own loading.
            return null;
        }

        // Cached bodies and metadata are keyed by downloadUrl. The page url is used for
        // ResourceCache lookups, hit statistics and cookie scope.
        String downloadUrl = ResourceCache.getInstance().getDownloadUrl(url);

        //尝试查找缓存
        if (!(TextUtils.isEmpty(downloadUrl))) {
            CachedResponse cachedResponse = this.cacheManager.getCachedResponse(downloadUrl);
            if (cachedResponse != null) {
                ResponseInfo info = cachedResponse.getInfo();
                if (info != null) {
                    // A content type configured in ResourceCache wins. The stored info.mimeType is
                    // used only when the configured one is empty.
                    String responseMimeType = HttpUtils.parseMimeType(ResourceCache.getInstance().getContentType(url));
                    if (TextUtils.isEmpty(responseMimeType)) {
                        responseMimeType = info.mimeType;
                    }

                    if (XCacheConfig.logEnabled) {
                        Log.i("Morgan", "命中缓存，ccType is " + responseMimeType + ", encodeType is " + info.encodeType);
                        Log.i("Morgan", "命中缓存，downloadUrl is " + downloadUrl);
                        Log.i("Morgan","---------------------------------------------------------");
                    }

                    XCacheStatistics.getInstance().recordHit(url, ResourceCache.getInstance().getVersion());

                    // A hit is always reported as status 200 with the stored headers. The cached
                    // stream is handed to the WebView to read and close.
                    return new WebResourceResponse(responseMimeType, info.encodeType, 200, info.getResponseMsg(), cachedResponse.getHeaders(), cachedResponse.getStream());
                }
                // Headers without a ResponseInfo: the body stream is closed and the request falls
                // through to a fresh download.
                closeQuietly(cachedResponse.getStream());
            }
        }

        //都没有，则直接走网络请求
        if (TextUtils.isEmpty(downloadUrl)) {
            return null;
        }
        if (XCacheConfig.logEnabled) {
            Log.i("Morgan", "没有命中缓存，downloadUrl is " + downloadUrl);
        }

        // The body is buffered to this temp path and moves into the cache only after a complete,
        // verified read.
        String cachePath = YXWebCaches.getInstance().getTempFilePath(downloadUrl);
        if (TextUtils.isEmpty(cachePath)) {
            return null;
        }

        y_2.a_2 request = new y_2.a_2().d().m(downloadUrl);
        // The WebView's request headers are copied onto the outgoing request.
        if (!CollectionUtils.isMapEmpty(headers)) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.a(entry.getKey(), entry.getValue());
            }
        }

        a0_2 response = null;
        InputStream inputStream = null;
        try {
            response = HttpUtils.executeRequest(client, request.b());
            a0_2 networkResponse;
            // A Location value that is present and differs from downloadUrl abandons the download,
            // so a body from another address is never cached under downloadUrl's key. An equal
            // Location is accepted.
            if ((networkResponse = response.F()) != null && networkResponse.y()) {
                String redirectLocation = networkResponse.u().a("Location");
                if (!TextUtils.isEmpty(redirectLocation)) {
                    if (!(TextUtils.equals(redirectLocation, downloadUrl))) {
                        closeQuietly(response);
                        return null;
                    }
                }
            }

            // Only values from 200 through 299 continue; anything else closes the response and
            // returns null.
            if (response.k() < 200 || response.k() >= 300) {
                closeQuietly(response);
                return null;
            }

            if (!((response.a() != null) && (inputStream = response.a().a()) != null)) {
                closeQuietly(response);
                return null;
            }

        } catch (Exception e) {
            // Exceptions are only logged. inputStream is assigned last in the block, so after any
            // exception it is null and the check below closes the response and returns null.
            e.printStackTrace();
        }

        // With 40 or more caching streams open, the fetched body is dropped and the WebView loads
        // the resource itself.
        if (this.activeStreams >= 40) {
            closeQuietly(inputStream);
            closeQuietly(response);
            return null;
        }

        if (inputStream == null) {
            closeQuietly(response);
            return null;
        }

        InputStream stream = null;
        try {
            // From here, the caching stream owns inputStream, and activeStreams has been
            // incremented.
            stream = this.openCachingStream(url, downloadUrl, fileExt, inputStream, cachePath, this.cacheManager);
            Map<String, List<String>> responseHeaders = response.u().f();
            // Cookies are set against the page url, so the WebView's cookie store sees them even
            // though the WebView did not make this request.
            this.cacheManager.saveCookies(view, url, responseHeaders);

            String contentEncoding = HttpUtils.getContentEncoding(response);

            String contentType = HttpUtils.getContentType(response);
            String responseMimeType = HttpUtils.getResponseMimeType(response);
            String responseEncoding = HttpUtils.getCharsetName(response);
            String responseCode = response.C();
            if (TextUtils.isEmpty(responseCode)) {
                // WebResourceResponse rejects an empty reason phrase, so "OK" is substituted.
                responseCode = "OK";
            }
            // Stored under downloadUrl, the same key getCachedResponse uses, so the next request
            // for this resource can hit.
            this.cacheManager.saveResponseInfo(view, downloadUrl, responseHeaders, responseMimeType, responseEncoding, contentEncoding, responseCode);

            if (XCacheConfig.logEnabled) {
                Log.i("Morgan", "直接下载的资源丢给浏览器处理， downloadUrl is " + downloadUrl);
                Log.i("Morgan","---------------------------------------------------------");
            }

            //如果配置了ContentType，优先使用配置中的
            String configMimeType = HttpUtils.parseMimeType(ResourceCache.getInstance().getContentType(url));
            // The configured content type again takes precedence over the one parsed from the
            // response.
            String mimeTypeFinal = TextUtils.isEmpty(configMimeType) ? responseMimeType : configMimeType;

            // Any 2xx status is reported as 200. The body is the caching stream, so the WebView's
            // reads fill the cache.
            return new WebResourceResponse(mimeTypeFinal, responseEncoding, 200, responseCode, HeaderUtils.flattenHeaders(responseHeaders), stream);

        } catch (Exception e) {
            // Closing the caching stream here ends it before the end of input, so when it is
            // buffering it calls onFailed. That deletes the temp file and releases the
            // activeStreams slot.
            e.printStackTrace();
            closeQuietly(stream);
            closeQuietly(inputStream);
            closeQuietly(response);
            return null;
        }
    }

    /**
     * Arguments that are not Closeable, including null, are ignored, and close errors are
     * swallowed, so any of the objects above can be passed without a cast.
     */
    private static void closeQuietly(Object closeable) {
        if (closeable instanceof Closeable) {
            try {
                ((Closeable) closeable).close();
            } catch (Exception ignored) {
            }
        }
    }

    //网页资源通过这个方法边读边写入缓存
    public final InputStream openCachingStream(final String url,
                                               final String downloadUrl,
                                               String extension,
                                               InputStream input,
                                               String cachePath,
                                               WebCacheManager cacheManager) {
        // The expected MD5 comes from ResourceCache for the page url. An empty value means the
        // download is not checked.
        final String md5 = ResourceCache.getInstance().getMd5(url);

        // Adds the counter release to both outcomes. Since a caching stream calls back at most
        // once, each such stream releases its slot at most once.
        ResourceCacheCallback callback = new ResourceCacheCallback(downloadUrl, extension, md5, cacheManager) {
            @Override
            public void onCached(String key) {
                super.onCached(key);
                decrementActiveStreams();
            }

            @Override
            public void onFailed(String key) {
                super.onFailed(key);
                decrementActiveStreams();
            }
        };

        // The volatile counter alone does not make ++ atomic, so the increment takes the same lock
        // as decrementActiveStreams.
        synchronized (this) {
            this.activeStreams++;
        }
        return new CacheWritingInputStream(input, cachePath, callback);
    }

    private synchronized int decrementActiveStreams() {
        // Returns the value before the decrement; callers ignore it.
        return this.activeStreams--;
    }

    public WebResourceResponse interceptRequest(WebView view, WebResourceRequest request) {
        // Unpacks the platform request into url, method and headers for interceptUrl.
        return this.interceptUrl(view, request.getUrl().toString(), request.getMethod(), request.getRequestHeaders());
    }

    /**
     * Handles the outcome of one caching stream. The key it receives is the temp file path.
     */
    public static class ResourceCacheCallback implements CacheWritingInputStream.CacheWriteCallback {
        public WebCacheManager cache;
        public String url;
        public String cacheKey;
        public String expectedMd5;

        public ResourceCacheCallback(String url, String extension, String md5, WebCacheManager cache) {
            this.url = url;
            this.expectedMd5 = md5;
            this.cacheKey = extension;
            this.cache = cache;
        }

        @Override
        public void onCached(String key) {

            try {
                File tempFile = new File(key);

                //如果配置中有md5才校验
                if (!(TextUtils.isEmpty(this.expectedMd5)) && !HeaderUtils.isPrefixMatch(this.expectedMd5, Md5Utils2.md5File(tempFile))
                ) {
                    if (XCacheConfig.logEnabled) {
                        Log.i("Morgan", "直接下载的资源与Md5匹配失败，删除文件，路径为 " + key);
                    }
                    tempFile.delete();
                    return;
                }

                // If the temp file has vanished, there is nothing to store.
                if (!tempFile.exists()) {

                    return;
                }

                if (XCacheConfig.logEnabled) {
                    Log.i("Morgan", "直接下载的资源与Md5匹配成功，放入缓存");
                }

                //加入缓存
                this.cache.saveFileToCache(tempFile, this.url, this.cacheKey, new CacheCallback() {
                    @Override
                    public void onComplete(boolean result) {
                        BackgroundExecutor.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                tempFile.delete();
                            }
                        });
                    }
                });

            } catch (Exception e) {
                // Hashing or storage errors are only logged.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(String key) {

            // Removes the placeholder or partial temp file left by a stream that did not finish.
            if (!TextUtils.isEmpty(key)) {
                File tempFile = new File(key);
                if (tempFile.exists()) {
                    tempFile.delete();
                }
            }
        }
    }
}
