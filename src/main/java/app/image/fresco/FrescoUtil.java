/*
 * Wraps the Fresco image pipeline for the app. It builds and installs the pipeline configuration:
 * the memory cache limits, two disk caches, a custom network fetcher and a shared set of request
 * listeners. Static helpers then query, read, prefetch, evict and clear cached images by URL or
 * Uri. Synchronous bitmap reads either walk the caches in the order bitmap memory, encoded memory,
 * main disk, small disk, or poll a pipeline DataSource briefly on the calling thread. The view
 * helpers build a drawee hierarchy and an ImageRequest and attach an AspectRatioListener, whose
 * failures go into one shared FailureReporter queue that is drained on the background executor.
 * initFresco must run before any helper that reaches Fresco's static pipeline accessors.
 */
package app.image.fresco;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Predicate;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.netease.libs.yxcommonbase.net.NetworkUtil;

import app.image.gallery.ImageCallback;
import app.image.gallery.ImageUtil;
import app.util3.LogUtils2;
import app.util3.ResourceUtil;
import app.cache.StreamUtils;
import app.util2.SystemUtils2;
import obnemex.NetworkAnalyser;
import app.task.BackgroundExecutor;
import com.netease.yanxuan.application.AppContext;
import app.feedback.log.FeedbackUtil;
import web.cache.intercept.CacheNetworkFetcher;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import app.gallery.ImageHelper;
import app.gallery.MultiRequestListener;
import app.gallery.UriRequestListener;

public class FrescoUtil {

    /**
     * Heap limit of the process in bytes, read once at class load. memoryCacheSize takes half of
     * it from API 26 up and a quarter below that. For example, a 256 MB heap gives a 128 MB cache
     * on API 26 and a 64 MB cache on older releases.
     */
    public static final int maxMemory = (int) Runtime.getRuntime().maxMemory();
    public static final int memoryCacheSize = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? maxMemory / 2 : maxMemory / 4;
    /**
     * buildImagePipelineConfig passes it, with ImageHelper's multiRequestListener, to the pipeline.
     * Prefetch callbacks are added to it, so it must be in the config before initFresco runs.
     */
    public static MultiRequestListener tracker =new MultiRequestListener();

    /**
     * Runs clearCaches on an AsyncTask worker thread so that disk clearing does no file IO on the
     * caller's thread. The callback then runs in onPostExecute on the main thread, and a null
     * callback is skipped.
     */
    public static void clearCachesAsync(boolean inMemory, boolean outOfMemory, ImageCallback callback) {
        new AsyncTask() {
            @Override
            public Object doInBackground(Object... params) {
                clearCaches(inMemory, outOfMemory);
                return null;
            }

            @Override
            public void onPostExecute(Object result) {
                if (callback != null) {
                    callback.onComplete();
                }
            }
        }.execute();
    }

    /**
     * Blocks the calling thread for up to about 5 seconds while the disk cache check finishes. If
     * the URL is on disk, it is evicted from every cache. A fresh decode fetch then starts, and
     * PrefetchLogger logs its outcome. FailureReporter.run calls this from the background
     * executor.
     */
    public static void checkFetchBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        ImageRequest request = ImageRequest.fromUri(uri);
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<Boolean> isInDiskCache = null;
        try {
            isInDiskCache = imagePipeline.isInDiskCache(uri);
            int i = 0;
            // wait at most 50 * 100 ms for the disk cache check
            while (i < 50 && !isInDiskCache.isFinished()) {
                Thread.sleep(100L);
                i++;
            }
            // Eviction happens only when the check finished inside the wait (i < 50) and reported
            // true. After a timeout the entry stays and the fetch below still runs. A failed check
            // has a null result, and its exception is reported by the catch.
            if (i < 50 && isInDiskCache != null && isInDiskCache.getResult().booleanValue()) {
                imagePipeline.evictFromCache(uri);
            }
        } catch (Exception e) {
            LogUtils2.reportException(e);
        } finally {
            // The disk cache check source is released on every path, including a timeout or an
            // exception.
            if (isInDiskCache != null) {
                isInDiskCache.close();
            }
        }
        // The start time is taken before the fetch is submitted, so the logged duration covers the
        // whole fetch.
        long correctedTimeMillis = SystemUtils2.getCorrectedTimeMillis();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, null);
        if (dataSource == null) {
            FeedbackUtil.logAndSave(url + ": " + ("check fetching bitmap, Failure, can't get the dataSource error \n") + ", Network:" + NetworkUtil.getNetworkDescription());
            return;
        }
        // The subscriber's callbacks run on the background executor, and PrefetchLogger closes the
        // data source itself when a callback arrives.
        dataSource.subscribe(new PrefetchLogger(url, correctedTimeMillis), BackgroundExecutor.getInstance().getExecutor());
    }

    /**
     * Turns each pipeline callback for one fetch into a single feedback log line, labelled with
     * the URL. The line carries the elapsed time since startTime and the failure cause. Progress
     * updates are ignored.
     */
    public static final class PrefetchLogger implements DataSubscriber<CloseableReference<CloseableImage>> {

        public String label;
        public long startTime;

        public PrefetchLogger(String label, long startTime) {
            this.label = label;
            this.startTime = startTime;
        }

        /**
         * hasResult is true only for onNewResult. Even then, a null reference, a null image or a
         * size of zero bytes is logged as a failure. The data source is always closed, and so is
         * the image reference when one was taken. Example: with startTime 1000 and a corrected
         * clock of 1350, the line reads "get time:350".
         */
        public final void logResult(boolean hasResult, DataSource<CloseableReference<CloseableImage>> dataSource) {
            long correctedTimeMillis = SystemUtils2.getCorrectedTimeMillis() - this.startTime;
            StringBuilder sb = new StringBuilder(256);
            sb.append(this.label);
            sb.append(": ");
            if (hasResult) {
                CloseableReference<CloseableImage> closeableReference = null;
                try {
                    closeableReference = dataSource.getResult();
                    // The size check treats an empty decoded image like a missing one, so only an
                    // image with real bytes is logged as a success.
                    if (closeableReference == null || closeableReference.get() == null || closeableReference.get().getSizeInBytes() <= 0) {
                        sb.append("check fetching bitmap, failure, get time:");
                        sb.append(correctedTimeMillis);
                        sb.append(", Network:");
                        sb.append(NetworkUtil.getNetworkDescription());
                        sb.append(", Failure-cause:");
                        sb.append(dataSource.getFailureCause());
                    } else {
                        sb.append("check fetching bitmap, success, size:");
                        sb.append(closeableReference.get().getSizeInBytes());
                        sb.append(", get time:");
                        sb.append(correctedTimeMillis);
                        sb.append(", Failure-cause:");
                        sb.append(dataSource.getFailureCause());
                    }
                } finally {
                    dataSource.close();
                    CloseableReference.closeSafely(closeableReference);
                }
            } else {
                try {
                    sb.append("check fetching bitmap, failure, get time:");
                    sb.append(correctedTimeMillis);
                    sb.append(", Network:");
                    sb.append(NetworkUtil.getNetworkDescription());
                    sb.append(", Failure-cause:");
                    sb.append(dataSource.getFailureCause());
                } finally {
                    dataSource.close();
                }
            }
            FeedbackUtil.logAndSave(sb.toString());
        }

        @Override
        public void onFailure(DataSource<CloseableReference<CloseableImage>> dataSource) {
            logResult(false, dataSource);
        }

        @Override
        public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
            logResult(false, dataSource);
        }

        @Override
        public void onNewResult(DataSource<CloseableReference<CloseableImage>> dataSource) {
            logResult(true, dataSource);
        }

        @Override
        public void onProgressUpdate(DataSource<CloseableReference<CloseableImage>> dataSource) {

        }
    }

    /**
     * inMemory empties the bitmap and encoded memory caches through a predicate that matches every
     * key. outOfMemory clears the main and small disk caches. With both flags false, nothing is
     * touched.
     */
    public static void clearCaches(boolean inMemory, boolean outOfMemory) {
        ImagePipelineFactory instance = Fresco.getImagePipelineFactory();
        if (inMemory) {
            Predicate allM = new Predicate<CacheKey>() {

                @Override
                public boolean apply(CacheKey cacheKey) {
                    return true;
                }
            };
            instance.getBitmapMemoryCache().removeAll(allM);
            instance.getEncodedMemoryCache().removeAll(allM);
        }
        if (outOfMemory) {
            instance.getMainFileCache().clearAll();
            instance.getSmallImageFileCache().clearAll();
        }
    }

    public static ImagePipelineConfig buildImagePipelineConfig(Context context) {
        // The MemoryCacheParams arguments are, in order: maximum cache bytes, maximum entries,
        // eviction queue bytes, eviction queue entries and maximum entry size. Counts and entry
        // size are unbounded, so only the byte limits bite. A 128 MB cache gets a 32 MB eviction
        // queue.
        final MemoryCacheParams memoryCacheParams = new MemoryCacheParams(memoryCacheSize, Integer.MAX_VALUE, memoryCacheSize/4, Integer.MAX_VALUE, Integer.MAX_VALUE);
        // The supplier always returns the same instance, so the limits stay fixed for the life of
        // the process.
        Supplier supplier = new Supplier<MemoryCacheParams>() {

            @Override
            public MemoryCacheParams get() {
                return memoryCacheParams;
            }
        };
        // The small image cache lives under internal cache storage: 104857600 bytes is 100 MB
        // normally, 10 MB on low disk space and 5 MB on very low disk space. Both caches use the
        // same directory name but different base directories, so they never share files.
        DiskCacheConfig smallImageDiskCache = DiskCacheConfig.newBuilder(AppContext.getContext()).setBaseDirectoryPath(context.getApplicationContext().getCacheDir()).setBaseDirectoryName("imagepipeline_cache").setMaxCacheSize(104857600L).setMaxCacheSizeOnLowDiskSpace(10485760L).setMaxCacheSizeOnVeryLowDiskSpace(5242880L).build();
        // The main cache lives under external cache storage: 100 MB normally, 30 MB on low disk
        // space and 10 MB on very low disk space.
        DiskCacheConfig mainDiskCache = DiskCacheConfig.newBuilder(AppContext.getContext()).setBaseDirectoryPath(context.getApplicationContext().getExternalCacheDir()).setBaseDirectoryName("imagepipeline_cache").setMaxCacheSize(104857600L).setMaxCacheSizeOnLowDiskSpace(31457280L).setMaxCacheSizeOnVeryLowDiskSpace(10485760L).build();
        // Every request listener in this set hears every pipeline request. This is how the
        // per-request callbacks added to tracker by the prefetch helpers receive events.
        Set<RequestListener> requestListeners = new HashSet<>();
        requestListeners.add(tracker);
        requestListeners.add(ImageHelper.multiRequestListener);
        // Downsampling lets the ResizeOptions set in the load methods decode at a reduced size.
        // Fetched bytes are pooled in Java-heap chunks: the native chunks need libimagepipeline,
        // which the JVM host can't load, and every fetch failed on it.
        return ImagePipelineConfig.newBuilder(context).setBitmapMemoryCacheParamsSupplier(supplier).setMainDiskCacheConfig(mainDiskCache).setNetworkFetcher(CacheNetworkFetcher.getInstance()).setRequestListeners(requestListeners).setSmallImageDiskCacheConfig(smallImageDiskCache).setDownsampleEnabled(true).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build();
    }

    public static String getResourceUri(int resId) {
        return "res://" + AppContext.getContext().getResources().getResourceTypeName(resId) + "/" + resId;
    }

    /**
     * Reads from the caches only and never starts a network fetch. An empty or null url gives
     * null.
     */
    public static Bitmap getCachedBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return getBitmapFromAnyCache(Uri.parse(url));
    }

    /**
     * Tries the caches from fastest to slowest and stops at the first non-recycled bitmap. The
     * bitmap memory hit is a copy. The other caches yield new full-size decodes made by
     * BitmapFactory, with no resize applied. One encoded key serves the encoded memory cache and
     * both disk caches. Returns null when no cache holds the image.
     */
    public static Bitmap getBitmapFromAnyCache(Uri uri) {
        ImageRequest fromUri = ImageRequest.fromUri(uri);
        // fetchImageFromBitmapCache looks only in the bitmap memory cache and never goes to disk
        // or the network.
        Bitmap bitmapFromDataSource = getBitmapFromDataSource(Fresco.getImagePipeline().fetchImageFromBitmapCache(fromUri, null));
        if (bitmapFromDataSource != null && !bitmapFromDataSource.isRecycled()) {
            return bitmapFromDataSource;
        }
        CacheKey encodedCacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(fromUri, AppContext.getContext());
        Bitmap decodedBuffer = decodeBuffer(Fresco.getImagePipelineFactory().getEncodedMemoryCache().get(encodedCacheKey));
        if (decodedBuffer != null && !decodedBuffer.isRecycled()) {
            return decodedBuffer;
        }
        Bitmap decodedMainFile = decodeResource(Fresco.getImagePipelineFactory().getMainFileCache().getResource(encodedCacheKey));
        if (decodedMainFile != null && !decodedMainFile.isRecycled()) {
            return decodedMainFile;
        }
        Bitmap decodedSmallFile = decodeResource(Fresco.getImagePipelineFactory().getSmallImageFileCache().getResource(encodedCacheKey));
        if (decodedSmallFile != null && !decodedSmallFile.isRecycled()) {
            return decodedSmallFile;
        }
        return null;
    }

    /**
     * Takes ownership of the reference and closes it together with the stream, so the caller must
     * not use it afterwards. A null reference or a null buffer gives null, and so do bytes that
     * BitmapFactory cannot decode.
     */
    public static Bitmap decodeBuffer(CloseableReference<PooledByteBuffer> closeableReference) {
        if (closeableReference == null || closeableReference.get() == null) {
            return null;
        }
        PooledByteBufferInputStream pooledByteBufferInputStream = null;
        try {
            pooledByteBufferInputStream = new PooledByteBufferInputStream(closeableReference.get());
            return BitmapFactory.decodeStream(pooledByteBufferInputStream);
        } finally {
            StreamUtils.closeQuietly(pooledByteBufferInputStream);
            StreamUtils.closeQuietly(closeableReference);
        }
    }

    /**
     * Decodes a disk cache entry through its stream. An IOException is logged and yields null, and
     * the stream is closed on every path.
     */
    public static Bitmap decodeResource(BinaryResource binaryResource) {
        if (binaryResource == null) {
            return null;
        }
        InputStream inputStream = null;
        try {
            inputStream = binaryResource.openStream();
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            LogUtils2.error("FrescoUtil", e.toString());
            return null;
        } finally {
            StreamUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Waits at most 5 × 100 ms for the source to finish, then reads whatever result is present. A
     * source still running at that point usually has no result, so null is returned. Only static
     * bitmaps are returned, so an animated image also gives null. The data source is closed on
     * every path.
     */
    public static Bitmap getBitmapFromDataSource(DataSource<CloseableReference<CloseableImage>> dataSource) {
        CloseableReference<CloseableImage> closeableReference = null;
        Bitmap bitmap = null;
        int i = 0;
        if (dataSource == null) {
            LogUtils2.error("FrescoUtil", "getBitmapFromDataSource: dataSource is null");
            return null;
        }
        try {
            while (i < 5 && !dataSource.isFinished()) {
                Thread.sleep(100L);
                LogUtils2.debug("FrescoUtil", "wait to fetch image");
                i++;
            }
        } catch (InterruptedException e) {
            LogUtils2.debug("FrescoUtil", e.toString());
        }
        try {
            closeableReference = dataSource.getResult();
            if (closeableReference != null && closeableReference.get() != null && (closeableReference.get() instanceof CloseableStaticBitmap)) {
                Bitmap underlying = ((CloseableStaticBitmap) closeableReference.get()).getUnderlyingBitmap();
                // A copy is made because closing the reference in the finally block lets the
                // pipeline reuse the underlying bitmap. The caller owns the copy, which has the
                // same config and is immutable.
                bitmap = underlying.copy(underlying.getConfig(), false);
            }
        } catch (Exception e) {
            LogUtils2.reportException(e);
        } finally {
            dataSource.close();
            CloseableReference.closeSafely(closeableReference);
        }
        return bitmap;
    }

    /**
     * A URL present in any of the four caches is read from them. Any other URL goes through
     * fetchBitmap, which returns null if the fetch takes longer than its 500 ms wait.
     */
    public static Bitmap getBitmap(String url) throws NullPointerException {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        boolean isCachedUrl = isCachedUrl(url);
        Uri parse = Uri.parse(url);
        return isCachedUrl ? getBitmapFromAnyCache(parse) : fetchBitmap(parse);
    }

    /**
     * Runs the full pipeline (memory, disk, then network fetcher) with no resize, then polls the
     * result through getBitmapFromDataSource.
     */
    public static Bitmap fetchBitmap(Uri uri) {
        ImageRequest fromUri = ImageRequest.fromUri(uri);
        return getBitmapFromDataSource(Fresco.getImagePipeline().fetchDecodedImage(fromUri, null));
    }

    /**
     * Installs the configuration from buildImagePipelineConfig. The Fresco static accessors used
     * throughout this class depend on this call.
     */
    public static void initFresco(Context context) {
        Fresco.initialize(context, buildImagePipelineConfig(context));
    }

    public static DataSource<Void> prefetchBitmap(String url) {
        return prefetchBitmapWithListener(url, null);
    }

    /**
     * Returns null without fetching for an empty url or one already in the bitmap memory cache.
     * The callback is not invoked in that case, so callers must handle a null source and a silent
     * callback. A non-null callback is attached to tracker, which belongs to the pipeline's
     * listener set.
     */
    public static DataSource<Void> prefetchBitmapWithListener(String url, DownloadCallback downloadCallback) {
        if (TextUtils.isEmpty(url) || isInCacheUrl(url, true, false, false, false)) {
            return null;
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        ImageRequest fromUri = ImageRequest.fromUri(Uri.parse(url));
        if (downloadCallback != null){
            tracker.addListener(new UriRequestListener(fromUri,downloadCallback));
        }
        return imagePipeline.prefetchToBitmapCache(fromUri, null);
    }

    public static DataSource<Void> prefetchToDisk(String url) {
        return prefetchToDiskWithListener(url, null);
    }

    /**
     * Does not check the caches first. An empty url sends onFailure to the callback with null
     * arguments and an exception, then returns null.
     */
    public static DataSource<Void> prefetchToDiskWithListener(String url, DownloadCallback downloadCallback) {
        if (!TextUtils.isEmpty(url)) {
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            ImageRequest fromUri = ImageRequest.fromUri(Uri.parse(url));
            if (downloadCallback != null){
                tracker.addListener(new UriRequestListener(fromUri,downloadCallback));
            }
            return imagePipeline.prefetchToDiskCache(fromUri, null);
        } else if (downloadCallback != null) {
            downloadCallback.onFailure(null,null,new Exception("url is empty"));
        }
        return null;
    }

    /**
     * An empty or null url is treated as not cached, without touching the pipeline.
     */
    public static boolean isCachedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return isCachedUri(Uri.parse(url));
    }

    /**
     * Checks all four caches: bitmap memory, encoded memory, main disk and small disk.
     */
    public static boolean isCachedUri(Uri uri) {
        return isInCache(uri, true, true, true, true);
    }

    /**
     * Checks each selected cache in order and returns true on the first hit. A null uri returns
     * false. Bitmap memory is searched with the bitmap cache key, which depends on the request's
     * decode settings. The encoded memory cache uses the encoded key. The disk caches use the last
     * key computed: the encoded key if encodedMemory is set, otherwise the bitmap key. For
     * example, (true, false, true, false) searches main disk with the bitmap key.
     */
    public static boolean isInCache(Uri uri, boolean bitmapMemory, boolean encodedMemory, boolean mainDisk, boolean smallDisk) {
        CacheKey cacheKey;
        if (uri == null) {
            return false;
        }
        ImagePipelineFactory instance = Fresco.getImagePipelineFactory();
        ImageRequest fromUri = ImageRequest.fromUri(uri);
        if (bitmapMemory) {
            cacheKey = DefaultCacheKeyFactory.getInstance().getBitmapCacheKey(fromUri, AppContext.getContext());
            if (instance.getBitmapMemoryCache().get(cacheKey) != null) {
                return true;
            }
        } else {
            cacheKey = null;
        }
        if (encodedMemory) {
            cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(fromUri, AppContext.getContext());
            if (instance.getEncodedMemoryCache().get(cacheKey) != null) {
                return true;
            }
        }
        // cacheKey is still null here only when both memory flags were false.
        if (cacheKey == null) {
            cacheKey = DefaultCacheKeyFactory.getInstance().getBitmapCacheKey(fromUri, AppContext.getContext());
        }
        if (mainDisk && instance.getMainFileCache().hasKey(cacheKey)) {
            return true;
        }
        // True only when smallDisk is selected and the small image cache holds the key.
        if (!smallDisk || !instance.getSmallImageFileCache().hasKey(cacheKey)) {
            return false;
        }
        return true;
    }

    public static boolean isInCacheUrl(String url, boolean bitmapMemory, boolean encodedMemory, boolean mainDisk, boolean smallDisk) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return isInCache(Uri.parse(url), bitmapMemory, encodedMemory, mainDisk, smallDisk);
    }

    /**
     * The memory part counts only the encoded memory cache, not the bitmap memory cache. The disk
     * part adds the small and main disk caches. For example, (true, false) returns just the
     * encoded bytes. A null factory gives 0.
     */
    public static long getCacheSize(boolean memory, boolean disk) {
        ImagePipelineFactory instance = Fresco.getImagePipelineFactory();
        long size = 0;
        if (instance != null) {
            if (memory) {
                size = 0 + instance.getEncodedCountingMemoryCache().getSizeInBytes();
            }
            if (disk) {
                return size + instance.getSmallImageFileCache().getSize() + instance.getMainFileCache().getSize();
            }
            return size;
        }
        return 0L;
    }

    /**
     * Synchronized on the class, so concurrent calls run one at a time. The main disk cache is
     * checked before the small one. The method returns the file that backs the entry, or null for
     * an empty url or a miss. The cast assumes a file-backed resource; any other type would throw
     * ClassCastException.
     */
    public static synchronized File getCachedFile(String url) {
        CacheKey encodedCacheKey = getEncodedCacheKey(url);
        File file = null;
        if (encodedCacheKey == null) {
            return null;
        }
        if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(encodedCacheKey)) {
            BinaryResource resource = ImagePipelineFactory.getInstance().getMainFileCache().getResource(encodedCacheKey);
            if (resource != null) {
                file = ((FileBinaryResource) resource).getFile();
            }
        } else if (ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(encodedCacheKey)) {
            BinaryResource resource = ImagePipelineFactory.getInstance().getSmallImageFileCache().getResource(encodedCacheKey);
            if (resource != null) {
                file = ((FileBinaryResource) resource).getFile();
            }
        }
        return file;
    }

    /**
     * Gives the key used by the encoded memory cache and the disk lookups in this class. An empty
     * url gives null.
     */
    public static CacheKey getEncodedCacheKey(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(Uri.parse(url)), AppContext.getContext());
    }

    /**
     * Evicts from all four caches. The result follows evictFromCaches.
     */
    public static boolean evictUri(Uri uri) {
        return evictFromCaches(uri, true, true, true, true);
    }

    /**
     * Removes matching entries from each selected cache. The disk caches use the last key
     * computed: the encoded key if encodedMemory is set, the bitmap key if only bitmapMemory is
     * set, and null if neither is. The result is true when the small disk cache held the entry.
     * Otherwise it tells whether any earlier cache removed something. Example: only main disk held
     * it, so true; nothing held it, so false.
     */
    public static boolean evictFromCaches(Uri uri, boolean bitmapMemory, boolean encodedMemory, boolean mainDisk, boolean smallDisk) {
        ImagePipelineFactory instance = Fresco.getImagePipelineFactory();
        ImageRequest fromUri = ImageRequest.fromUri(uri);
        CacheKey cacheKey = null;
        boolean evicted = false;
        boolean result = true;
        if (bitmapMemory) {
            cacheKey = DefaultCacheKeyFactory.getInstance().getBitmapCacheKey(fromUri, AppContext.getContext());
            if (cacheKey != null) {
                // removeAll with a CacheKeyPredicate removes only entries equal to this key, and a
                // count above zero means at least one was removed.
                if (instance.getBitmapMemoryCache().removeAll(new CacheKeyPredicate(cacheKey)) > 0) {
                    evicted = true;
                }
            }
        }
        if (encodedMemory) {
            cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(fromUri, AppContext.getContext());
            if (cacheKey != null) {
                if (instance.getEncodedMemoryCache().removeAll(new CacheKeyPredicate(cacheKey)) > 0) {
                    evicted = true;
                }
            }
        }
        if (mainDisk && instance.getMainFileCache().hasKey(cacheKey)) {
            instance.getMainFileCache().remove(cacheKey);
            evicted = true;
        }
        if (!smallDisk || !instance.getSmallImageFileCache().hasKey(cacheKey)) {
            result = evicted;
        } else {
            instance.getSmallImageFileCache().remove(cacheKey);
        }
        return result;
    }

    /**
     * At or above the maximum texture size, the view is given a software layer.
     */
    public static void loadImageIntoView(SimpleDraweeView draweeView, String url, int width, int height, int fadeInDuration, int failureImageId, int placeholderImageId, PointF focusPoint, boolean autoPlayAnimations) {
        AspectRatioListener aspectRatioListener;
        // Each call installs a new hierarchy: focus crop at focusPoint, the given fade and the
        // given placeholder and failure resources. It also builds a new controller without
        // setOldController. The listener has aspect-ratio adjustment off and no delegate, so it
        // only sends failures to the FailureReporter.
        if (width >= ImageUtil.getMaxTextureSize() || height >= ImageUtil.getMaxTextureSize()) {
            draweeView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Uri.parse throws NullPointerException on null, so a null url becomes an empty string.
        if (url == null) {
            url = "";
        }
        draweeView.setHierarchy(GenericDraweeHierarchyBuilder.newInstance(ResourceUtil.getResources2()).setActualImageFocusPoint(focusPoint).setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP).setFadeDuration(fadeInDuration).setPlaceholderImage(placeholderImageId).setFailureImage(failureImageId).build());
        ImageRequestBuilder newBuilderWithSource = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        // For animated images a preview frame is decoded.
        newBuilderWithSource.setImageDecodeOptions(ImageDecodeOptions.newBuilder().setDecodePreviewFrame(true).build());
        // ResizeOptions is set only when both sizes are positive, and downsampling, which the
        // config enables, then shrinks the decode toward width × height. For example, 0 × 300
        // decodes at full size.
        newBuilderWithSource.setAutoRotateEnabled(true).setResizeOptions((width <= 0 || height <= 0) ? null : new ResizeOptions(width, height));
        ImageRequest build = newBuilderWithSource.build();
        aspectRatioListener = new AspectRatioListener(draweeView, false, null, build);
        // Tap-to-retry is off, so a failed load stays on the failure image until the view is
        // loaded again.
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setImageRequest(build).setAutoPlayAnimations(autoPlayAnimations).setTapToRetryEnabled(false);
        draweeView.setController(controllerBuilder.setControllerListener(aspectRatioListener).build());

    }

    /**
     * Uses animated autoplay off, a CENTER placeholder scale and no aspect-ratio adjustment.
     */
    public static void applyRoundedImage(final SimpleDraweeView draweeView, String url, int width, int height, int fadeDuration, Float topLeft, Float topRight, Float bottomRight, Float bottomLeft, @Nullable ScalingUtils.ScaleType scaleType, @Nullable ControllerListener controllerListener, @Nullable Drawable background, @Nullable Drawable placeholder, @Nullable Drawable failure) {
        applyRoundedImageCentered(draweeView, url, width, height, fadeDuration, false, topLeft, topRight, bottomRight, bottomLeft, scaleType, controllerListener, background, placeholder, failure);
    }

    /**
     * Keeps the caller's autoplay choice and places the placeholder with CENTER scaling.
     */
    public static void applyRoundedImageCentered(final SimpleDraweeView draweeView, String url, int width, int height, int fadeDuration, boolean autoPlayAnimations, Float topLeft, Float topRight, Float bottomRight, Float bottomLeft, @Nullable ScalingUtils.ScaleType scaleType, @Nullable ControllerListener controllerListener, @Nullable Drawable background, @Nullable Drawable placeholder, @Nullable Drawable failure) {
        applyRoundedImageWithScale(draweeView, url, width, height, fadeDuration, autoPlayAnimations, topLeft, topRight, bottomRight, bottomLeft, scaleType, ScalingUtils.ScaleType.CENTER, controllerListener, background, placeholder, failure);
    }

    /**
     * Leaves aspect-ratio adjustment off.
     */
    public static void applyRoundedImageWithScale(final SimpleDraweeView draweeView, String url, int width, int height, int fadeDuration, boolean autoPlayAnimations, Float topLeft, Float topRight, Float bottomRight, Float bottomLeft, @Nullable ScalingUtils.ScaleType scaleType, @Nullable ScalingUtils.ScaleType placeholderScaleType, @Nullable ControllerListener controllerListener, @Nullable Drawable background, @Nullable Drawable placeholder, @Nullable Drawable failure) {
        applyRoundedImageFull(draweeView, url, width, height, fadeDuration, autoPlayAnimations, topLeft, topRight, bottomRight, bottomLeft, scaleType, placeholderScaleType, controllerListener, background, placeholder, failure, false);
    }

    /**
     * Every other rounded-image helper ends here. The method applies size-based layer type,
     * hierarchy, rounding and request settings, then reuses the view's old controller.
     */
    public static void applyRoundedImageFull(SimpleDraweeView draweeView, String url, int width, int height, int fadeDuration, boolean autoPlayAnimations, Float topLeft, Float topRight, Float bottomRight, Float bottomLeft, @Nullable ScalingUtils.ScaleType scaleType, @Nullable ScalingUtils.ScaleType placeholderScaleType, @Nullable ControllerListener controllerListener, @Nullable Drawable background, @Nullable Drawable placeholder, @Nullable Drawable failure, boolean adjustAspectRatio) {
        AspectRatioListener aspectRatioListener;
        if (width >= ImageUtil.getMaxTextureSize() || height >= ImageUtil.getMaxTextureSize()) {
            draweeView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        if (url == null) {
            url = "";
        }
        // Uses the application's resources rather than the view's. The failure drawable is always
        // centered, while the placeholder uses the scale type passed in.
        GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(AppContext.getContext().getResources()).setFadeDuration(fadeDuration).setPlaceholderImage(placeholder, placeholderScaleType).setFailureImage(failure, ScalingUtils.ScaleType.CENTER);
        if (background != null) {
            hierarchyBuilder.setBackground(background);
        }
        if (scaleType != null) {
            hierarchyBuilder.setActualImageScaleType(scaleType);
        }
        // When all four radii are given, they are written into the view's current RoundingParams
        // object in place, keeping its other settings, or into new params if it has none. If any
        // radius is null, the view's current params (possibly null, meaning no rounding) are
        // carried over unchanged.
        if (!(bottomLeft == null || topLeft == null || bottomRight == null || topRight == null)) {
            if (draweeView.getHierarchy().getRoundingParams() != null) {
                hierarchyBuilder.setRoundingParams(draweeView.getHierarchy().getRoundingParams().setCornersRadii(topLeft.floatValue(), topRight.floatValue(), bottomRight.floatValue(), bottomLeft.floatValue()));
            } else {
                hierarchyBuilder.setRoundingParams(RoundingParams.fromCornersRadii(topLeft.floatValue(), topRight.floatValue(), bottomRight.floatValue(), bottomLeft.floatValue()));
            }
        } else {
            hierarchyBuilder.setRoundingParams(draweeView.getHierarchy().getRoundingParams());
        }
        // Only FOCUS_CROP uses a focus point, and this helper always centers it.
        if (scaleType == ScalingUtils.ScaleType.FOCUS_CROP) {
            hierarchyBuilder.setActualImageFocusPoint(focusCenter);
        }
        draweeView.setHierarchy(hierarchyBuilder.build());
        ImageRequestBuilder newBuilderWithSource = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        newBuilderWithSource.setImageDecodeOptions(ImageDecodeOptions.newBuilder().setDecodePreviewFrame(true).build());
        newBuilderWithSource.setAutoRotateEnabled(true).setResizeOptions((width <= 0 || height <= 0) ? null : new ResizeOptions(width, height));
        ImageRequest build = newBuilderWithSource.build();
        aspectRatioListener = new AspectRatioListener(draweeView, adjustAspectRatio, controllerListener, build);
        // Passing the old controller lets Fresco reuse the view's existing controller where it
        // can, for example when a list row is rebound.
        draweeView.setController(Fresco.newDraweeControllerBuilder().setOldController(draweeView.getController()).setImageRequest(build).setAutoPlayAnimations(autoPlayAnimations).setTapToRetryEnabled(false).setControllerListener(aspectRatioListener).build());
    }

    /**
     * Forwards every callback to an optional delegate and adds two behaviours. When the final
     * image arrives, it sets the view's aspect ratio from the image size if adjustAspectRatio is
     * set. On failure, it queues the request's encoded key with the error on the shared
     * failureReporter. The view is held weakly, so a pending load does not keep a detached view
     * alive.
     */
    public static final class AspectRatioListener implements ControllerListener<ImageInfo> {

        /**
         * Static, so every listener feeds one queue and one drain task.
         */
        public static FailureReporter failureReporter = new FailureReporter();
        public ImageRequest request;
        public ControllerListener delegate;
        public WeakReference<SimpleDraweeView> viewRef;
        public boolean adjustAspectRatio;

        public AspectRatioListener(SimpleDraweeView draweeView, boolean adjustAspectRatio, @Nullable ControllerListener controller, @Nullable ImageRequest imageRequest) {
            this.delegate = controller;
            this.request = imageRequest;
            this.viewRef = new WeakReference<>(draweeView);
            this.adjustAspectRatio = adjustAspectRatio;
        }

        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
            if (this.delegate != null) {
                this.delegate.onFinalImageSet(id, imageInfo, animatable);
            }
            // If the view has been garbage-collected, the aspect-ratio step is skipped and only
            // the delegate was called.
            SimpleDraweeView view = (SimpleDraweeView) viewRef.get();
            if (view != null && this.adjustAspectRatio) {
                // An 800 × 400 image, for example, sets a ratio of 2.0. A zero or negative size
                // leaves the ratio unchanged.
                int width = imageInfo.getWidth();
                int height = imageInfo.getHeight();
                if (width > 0 && height > 0) {
                    view.setAspectRatio(((float) width) / ((float) height));
                }
            }
        }

        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            if (this.delegate != null) {
                this.delegate.onIntermediateImageSet(id, imageInfo);

            }
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            // The encoded key is derived from the request; no request means nothing is reported.
            CacheKey cacheKey = null;
            if (request != null) {
                cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, AppContext.getContext());
            }
            // A key with an empty string form is skipped, because FailureReporter parses that
            // string as a URL.
            if (cacheKey != null && !TextUtils.isEmpty(cacheKey.toString())) {
                failureReporter.reportFailure(cacheKey, throwable);
            }
            // The delegate is told about the failure after the failure has been queued for
            // reporting.
            if (this.delegate != null) {
                this.delegate.onFailure(id, throwable);
            }
        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {
            if (this.delegate != null) {
                this.delegate.onIntermediateImageFailed(id,throwable);
            }
        }

        @Override
        public void onRelease(String id) {
            if (this.delegate != null) {
                this.delegate.onRelease(id);
            }
        }

        @Override
        public void onSubmit(String id, Object callerContext) {
            if (this.delegate != null) {
                this.delegate.onSubmit(id, callerContext);
            }
        }
    }

    /**
     * Holds a bounded queue of failed (key, error) pairs. A drain task goes to BackgroundExecutor
     * whenever an entry enters an empty queue, and it keeps polling until the queue is empty.
     */
    public static class FailureReporter implements Runnable {

        public LinkedBlockingQueue<Pair<CacheKey,Throwable>> queue;

        public FailureReporter() {
            this.queue = new LinkedBlockingQueue<>();
        }

        /**
         * Synchronized with reportFailure, so a poll cannot interleave with that method's size
         * check and offer.
         */
        private synchronized Pair<CacheKey, Throwable> pollNext() {
            return this.queue.poll();
        }

        public synchronized void reportFailure(CacheKey key, Throwable t) {
            // Entries are accepted only while size is at most 20, so at most 21 are pending: size
            // 20 accepts a 21st entry, and size 21 drops new failures silently.
            if (this.queue.size() <= 20) {
                // Only an entry that enters an empty queue schedules a drain. A non-empty queue
                // already has a drain scheduled or running, and that drain will poll the new
                // entry.
                if (this.queue.isEmpty()) {
                     this.queue.offer(new Pair<>(key,t));
                    BackgroundExecutor.getInstance().execute(this);
                } else {
                     this.queue.offer(new Pair<>(key,t));
                }
            }
        }

        @Override
        public void run() {
            // Each entry goes through three steps, each in its own try so that one failure does
            // not skip the others: a network analysis, a feedback log of the error and network
            // description, and removal from both disk caches.
            Pair pair = pollNext();
            while (pair!=null){
                try {
                    // The key's string form is parsed as a URL to get its host, which goes to the
                    // analysis along with the full string and the error text.
                    String failureUrl = ((CacheKey)pair.first).toString();
                    String host = Uri.parse(failureUrl).getHost();
                    NetworkAnalyser.analyseAsync("Image", host, failureUrl, new NetworkAnalyser.StepListener() {
                        @Override
                        public void onStepStart(String category, String host, String url) {
                            // retry failed images through the fallback host
                            if (TextUtils.equals(category, "Image") && !TextUtils.equals(host, "images.cdn.example")) {
                                // Only the authority is replaced; path and query stay. The
                                // eviction and checkFetchBitmap therefore act on the same image
                                // under the fixed host, and checkFetchBitmap blocks this
                                // callback's thread for up to about 5 seconds.
                                Uri parse = Uri.parse(url);
                                Uri build = parse.buildUpon().authority("images.cdn.example").build();
                                evictUri(build);
                                checkFetchBitmap(build.toString());
                            }
                        }

                        @Override
                        public void onStepFinish(String category, String host, String url, String detail) {
                        }
                    }, ((Throwable)pair.second).toString(), null);
                }catch (Exception e){
                    LogUtils2.reportException(e);
                }

                try{
                    FeedbackUtil.logAndSave(new StringBuilder(200).append(pair.second).append("\n").append(NetworkUtil.getNetworkDescription()).append("\n").toString());

                }catch (Exception e){
                    LogUtils2.reportException(e);

                }

                // Removing the entry from both disk caches means the next load of that URL cannot
                // be served from disk.
                if (pair.first!=null){
                    try{
                        Fresco.getImagePipelineFactory().getSmallImageFileCache().remove((CacheKey)pair.first);
                        Fresco.getImagePipelineFactory().getMainFileCache().remove((CacheKey)pair.first);
                    }catch (Exception e){
                        LogUtils2.reportException(e);
                    }

                }
                // The loop ends once poll finds the queue empty, and a later failure then
                // schedules a new drain.
                pair = pollNext();
            }
        }
    }

    /**
     * Focus point in relative coordinates, where (0.5, 0.5) is the image center.
     * applyRoundedImageFull uses it for FOCUS_CROP.
     */
    public static final PointF focusCenter = new PointF(0.5f, 0.5f);

    /**
     * Matches only keys equal to the stored one, so removeAll with it evicts a single logical
     * entry. A null key matches nothing, and removeAll then removes zero entries.
     */
    public static class CacheKeyPredicate implements Predicate<CacheKey> {
        public CacheKey key;

        public CacheKeyPredicate(CacheKey key) {
            this.key = key;
        }

        @Override
        public boolean apply(CacheKey cacheKey) {
            return this.key != null && this.key.equals(cacheKey);
        }

    }

}
