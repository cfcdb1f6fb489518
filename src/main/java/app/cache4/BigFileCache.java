/*
 * Serves large files by url from an on-disk FileCache and downloads them only on a miss. load
 * reports a cache hit straight to the listener. On a miss it downloads to a temporary file, and
 * DownloadTask copies that file into the cache and reports either a fresh stream from the cache or
 * a failure. Every listener call goes through CallbackWrapper, which closes the success stream
 * once the listener returns, so a listener must read the stream before returning. Each cache
 * access goes through getOrCreateCache, which builds the cache lazily and rebuilds it after it has
 * been closed.
 */
package app.cache4;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.yanxuan.common.util.download.BreakDownloader;

import app.cache.DiskCache;
import app.cache.FileCache;
import app.download.DownloadCallback;
import app.download.DownloadUtil;
import app.cache.StreamUtils;
import app.util3.StorageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

//大文件缓存，上限为100M，存储空间不足300M时取其1/3
public class BigFileCache {

    public FileCache diskCache;
    public Context context;
    public static long maxCacheSize = 100 * (1024 * 1024);//100M

    public BigFileCache(Context context2) {
        context = context2.getApplicationContext();
        long storageTotalSize = StorageUtil.getAvailableStorageSize();
        // Example: 900 MB available gives 100 MB, while 240 MB gives 80 MB. The field is static,
        // so each construction sets the limit for every instance, and it only affects caches built
        // afterwards.
        maxCacheSize = storageTotalSize > 300 * (1024 * 1024) ? 100 * (1024 * 1024) : (storageTotalSize / 3);
    }

    public void clear2() {
        getOrCreateCache().clear();
    }

    //找不到缓存时才发起下载
    public void load(String url, int type, @Nullable LoadCallback listener, int priority, boolean useBreak, int connectType) {

        // An empty or null url returns without calling the listener at all.
        if (TextUtils.isEmpty(url))
            return;
        FileCache diskCache = getOrCreateCache();
        // The wrapper allows a null listener and closes success streams.
        LoadCallback listenerWrapper = new CallbackWrapper(listener);

        InputStream stream = diskCache.get(url);
        if (stream != null) {
            listenerWrapper.onSuccess(type, stream, diskCache.getUri(url));
            return;
        }
        // The download goes to a temporary file under the app's internal files dir in "cachetmp",
        // named from the url. It only reaches the cache once onDownloaded copies it in.
        String filepath = context.getFilesDir().getAbsolutePath() + "/cachetmp/" + CryptoUtil.getInstance().md5String(url);
        // The task captures the cache instance current at this call and reports through the
        // wrapper.
        DownloadTask downloadCallback = new DownloadTask(url, type, diskCache, listenerWrapper);
        // With useBreak a resumable download is tried first. If the server does not support it,
        // the code falls back to a plain download to the same path and with the same task. Any
        // other failure goes straight to the task.
        if (useBreak) {
            DownloadUtil.startBreakDownload(url, filepath, type, priority,connectType,new DownloadCallback() {
                @Override
                public boolean onDownloaded(long id, File file) {
                    return downloadCallback.onDownloaded(id, file);
                }

                @Override
                public void onFailed(long id, String errorMsg, Exception e) {
                    //不支持断点续传时改用普通下载
                    if (e instanceof BreakDownloader.UnsupportedException) {
                        DownloadUtil.startDownloadTask(url, filepath, type, priority, downloadCallback, false,connectType);
                    } else {
                        downloadCallback.onFailed(id, errorMsg, e);
                    }
                }
            });
        } else
            DownloadUtil.startDownloadTask(url, filepath, type, priority, downloadCallback, false, connectType);
    }

    public Uri getUri(String url) {
        FileCache diskCache = getOrCreateCache();
        return diskCache.getUri(url);
    }

    public DiskCache getCache() {
        return getOrCreateCache();
    }

    /**
     * Builds the cache with the current maxCacheSize under the "yx_bigfile_cache" name when there
     * is none yet or the last one was closed.
     */
    public final FileCache getOrCreateCache() {
        if (diskCache == null || diskCache.isClosed()) {
            diskCache = new FileCache(context, maxCacheSize, "yx_bigfile_cache");
        }
        return diskCache;
    }

    /**
     * Bridges downloader callbacks to a LoadCallback for one url.
     */
    public static class DownloadTask implements DownloadCallback {
        public String url;
        public LoadCallback listener;
        public int type;
        public FileCache cache;

        public DownloadTask(String url, int type, FileCache cache, LoadCallback listener) {
            this.url = url;
            this.type = type;
            this.cache = cache;
            this.listener = listener;
        }

        @Override
        public boolean onDownloaded(long id, File file) {
            try {
                // The downloaded file is copied into the cache and the put result is returned to
                // the downloader. An IOException from opening the file reports the failure to the
                // listener and returns false.
                boolean result = cache.put(url, new FileInputStream(file));
                if (listener != null) {
                    if (result) {
                        listener.onSuccess(type, cache.get(url), cache.getUri(url));
                    } else {
                        listener.onFailure(type, "put diskcache failed", new Exception("put diskcache failed"));
                    }
                }
                return result;
            } catch (IOException e) {
                e.printStackTrace();
                if (listener != null)
                    listener.onFailure(type, e.getMessage(), e);
                return false;
            }
        }

        @Override
        public void onFailed(long id, String errorMsg, Exception e) {
            if (listener != null)
                listener.onFailure(type, errorMsg, e);
        }
    }

    /**
     * load passes its type argument as the first parameter of both methods.
     */
    public interface LoadCallback {
        void onSuccess(long id, InputStream in, Uri uri);

        void onFailure(long id, String errorMsg, Exception e);
    }


    /**
     * Removes the entry for a url, creating the cache first if needed.
     */
    public boolean remove3(String mOriginalUrl) {
        return getOrCreateCache().remove(mOriginalUrl);
    }

    public long getSize() {
        return getOrCreateCache().size();
    }

    /**
     * Forwards to a possibly null callback, so callers never null-check the listener.
     */
    public class CallbackWrapper implements LoadCallback {
        public LoadCallback callback;

        public CallbackWrapper(LoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(long id, InputStream in, Uri uri) {
            if (callback != null) {
                callback.onSuccess(id, in, uri);
            }
            // The stream is always closed, and only after any callback returns.
            StreamUtils.closeQuietly(in);
        }

        @Override
        public void onFailure(long id, String errorMsg, Exception e) {
            if (callback != null)
                callback.onFailure(id, errorMsg, e);
        }
    }
}
