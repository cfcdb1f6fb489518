/*
 * Caches large downloaded files in a size-capped DiskStreamCache keyed by URL. load serves a cache
 * hit at once. On a miss it downloads to a temporary file, optionally resuming from a breakpoint
 * and falling back to a plain download, then copies the file into the cache and reports a stream
 * and file Uri read from the cache. Results reach the caller through ForwardingCallback, which
 * closes the stream once the caller's callback returns.
 */
package app.storage;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.cache2.DiskStreamCache;
import app.download.DownloadUtil;
import app.util.StorageUtil;

import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.common.util.download.BreakDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BigFileCacheManager {
    public Context context;
    public static BigFileCacheManager instance;

    public static BigFileCacheManager getInstance() {
        if (instance == null) {
            // Double-checked creation under a lock on AppContext.class, built from the application
            // context.
            synchronized (AppContext.class) {
                if (instance == null) {
                    instance = new BigFileCacheManager(AppContext.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * The field is static, so each new manager overwrites it, and the constructor replaces this
     * default.
     */
    public static long maxCacheSize = 1024 * 1024 * 100; //100M

    public BigFileCacheManager(Context context) {
        this.context = context.getApplicationContext();
        final long availableStorage = StorageUtil.getAvailableStorage();
        // Above 300 MB free the cap is 100 MB, otherwise a third of the free space; for example,
        // 240 MB free gives an 80 MB cap.
        if (availableStorage > 300 * 1024 * 1024) {
            maxCacheSize = 100 * 1024 * 1024;
        } else {
            maxCacheSize = availableStorage / 3;
        }
    }

    public DiskStreamCache cache;

    public final DiskStreamCache getCache() {
        // A closed cache is replaced by a new one opened with the same name and cap.
        if (cache == null || cache.isClosed()) {
            cache = new DiskStreamCache(context, maxCacheSize, "yx_bigfile_cache");
        }
        return cache;
    }

    public boolean remove2(String key) {
        return getCache().remove(key);
    }

    public void clear2() {
        getCache().clear();
    }

    public long size2() {
        return getCache().size();
    }

    /**
     * Result callback for load; bizType is the value that was passed to load.
     */
    public interface Callback2 {
        void onSuccess(long bizType, InputStream imageStream, Uri fileUri);

        void onFailure(long bizType, String url, Exception e);
    }

    public void load(final String url,
                     final int bizType,
                     @Nullable final Callback2 listener,
                     int threadCount,
                     boolean enableBreakPoint,
                     int readTimout) {
        // An empty URL returns without calling either callback.
        if (TextUtils.isEmpty(url)) return;
        final DiskStreamCache cache = getCache();
        final Callback2 forwardingCallback = new ForwardingCallback(listener);
        // A hit is reported synchronously on the calling thread with the cached stream, which
        // ForwardingCallback then closes.
        final InputStream cachedIMageStream = cache.get(url);
        if (cachedIMageStream != null) {
            forwardingCallback.onSuccess(bizType, cachedIMageStream, cache.getFileUri(url));
        } else {
            // The temporary name is the Base64 of the URL under files/cachetmp, so each URL maps
            // to one fixed temporary path.
            final String tmpLocalFilePath = context.getFilesDir().getAbsolutePath() + "/cachetmp/" + CryptoUtil.getInstance().encodeUtf8Base64(url);
            final CachingDownloadCallback downloadCallback = new CachingDownloadCallback(url, bizType, cache, forwardingCallback);
            if (enableBreakPoint) {
                DownloadUtil.downloadWithBreakpoint(url, tmpLocalFilePath, bizType, threadCount, readTimout, new app.download.DownloadCallback() {
                    @Override
                    public boolean onDownloaded(long bizType, File localFile) {
                        return downloadCallback.onDownloaded(bizType, localFile);
                    }

                    @Override
                    public void onFailed(long failedBizType, String failedUrl, Exception e) {
                        // Only UnsupportedException triggers the plain-download retry to the same
                        // temporary path; every other error goes straight to the failure callback.
                        if (e instanceof BreakDownloader.UnsupportedException) {   //断点下载不支持，回落到直接下载
                            DownloadUtil.downloadInBackground(url, tmpLocalFilePath, bizType, threadCount, downloadCallback, false, readTimout);
                        } else {
                            downloadCallback.onFailed(failedBizType, failedUrl, e);
                        }
                    }
                });
            } else {
                DownloadUtil.downloadInBackground(url, tmpLocalFilePath, bizType, threadCount, downloadCallback, false, readTimout);
            }
        }
    }

    /**
     * Moves a finished download into the cache under the URL key and reports the outcome; it
     * returns the result of the cache put.
     */
    public static class CachingDownloadCallback implements app.download.DownloadCallback {
        public String key;
        public int bizType;
        public DiskStreamCache cache;
        public Callback2 listener;

        public CachingDownloadCallback(String key,
                                       int bizType,
                                       DiskStreamCache cache,
                                       Callback2 listener) {
            this.key = key;
            this.bizType = bizType;
            this.cache = cache;
            this.listener = listener;
        }

        @Override
        public boolean onDownloaded(long bizType, File localFile) {
            try {
                // The stored int bizType is reported, not the long that the downloader passes in.
                boolean result = cache.put(key, new FileInputStream(localFile));
                if (listener != null) {
                    if (result) {
                        // The success stream is a fresh read from the cache, not the temporary
                        // file.
                        listener.onSuccess(this.bizType, cache.get(key), cache.getFileUri(key));
                    } else {
                        listener.onFailure(this.bizType, "put diskcache failed", new Exception("put diskcache failed"));
                    }
                }
                return result;
            } catch (IOException e) {
                e.printStackTrace();
                if (listener != null) {
                    // On an IOException the key is reported in the url slot, and false is
                    // returned.
                    listener.onFailure(this.bizType, key, e);
                }
            }
            return false;
        }

        @Override
        public void onFailed(long bizType, String url, Exception error) {
            if (listener != null) {
                listener.onFailure(this.bizType, url, error);
            }
        }
    }

    /**
     * Null-safe wrapper that closes the success stream after the delegate returns, so the delegate
     * must finish reading it synchronously.
     */
    public class ForwardingCallback implements Callback2 {
        public Callback2 delegate;

        public ForwardingCallback(Callback2 delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onSuccess(long bizType, InputStream imageStream, Uri fileUri) {
            if (delegate != null) {
                delegate.onSuccess(bizType, imageStream, fileUri);
            }
            app.storage.FileUtils.closeQuietly(imageStream);
        }

        @Override
        public void onFailure(long bizType, String url, Exception e) {
            if (delegate != null) {
                delegate.onFailure(bizType, url, e);
            }
        }
    }

    public Uri getUri(String key) {
        return getCache().getFileUri(key);
    }

}
