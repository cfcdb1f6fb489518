/*
 * Builds and installs the app-wide Fresco image pipeline. It sets a bitmap memory cache sized from
 * the heap and two disk caches, a small-image one in internal storage and a main one in external
 * storage. It also plugs in the request dispatcher and network fetcher held in
 * FrescoUtil.listeners. initialize stores the caller's listeners there first, then starts Fresco
 * with the given config or a default from createPipelineConfig.
 */
package app.imagepipeline

import android.content.Context
import android.graphics.PointF
import android.os.Build
import app.gallery.CacheErrorListener
import app.gallery.FetchCallback
import app.gallery.FrescoUtil
import app.util.AppContextHolder
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.common.internal.Supplier
import com.facebook.common.util.ByteConstants
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.listener.RequestListener
import com.facebook.imagepipeline.producers.BaseNetworkFetcher
import com.facebook.imagepipeline.producers.FetchState

object ImagePipelineInitializer {
    /**
     * Heap limit in bytes, read once on first access of the object; the cache sizes below derive
     * from it.
     */
    val maxHeapBytes = Runtime.getRuntime().maxMemory().toInt()
    /**
     * On API 26 and above the bitmap cache may take half the heap, below it a quarter: a 512 MB
     * heap gives 256 MB versus 128 MB.
     */
    val memoryCacheSize: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        maxHeapBytes / 2
    } else {
        maxHeapBytes / 4
    }

    @JvmStatic
    val center = PointF(0.5f, 0.5f)

    /**
     * Returns the same fixed params instance on every get, so the memory cache limits stay as set
     * here.
     */
    class MemoryCacheParamsSupplier(private val params: MemoryCacheParams) :
        Supplier<MemoryCacheParams> {
        override fun get(): MemoryCacheParams? {
            return params
        }
    }

    fun createPipelineConfig(context: Context): ImagePipelineConfig {
        // With memoryCacheSize at 256 MB the eviction queue is capped at 64 MB, while every entry
        // count is effectively unbounded.
        val params = MemoryCacheParams(
            memoryCacheSize,  // 内存缓存中总图片的最大大小,以字节为单位。
            Int.MAX_VALUE,  // 内存缓存中图片的最大数量。
            memoryCacheSize / 4,  // 内存缓存中准备清除但尚未被删除的总图片的最大大小，以字节为单位。
            Int.MAX_VALUE,  // 内存缓存中准备清除的总图片的最大数量。
            Int.MAX_VALUE
        ) // 内存缓存中单个图片的最大大小。
        val cacheParamsSupplier = MemoryCacheParamsSupplier(params)
        // Small-image cache in internal storage, shrinking from 100 MB to 10 MB and then 5 MB as
        // free disk space runs low.
        val diskCacheConfig = DiskCacheConfig.newBuilder(AppContextHolder.get())
            .setBaseDirectoryPath(context.applicationContext.cacheDir)
            .setBaseDirectoryName("imagepipeline_cache")
            .setMaxCacheSize(100 * ByteConstants.MB.toLong())
            .setMaxCacheSizeOnLowDiskSpace(10 * ByteConstants.MB.toLong())
            .setMaxCacheSizeOnVeryLowDiskSpace(5 * ByteConstants.MB.toLong())
            .build()
        // Same directory name as the small-image cache but under a different base path, so the two
        // do not share files.
        val mainDiskCacheConfig = DiskCacheConfig.newBuilder(AppContextHolder.get())
            .setBaseDirectoryPath(context.applicationContext.externalCacheDir)
            .setBaseDirectoryName("imagepipeline_cache")
            .setMaxCacheSize(100 * ByteConstants.MB.toLong())
            .setMaxCacheSizeOnLowDiskSpace(30 * ByteConstants.MB.toLong())
            .setMaxCacheSizeOnVeryLowDiskSpace(10 * ByteConstants.MB.toLong())
            .build()

        val hashSet = mutableSetOf<RequestListener>()
        hashSet.add(FrescoUtil.sRequestListenerDispatcher)
        return ImagePipelineConfig.newBuilder(context)
            .setBitmapMemoryCacheParamsSupplier(cacheParamsSupplier)
            .setMainDiskCacheConfig(mainDiskCacheConfig)
            .setNetworkFetcher(FrescoUtil.listeners.networkFetcher)
            .setRequestListeners(hashSet)
            .setSmallImageDiskCacheConfig(diskCacheConfig)
            .setDownsampleEnabled(true)
            .build()
    }

    fun initialize(
        context: Context,
        pipelineConfig: ImagePipelineConfig?,
        errorListener: CacheErrorListener?,
        fetchCallback: FetchCallback?,
        networkFetcher: BaseNetworkFetcher<FetchState>?
    ) {
        // These must be set before the config is built below, because createPipelineConfig reads
        // networkFetcher from this holder; null arguments overwrite earlier values.
        FrescoUtil.listeners.apply {
            this.cacheErrorListener = errorListener
            this.fetchCallback = fetchCallback
            this.networkFetcher = networkFetcher
        }
        // The default config is built only when the caller passes none.
        Fresco.initialize(context, pipelineConfig ?: createPipelineConfig(context))
    }
}
