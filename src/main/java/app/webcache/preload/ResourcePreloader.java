/*
 * Downloads web resources ahead of time into the WebView caches. preloadManifest and preloadAsync
 * queue a URL and optional MD5 on one background thread. There fetchAndCache skips URLs whose
 * cached body, headers, cookies and user agent are all current, and sends a conditional request
 * when a body exists. On a 200 or 304 it stores the body, response headers and response info.
 * isCacheStale compares the cookies and user agent held in ResponseInfo, the fields
 * fillResponseInfo sets, with the current ones.
 */
package app.webcache.preload;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.talnolor.common.talnolor.view.yxwebview.cache.caches.HeaderCache;
import com.netease.talnolor.common.talnolor.view.yxwebview.cache.caches.YXWebCaches;
import com.netease.yanxuan.common.talnolor.view.yxwebview.cache.preload.ResponseInfo;

import app.cache.DiskCache;
import app.cache.StreamUtils;
import app.file.FileUtils;
import app.prefs.accessors.UserSession2;
import util.collection.CollectionUtils2;
import web.cache.intercept.WebTextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 预加载数据请求
 *
 */
public class ResourcePreloader {

    /**
     * Supplies the user agent both for the request and for the staleness check, so both use the
     * same value.
     */
    public UserAgentProvider userAgentProvider = new DefaultUserAgentProvider();

    public YXWebCaches webCaches = YXWebCaches.getInstance();

    public ExecutorService executor;

    /**
     * Core and maximum size 1 run tasks one at a time. With 10 tasks queued, an eleventh
     * submission drops the oldest waiting task, not the running one.
     */
    public ResourcePreloader() {
        // 预加载线程池：单个低优先级守护线程，队列满时丢弃最早的任务
        this.executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(10),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(@NonNull Runnable r) {
                        Thread t = new Thread(r);
                        t.setPriority(Thread.MIN_PRIORITY);
                        t.setDaemon(true);
                        return t;
                    }
                }, new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    /**
     * 预加载
     *
     * @return 是否加载成功
     */
    public final boolean fetchAndCache(Context context, final String url, @Nullable String md5) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        HeaderCache headerCache = webCaches.getHeaderCache();
        DiskCache diskCache = webCaches.getFullResourceCache();
        Map<String, List<String>> responseHeaders = headerCache.getResponseHeaders(url);
        // The stream is only an existence check and is closed right away; the null tests below
        // still work on the closed reference.
        InputStream content = diskCache.get(url);
        StreamUtils.closeQuietly(content);
        // Example: with body and headers cached and cookies and user agent unchanged, this is
        // false and nothing is fetched. A missing body, missing headers or a stale entry triggers
        // a download.
        boolean shouldFetch = content == null
                || CollectionUtils2.isMapEmpty(responseHeaders)
                || isCacheStale(context, url);
        if (!shouldFetch) {
            return false;
        }

        PreloadRequest.PreloadRequestBuilder builder = new PreloadRequest.PreloadRequestBuilder(url);
        // 增加条件请求的header
        Map<String, String> conditionalHeaders = null;
        // Conditional headers are only sent when a cached body exists, since a 304 reply stores no
        // body of its own.
        if (content != null) {
            conditionalHeaders = headerCache.getConditionalHeaders(url);
        }
        builder.headers(conditionalHeaders)
                .url(url)
                .userAgentProvider(userAgentProvider);
        PreloadRequest request = builder.build();
        PreloadFetcher fetcher = new PreloadFetcher(context, request);
        int preloadCode = fetcher.connect();
        // Any nonzero code from connect stops the preload with nothing stored.
        if (preloadCode != 0) {
            return false;
        }
        int statusCode = fetcher.getResponseCode();
        boolean success = statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_NOT_MODIFIED;
        if (success) {
            // On 304 the body already in the cache is kept, and only headers and response info are
            // refreshed.
            if (statusCode == HttpURLConnection.HTTP_OK) {
                BufferedInputStream stream = fetcher.getResponseStream();
                // Without an MD5 the stream goes straight into the disk cache. With one, it is
                // first written to the cache file path so its digest can be checked.
                if (TextUtils.isEmpty(md5)) {
                    diskCache.put(url, stream);
                } else {
                    String filePath = webCaches.getCacheFilePath(url);
                    if (TextUtils.isEmpty(filePath)) {
                        return false;
                    }
                    File tempFile = new File(filePath);
                    boolean write = FileUtils.writeStreamToFile(stream, tempFile);
                    // A failed write or a digest mismatch returns false before anything is stored
                    // or any header saved.
                    boolean result = write && WebTextUtils.eitherIsPrefix(md5, CryptoUtil.getInstance().getFileMd5(tempFile));
                    if (!result) {
                        return false;
                    }
                    diskCache.put(url, tempFile);
                    // 删除文件
                    tempFile.delete();
                }
            }
            // Headers and response info are saved only after the body step succeeds.
            headerCache.saveResponseHeaders(url, fetcher.getResponseHeaders());
            headerCache.saveResponseInfo(url, fetcher.getResponseInfo());
            return true;
        }
        return false;
    }


    public final boolean mapsEqual(Map<String, String> lsm, Map<String, String> rsm) {
        // Null and empty are not equal here: null against {} returns false. Values are compared
        // with TextUtils.equals, so two null values count as equal.
        if (lsm == null && rsm == null) {
            return true;
        }
        if (lsm == null || rsm == null) {
            return false;
        }
        if (lsm.isEmpty() && rsm.isEmpty()) {
            return true;
        }
        if (lsm.size() != rsm.size()) {
            return false;
        }
        for (Map.Entry<String, String> entry : lsm.entrySet()) {
            if (!TextUtils.equals(entry.getValue(), rsm.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断缓存是否过期
     */
    public boolean isCacheStale(Context context, String url) {
        HeaderCache headerCache = webCaches.getHeaderCache();
        ResponseInfo responseInfo = headerCache.getResponseInfo(url);
        // 没有响应信息时视为过期
        boolean isMissingInfo = responseInfo == null;
        // A URL with no recorded response info counts as stale, forcing a fresh download.
        if (isMissingInfo) {
            return true;
        }
        Map<String, String> cookies = UserSession2.getCookies();
        // 检查cookies是否一致
        boolean cookieChanged = !mapsEqual(cookies, responseInfo.cookies);
        // Any difference in cookie names or values since the response was saved marks the entry
        // stale.
        if (cookieChanged) {
            return true;
        }
        // 检查useragent
        String currentUserAgent = userAgentProvider.getUserAgent(context);
        boolean userAgentChanged = !TextUtils.equals(currentUserAgent, responseInfo.useragent);
        return userAgentChanged;
    }


    public boolean preloadAsync(final Context context, final String url, @Nullable final String md5) {
        // Returns true once the task is queued, not when it succeeds; below API 21 nothing is
        // preloaded and false is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The tracker is told about the URL before queuing and again after fetchAndCache
            // returns, whatever its result.
            PreloadTracker.getInstance().start(url);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    fetchAndCache(context, url, md5);
                    PreloadTracker.getInstance().finish(url);
                }
            });
            return true;
        }
        return false;
    }


    public void fillResponseInfo(Context context, ResponseInfo responseInfo) {
        if (responseInfo != null) {
            responseInfo.cookies = UserSession2.getCookies();
            responseInfo.useragent = userAgentProvider.getUserAgent(context);
        }
    }

    public void preloadManifest(Context context, PreloadManifest manifest) {
        // Each entry maps a URL (key) to its expected MD5 (value); a null manifest or an empty map
        // queues nothing.
        Map<String, String> enabledHeaders = manifest != null ? manifest.getEnabledHeaders() : null;
        boolean isEmpty = CollectionUtils2.isMapEmpty(enabledHeaders);
        if (isEmpty) {
            return;
        }
        for (Map.Entry<String, String> entry : enabledHeaders.entrySet()) {
            preloadAsync(context, entry.getKey(), entry.getValue());
        }
    }


}
