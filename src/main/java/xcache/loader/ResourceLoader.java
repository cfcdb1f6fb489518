/*
 * Downloads a web resource into the full-resource disk cache and records its headers, checking the
 * body against an expected MD5. preload decides from SDK settings, network type and a background
 * flag whether to queue the work on a single background thread. cacheResource does the same work
 * synchronously and reports whether anything was stored. A cached copy that already has headers is
 * left alone. A cached copy without headers is revalidated with conditional headers, and a 304
 * then refreshes only the headers.
 */
package xcache.loader;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.xcache.caches.HeaderCache;
import com.netease.yanxuan.xcache.caches.YXWebCaches;
import com.netease.yanxuan.xcache.enter.XCacheSDKInitModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.util3.CollectionUtils;
import config.ErrorLogger;
import config.XCacheSettings;
import app.cache2.DiskCache;
import app.file.FileUtils;
import app.xcache.HeaderUtils;
import app.xcache.Md5Utils2;

public class ResourceLoader {
    public final WebEnvironment environment = new WebEnvironmentImpl();
    /**
     * One worker and an unbounded queue, so fetches run one at a time in submission order. Because
     * the queue never fills, the discard policy only comes into play once the executor has been
     * shut down.
     */
    public final ExecutorService executor = new ThreadPoolExecutor(1, 1, 0L,
            TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), new ThreadFactory() {
        @Override
        public Thread newThread(@NonNull Runnable r) {
            Thread t = new Thread(r);
            // Low priority keeps preloading behind UI work, and daemon threads do not keep the
            // process alive.
            t.setPriority(Thread.MIN_PRIORITY);
            t.setDaemon(true);
            return t;
        }
    }, new ThreadPoolExecutor.DiscardPolicy());

    public ResourceLoader() {
    }

    public static class Holder {
        public static final ResourceLoader instance = new ResourceLoader();

        public static ResourceLoader getInstance() {
            return instance;
        }
    }

    public static ResourceLoader getInstance() {
        return Holder.getInstance();
    }

    public void preload(final Context context, final String url, final @Nullable String md5, final boolean loadInBackground) {
        XCacheSDKInitModel sdkInitModel = XCacheSettings.getInstance().getInitModel();
        if (sdkInitModel == null) return;

        // Example: with cellular use off, a background preload on a mobile network is skipped,
        // while the same call with loadInBackground false still runs.
        boolean isWifi = (ConnectivityManager.TYPE_WIFI == NetworkUtil.getNetworkTypeCode());
        boolean shouldLoad = false;
        if (sdkInitModel.isCellularUsed() || isWifi || !loadInBackground) {
            shouldLoad = true;
        }
        if (shouldLoad) {
            executor.execute(() -> fetch(context, url, md5));
        }
    }

    private void fetch(Context context, String url, String md5) {
        cacheResource(context, url, md5);
    }

    public final boolean cacheResource(Context context, String url, @Nullable String md5) {
        // Returns true only after a 200 whose body passed the MD5 check and was stored, or after a
        // 304, and in both cases the headers are recorded too.
        if (TextUtils.isEmpty(url)) return false;

        HeaderCache headerCache = YXWebCaches.getInstance().getHeaderCache();
        DiskCache cache = YXWebCaches.getInstance().getFullResourceCache();
        Map<String, List<String>> headers = headerCache.getResponseHeaders(url);
        // The stream is opened only to test whether the resource is cached, and it is closed right
        // away.
        InputStream cs = cache.get(CacheKeys.cacheKey(url));
        if (cs != null) {
            try {
                cs.close();
            } catch (IOException ignored) {
            }
            if (!CollectionUtils.isMapEmpty(headers)) {
                // 以下条件不再更新资源
                return false;
            }
        }
        Map<String, String> header = null;
        if (cs != null) {
            // 如果存在缓存的情况下，用验证的http头。
            header = headerCache.getValidatorHeaders(url);
        }

        // header stays null when nothing is cached, and build turns it into an empty map.
        CacheRequest request = new CacheRequest.Builder()
                .headers(header)
                .url(url)
                .environment(environment)
                .build();
        ResourceDownloader downloader = new ResourceDownloader(context, request);

        // download() also reports 200 when no request was made, so the real status is checked. A
        // status of -1 falls to the else branch and is logged.
        if (downloader.download() == 200) {
            int statusCode = downloader.getStatusCode();
            if (statusCode == 200 || statusCode == 304) {
                if (statusCode == 200) {
                    BufferedInputStream bufferedInputStream = downloader.getBody();
                    // Without an expected MD5 a fresh body is not stored, and no headers are
                    // recorded either.
                    if (TextUtils.isEmpty(md5)) {
                        return false;
                    }
                    String filePath = YXWebCaches.getInstance().getTempFilePath(url);
                    if (TextUtils.isEmpty(filePath)) {
                        return false;
                    }
                    File tempFile = new File(filePath);
                    boolean copyResult = FileUtils.writeStreamToFile(bufferedInputStream, tempFile);
                    // The body is first written to a temp file, and its MD5 must pass
                    // HeaderUtils.isPrefixMatch against the expected value before it enters the
                    // cache.
                    copyResult = copyResult && HeaderUtils.isPrefixMatch(md5, Md5Utils2.md5File(tempFile));
                    if (!copyResult) {
                        // Removing the temp file keeps a partial or mismatched download from
                        // lingering at the temp path.
                        tempFile.delete();
                        ErrorLogger logger = XCacheSettings.getInstance().getErrorLogger();
                        if (null != logger) {
                            logger.log("xcache_md5_error", url, "");
                        }
                        if (XCacheSettings.debug) {
                            Log.i("Morgan", "\u62f7\u8d1d\u51fa\u9519\u6216MD5\u9519\u8bef\uff0c\u76f4\u63a5\u5220\u9664\u6587\u4ef6\uff0cUrl is " + url);
                            Log.i("Morgan", "---------------------------------------------------------");
                        }
                        return false;
                    }
                    //md5正确，放入缓存
                    cache.put(CacheKeys.cacheKey(url), tempFile);
                    if (XCacheSettings.debug) {
                        Log.i("Morgan", "MD5\u6b63\u786e\uff0c\u653e\u5165\u7f13\u5b58\u4e14\u5220\u9664\u6587\u4ef6\uff0cUrl is " + url);
                        Log.i("Morgan", "---------------------------------------------------------");
                    }
                    //放入缓存后删除文件
                    tempFile.delete();
                }
                // Reached for both 200 and 304. On 304 the existing cached body is kept and only
                // its headers and info are replaced.
                headerCache.putHeaders(url, downloader.getHeaders());
                headerCache.putResponseInfo(url, downloader.getResponseInfo());
                return true;
            } else {
                ErrorLogger logger = XCacheSettings.getInstance().getErrorLogger();
                if (null != logger) {
                    logger.log("xcache_res_error", url, "responseCode: " + statusCode);
                }
            }
        }
        return false;
    }
}
