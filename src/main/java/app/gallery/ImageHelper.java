/*
 * Wraps the Fresco image pipeline for the app. It binds URLs to drawee views with rounding,
 * scaling, placeholders and resizing, and pulls bitmaps out of the caches or the network while the
 * caller waits. It also prefetches images and inspects, measures and evicts cache entries. The
 * setImage family all funnels into setImageInternal, which builds a new hierarchy and a controller
 * whose AspectRatioListener forwards callbacks and can resize the view to the image's ratio. The
 * blocking helpers poll data sources with sleeps and hold the calling thread for up to several
 * seconds. The static fetchContext receives failures, log text and cache errors, and the static
 * multiRequestListener collects per-URI prefetch listeners.
 */
package app.gallery;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.Predicate;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.netease.libs.yxcommonbase.net.NetworkUtil;

import app.task.BackgroundExecutor;
import com.netease.yanxuan.application.AppContext;
import app.image.gallery.ImageCallback;
import image.bitmap.ImageUtils;
import app.storage.FileUtils;
import util.clock.SystemUtil2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public class ImageHelper {
    /**
     * Shared, mutable holder read by checkAndLogFetch, resolveBitmap, FetchLogSubscriber and
     * AspectRatioListener. Its fetchCallback and cacheErrorListener are null-checked before each
     * use, so leaving them unset just silences reporting.
     */
    public static FetchContext fetchContext = new FetchContext();
    /**
     * One shared instance for every prefetch call; each prefetch that is given a listener adds a
     * UriRequestListener to it.
     */
    public static MultiRequestListener multiRequestListener = new MultiRequestListener();
    /**
     * Normalized focus point (0.5, 0.5), the middle of the image; setImageInternal applies it only
     * when the scale type is FOCUS_CROP.
     */
    public static final PointF centerFocusPoint = new PointF(0.5F, 0.5F);

    /**
     * Same as setImageWithAutoPlay with animation autoplay turned off.
     */
    public static void setImage(SimpleDraweeView draweeView, String url, int width, int height, int fadeDuration, Float topLeftRadius, Float topRightRadius, Float bottomRightRadius, Float bottomLeftRadius, @Nullable ScalingUtils.ScaleType scaleType, @Nullable ControllerListener listener, @Nullable Drawable backgroundDrawable, @Nullable Drawable placeHolder, @Nullable Drawable failureDrawable) {
        setImageWithAutoPlay(draweeView, url, width, height, fadeDuration, false, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius, scaleType, listener, backgroundDrawable, placeHolder, failureDrawable);
    }

    /**
     * Fixes the placeholder scale type to CENTER; everything else passes through unchanged.
     */
    public static void setImageWithAutoPlay(SimpleDraweeView draweeView, String url, int width, int height, int fadeDuration, boolean autoPlayAnimation, Float topLeftRadius, Float topRightRadius, Float bottomRightRadius, Float bottomLeftRadius, @Nullable ScalingUtils.ScaleType scaleType, @Nullable ControllerListener listener, @Nullable Drawable backgroundDrawable, @Nullable Drawable placeHolder, @Nullable Drawable failureDrawable) {
        setImageWithOptions(draweeView, url, width, height, fadeDuration, autoPlayAnimation, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius, scaleType, ScalingUtils.ScaleType.CENTER, listener, backgroundDrawable, placeHolder, failureDrawable);
    }

    /**
     * Passes adjustViewBounds as false, so the loaded image never changes the view's aspect ratio.
     */
    public static void setImageWithOptions(SimpleDraweeView draweeView, String url, int width, int height, int fadeDuration, boolean autoPlayAnimation, Float topLeftRadius, Float topRightRadius, Float bottomRightRadius, Float bottomLeftRadius, @Nullable ScalingUtils.ScaleType scaleType, @Nullable ScalingUtils.ScaleType placeHolderScaleType, @Nullable ControllerListener listener, @Nullable Drawable backgroundDrawable, @Nullable Drawable placeHolder, @Nullable Drawable failureDrawable) {
        setImageInternal(draweeView, url, width, height, fadeDuration, autoPlayAnimation, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius, scaleType, placeHolderScaleType, listener, backgroundDrawable, placeHolder, failureDrawable, false);
    }

    /**
     * Rebuilds the view's whole hierarchy on each call and swaps in a new controller. Settings
     * from an earlier call that aren't passed again are lost; the one exception is rounding, which
     * is read back from the current hierarchy. Radii apply only when all four are non-null, and a
     * resize happens only when both width and height are positive.
     */
    public static void setImageInternal(SimpleDraweeView draweeView, String url, int width, int height, int fadeDuration, boolean autoPlayAnimation, Float topLeftRadius, Float topRightRadius, Float bottomRightRadius, Float bottomLeftRadius, @Nullable ScalingUtils.ScaleType scaleType, @Nullable ScalingUtils.ScaleType placeHolderScaleType, @Nullable ControllerListener listener, @Nullable Drawable backgroundDrawable, @Nullable Drawable placeHolder, @Nullable Drawable failureDrawable, boolean adjustViewBounds) {
        // The check uses >=, so a side exactly equal to the maximum texture size already switches
        // the view to a software layer. For example, with a maximum of 4096, a width of 4096
        // triggers it.
        if (width >= ImageUtils.getMaxTextureSize() || height >= ImageUtils.getMaxTextureSize()) {
            draweeView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Null becomes an empty string so that Uri.parse below receives a string instead of null.
        if (url == null) {
            url = "";
        }

        Resources res = AppContext.getContext().getResources();
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(res);
        builder.setFadeDuration(fadeDuration)
                .setPlaceholderImage(placeHolder, placeHolderScaleType)
                .setFailureImage(failureDrawable, ScalingUtils.ScaleType.FIT_CENTER);

        if (backgroundDrawable != null) {
            builder.setBackground(backgroundDrawable);
        }

        if (scaleType != null) {
            builder.setActualImageScaleType(scaleType);
        }

        // If any radius is null, the view keeps its current rounding, which may itself be null,
        // meaning no rounding. When the view already has RoundingParams, that object gets the new
        // radii, so its other rounding settings carry over into the new hierarchy.
        if (bottomLeftRadius != null && topLeftRadius != null && bottomRightRadius != null && topRightRadius != null) {
            if (draweeView.getHierarchy().getRoundingParams() != null) {
                builder.setRoundingParams(draweeView.getHierarchy().getRoundingParams().setCornersRadii(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
            } else {
                builder.setRoundingParams(RoundingParams.fromCornersRadii(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
            }
        } else {
            builder.setRoundingParams(draweeView.getHierarchy().getRoundingParams());
        }

        // The focus point only matters for FOCUS_CROP; other scale types ignore it.
        if (scaleType == ScalingUtils.ScaleType.FOCUS_CROP) {
            builder.setActualImageFocusPoint(centerFocusPoint);
        }

        draweeView.setHierarchy(builder.build());
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        // A preview frame is decoded as well. Auto-rotate turns the image according to its
        // orientation metadata before display.
        requestBuilder.setImageDecodeOptions(ImageDecodeOptions.newBuilder().setDecodePreviewFrame(true).build());
        // Both sides must be positive for a resize. For example, 300 by 0 yields null
        // ResizeOptions, and the image decodes at full size.
        requestBuilder.setAutoRotateEnabled(true).setResizeOptions(width > 0 && height > 0 ? new ResizeOptions(width, height) : null);
        ImageRequest request = requestBuilder.build();
        // setOldController lets Fresco reuse the view's existing controller. Tap-to-retry is off.
        // The caller's listener is wrapped, and adjustViewBounds becomes the wrapper's
        // adjustAspectRatio flag.
        DraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(draweeView.getController()).setImageRequest(request).setAutoPlayAnimations(autoPlayAnimation).setTapToRetryEnabled(false).setControllerListener(new AspectRatioListener(draweeView, adjustViewBounds, listener, request)).build();
        draweeView.setController(controller);
    }

    /**
     * Diagnostic fetch that first evicts the URL from Fresco's caches if it is on disk, then
     * fetches the decoded image and reports a timing message through fetchContext.fetchCallback.
     * An empty URL does nothing. The disk check alone can block the caller for about five seconds.
     */
    public static void checkAndLogFetch(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            ImageRequest request = ImageRequest.fromUri(uri);
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            DataSource<Boolean> dataSource = null;

            // Remove any cached copy before fetching again
            try {
                dataSource = imagePipeline.isInDiskCache(uri);

                // Polls at most 50 times, 100 ms apart, so roughly 5 s at most. If the disk check
                // never finishes, nothing is evicted and the loop simply ends. Eviction only
                // happens when the check finished with true.
                for (int count = 0; count < 50; ++count) {
                    if (dataSource.isFinished()) {
                        if ((Boolean) dataSource.getResult()) {
                            imagePipeline.evictFromCache(uri);
                        }
                        break;
                    }

                    Thread.sleep(100L);
                }
            } catch (Exception ex) {
                if (fetchContext.fetchCallback != null) {
                    fetchContext.fetchCallback.onFailure(ex);
                }
            } finally {
                // The boolean data source is closed on every path, including after a break or an
                // exception.
                if (dataSource != null) {
                    dataSource.close();
                }
            }

            // Time is taken just before the fetch, so the logged "get time" covers only fetching
            // and decoding.
            long startTime = SystemUtil2.getCurrentTimeMillis();
            DataSource<CloseableReference<CloseableImage>> result = imagePipeline.fetchDecodedImage(request, (Object) null);
            if (result == null) {
                if (fetchContext.fetchCallback != null) {
                    // The failure text is delivered through onSuccess, which is the callback that
                    // carries log messages.
                    fetchContext.fetchCallback.onSuccess(url + ": check fetching bitmap, Failure, can't get the dataSource error \n, Network:" + NetworkUtil.getNetworkDescription());
                }
            } else {
                // The subscriber runs on the background executor and closes the data source itself
                // once a terminal event arrives.
                result.subscribe(new FetchLogSubscriber(url, startTime), BackgroundExecutor.getInstance().getExecutor());
            }
        }
    }

    /**
     * Both flags are independent, and passing both as false does nothing. The predicate accepts
     * every key, so each memory cache is emptied completely rather than filtered.
     */
    public static void clearCaches(final boolean memory, final boolean disk) {
        ImagePipelineFactory factory = Fresco.getImagePipelineFactory();
        if (memory) {
            Predicate<CacheKey> predicate = new Predicate<CacheKey>() {
                public boolean apply(CacheKey cacheKey) {
                    return true;
                }
            };
            factory.getBitmapMemoryCache().removeAll(predicate);
            factory.getEncodedMemoryCache().removeAll(predicate);
        }

        if (disk) {
            factory.getMainFileCache().clearAll();
            factory.getSmallImageFileCache().clearAll();
        }
    }

    /**
     * Runs clearCaches through an AsyncTask and returns immediately, before any clearing has
     * finished.
     */
    public static void clearCachesAsync(final boolean memory, final boolean disk, final ImageCallback callback) {
        (new AsyncTask<Object, Void, Void>() {
            protected Void doInBackground(Object... params) {
                ImageHelper.clearCaches(memory, disk);
                return null;
            }

            protected void onPostExecute(Void aVoid) {
            }
        }).execute(new Object[0]);
    }

    /**
     * Returns null for an empty URL. If any of the four cache tiers holds the image, it is read
     * from the caches; otherwise a full pipeline fetch runs, which may use the network and waits
     * about 500 ms at most. Either way the caller gets a bitmap it owns, or null.
     */
    public static Bitmap getBitmap(String url) throws NullPointerException {

        if (TextUtils.isEmpty(url)) {
            return null;
        } else {
            Bitmap bitmap;
            boolean isCached = isCached(url);
            Uri uri = Uri.parse(url);

            if (isCached) {
                bitmap = getCachedBitmap(uri);
            } else {
                bitmap = fetchBitmap(uri);
            }

            return bitmap;
        }
    }

    /**
     * Tries the tiers from fastest to slowest: decoded bitmap memory cache, encoded memory cache,
     * main disk cache, then small-image disk cache. The first non-null, non-recycled bitmap wins.
     * Every tier but the first is decoded with BitmapFactory, so the result is a fresh bitmap.
     */
    public static Bitmap getCachedBitmap(Uri uri) {
        ImageRequest mImageRequest = ImageRequest.fromUri(uri);
        // This only looks in the bitmap memory cache and never starts a download.
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchImageFromBitmapCache(mImageRequest, (Object) null);
        Bitmap i = resolveBitmap(dataSource);
        if (i != null && !i.isRecycled()) {
            return i;
        } else {
            // The encoded key is used for the encoded memory cache and for both disk caches below.
            CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(mImageRequest, AppContext.getContext());
            CloseableReference<PooledByteBuffer> closeableReferenceNew = Fresco.getImagePipelineFactory().getEncodedMemoryCache().get(cacheKey);
            // decodeBuffer closes this reference in every case, so it must not be used afterwards.
            Bitmap pieMemory = decodeBuffer(closeableReferenceNew);
            if (pieMemory != null && !pieMemory.isRecycled()) {
                return pieMemory;
            } else {
                BinaryResource binaryResource1 = Fresco.getImagePipelineFactory().getMainFileCache().getResource(cacheKey);
                Bitmap pieLarge = decodeResource(binaryResource1);
                if (pieLarge != null && !pieLarge.isRecycled()) {
                    return pieLarge;
                } else {
                    BinaryResource binaryResource2 = Fresco.getImagePipelineFactory().getSmallImageFileCache().getResource(cacheKey);
                    Bitmap pieSmall = decodeResource(binaryResource2);
                    return pieSmall != null && !pieSmall.isRecycled() ? pieSmall : null;
                }
            }
        }
    }

    public static Bitmap getCachedBitmap(String url) {
        return TextUtils.isEmpty(url) ? null : getCachedBitmap(Uri.parse(url));
    }

    /**
     * Waits up to about 500 ms and then reads whatever result exists. If the source hasn't
     * finished, getResult gives null and the method returns null. Only static bitmaps are copied
     * out; animated images also yield null. The data source and result are closed on every path,
     * so the caller must not reuse the data source.
     */
    public static Bitmap resolveBitmap(DataSource<CloseableReference<CloseableImage>> dataSource) {
        if (dataSource == null) {
            return null;
        } else {
            // Wait briefly for the data source to finish
            try {
                // i++ < 5 lets the loop sleep at most five times, for 0 through 4, which is 500
                // ms. It stops early once the source finishes, and an interrupt ends the wait at
                // once.
                for (int i = 0; !dataSource.isFinished() && i++ < 5; ) {
                    Thread.sleep(100L);
                }
            } catch (InterruptedException e) {
            }

            Object bitmap = null;
            CloseableReference<CloseableImage> result = null;

            try {
                result = dataSource.getResult();
                if (result != null && result.get() != null && result.get() instanceof CloseableStaticBitmap) {
                    CloseableStaticBitmap closeableStaticBitmap = (CloseableStaticBitmap) result.get();
                    Bitmap underlying = closeableStaticBitmap.getUnderlyingBitmap();
                    // The copy is what the caller receives, because closeSafely below releases the
                    // reference that holds the pipeline's own bitmap.
                    bitmap = underlying.copy(underlying.getConfig(), false);
                }
            } catch (Exception ex) {
                FetchCallback callback = fetchContext.fetchCallback;
                if (callback != null) {
                    callback.onFailure(ex);
                }
            } finally {
                dataSource.close();
                CloseableReference.closeSafely(result);
            }

            return (Bitmap) bitmap;
        }
    }

    /**
     * Starts a full pipeline fetch that may use the network. If it doesn't finish within
     * resolveBitmap's wait, the result is null and the data source is closed anyway.
     */
    public static Bitmap fetchBitmap(Uri uri) {
        ImageRequest mImageRequest = ImageRequest.fromUri(uri);
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(mImageRequest, (Object) null);
        return resolveBitmap(dataSource);
    }

    /**
     * Returns the encoded-image key, which is the one the encoded memory cache and file caches
     * use, or null for an empty URI.
     */
    public static CacheKey getCacheKey(String imageUri) {
        if (TextUtils.isEmpty(imageUri)) {
            return null;
        } else {
            DefaultCacheKeyFactory keyFactory = DefaultCacheKeyFactory.getInstance();
            ImageRequest request = ImageRequest.fromUri(Uri.parse(imageUri));
            return keyFactory.getEncodedCacheKey(request, AppContext.getContext());
        }
    }

    /**
     * The memory part counts only the encoded counting memory cache and leaves out decoded
     * bitmaps. The storage part adds both file caches. A null factory yields 0.
     */
    public static long getCacheSize(boolean inMemory, boolean inStorage) {
        long size = 0L;
        ImagePipelineFactory factory = Fresco.getImagePipelineFactory();
        if (factory != null) {
            if (inMemory) {
                size += factory.getEncodedCountingMemoryCache().getSizeInBytes();
            }

            if (inStorage) {
                size = size + factory.getSmallImageFileCache().getSize() + factory.getMainFileCache().getSize();
            }
        }

        return size;
    }

    /**
     * Synchronized on the class. The main file cache is checked before the small-image cache. A
     * hit is cast to FileBinaryResource to reach the file on disk. The result is null for an empty
     * key or when neither cache has the entry.
     */
    public static synchronized File getCachedFile(String key) {
        CacheKey cacheKey = getCacheKey(key);
        if (cacheKey == null) {
            return null;
        } else {
            File file = null;
            if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey)) {
                BinaryResource binaryResource = ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey);
                if (binaryResource != null) {
                    file = ((FileBinaryResource) binaryResource).getFile();
                }
            } else if (ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(cacheKey)) {
                BinaryResource binaryResource = ImagePipelineFactory.getInstance().getSmallImageFileCache().getResource(cacheKey);
                if (binaryResource != null) {
                    file = ((FileBinaryResource) binaryResource).getFile();
                }
            }

            return file;
        }
    }

    public static String getResourceUri(int id) {
        Resources resources = AppContext.getContext().getResources();
        return "res://" + resources.getResourceTypeName(id) + "/" + id;
    }

    public static boolean isCached(String imageUri) {
        if (TextUtils.isEmpty(imageUri)) {
            return false;
        } else {
            Uri uri = Uri.parse(imageUri);
            return isCached(uri);
        }
    }

    public static boolean isCached(Uri imageUri) {
        // Checks all four tiers.
        return isInCache(imageUri, true, true, true, true);
    }

    /**
     * Checks tiers from cheapest to dearest and returns on the first hit. The disk tiers use
     * whichever key was computed last: the encoded key if takeEncodedMemoryCache is set, otherwise
     * the bitmap key. For example, (true, false, true, true) checks both disk caches with the
     * bitmap key. A null URI gives false.
     */
    public static boolean isInCache(Uri imageUri, boolean takeBitmapMemoryCache, boolean takeEncodedMemoryCache, boolean takeDisk, boolean takeSmallDisk) {
        if (imageUri == null) {
            return false;
        } else {
            ImagePipelineFactory pipelineFactory = Fresco.getImagePipelineFactory();
            ImageRequest request = ImageRequest.fromUri(imageUri);
            CacheKey cacheKey = null;
            if (takeBitmapMemoryCache) {
                cacheKey = DefaultCacheKeyFactory.getInstance().getBitmapCacheKey(request, AppContext.getContext());
                if (pipelineFactory.getBitmapMemoryCache().get(cacheKey) != null) {
                    return true;
                }
            }

            if (takeEncodedMemoryCache) {
                cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, AppContext.getContext());
                if (pipelineFactory.getEncodedMemoryCache().get(cacheKey) != null) {
                    return true;
                }
            }

            // Reached only when both memory flags are false, so the disk lookups still have a key.
            if (cacheKey == null) {
                cacheKey = DefaultCacheKeyFactory.getInstance().getBitmapCacheKey(request, AppContext.getContext());
            }

            if (takeDisk && pipelineFactory.getMainFileCache().hasKey(cacheKey)) {
                return true;
            } else {
                return takeSmallDisk && pipelineFactory.getSmallImageFileCache().hasKey(cacheKey);
            }
        }
    }

    public static boolean isInCache(String url, boolean takeBitmapMemoryCache, boolean takeEncodedMemoryCache, boolean takeDisk, boolean takeSmallDisk) {
        // An empty URL gives false without touching the pipeline.
        return TextUtils.isEmpty(url) ? false : isInCache(Uri.parse(url), takeBitmapMemoryCache, takeEncodedMemoryCache, takeDisk, takeSmallDisk);
    }

    public static DataSource<Void> prefetchToBitmapCache(String imageUri) {
        return prefetchToBitmapCache(imageUri, null);
    }

    /**
     * Returns null, and never calls the listener, when the URI is empty or the decoded bitmap is
     * already in memory. Only the bitmap memory cache is checked, so an image cached only on disk
     * is still prefetched. The listener is added to the shared multiRequestListener before the
     * prefetch is submitted.
     */
    public static DataSource<Void> prefetchToBitmapCache(String imageUri, ImageUriListener imageUriListener) {

        if (TextUtils.isEmpty(imageUri)) {
            return null;
        } else if (isInCache(imageUri, true, false, false, false)) {
            return null;
        } else {
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            ImageRequest request = ImageRequest.fromUri(Uri.parse(imageUri));
            if (imageUriListener != null) {
                multiRequestListener.addListener(new UriRequestListener(request, imageUriListener));
            }

            return imagePipeline.prefetchToBitmapCache(request, null);
        }
    }

    public static DataSource<Void> prefetchToDiskCache(String imageUri) {
        return prefetchToDiskCache(imageUri, null);
    }

    /**
     * Unlike the bitmap variant, an empty URI reports a failure to the listener, with null request
     * and id. There is no cache check, so every non-empty URI is submitted.
     */
    public static DataSource<Void> prefetchToDiskCache(String imageUri, ImageUriListener imageUriListener) {
        if (TextUtils.isEmpty(imageUri)) {
            if (imageUriListener != null) {
                imageUriListener.onFetchFailure(null, null, new Exception("url is empty"));
            }

            return null;
        } else {
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            ImageRequest request = ImageRequest.fromUri(Uri.parse(imageUri));
            if (imageUriListener != null) {
                multiRequestListener.addListener(new UriRequestListener(request, imageUriListener));
            }

            return imagePipeline.prefetchToDiskCache(request, null);
        }
    }

    /**
     * Takes ownership of ref and closes it in finally, even when decoding succeeds. A null
     * reference or empty contents gives null, and so does undecodable data, since decodeStream
     * then returns null.
     */
    public static Bitmap decodeBuffer(CloseableReference<PooledByteBuffer> ref) {
        if (ref != null && ref.get() != null) {
            PooledByteBufferInputStream is = null;

            try {
                is = new PooledByteBufferInputStream(ref.get());
                return BitmapFactory.decodeStream(is);
            } finally {
                FileUtils.closeQuietly(is);
                FileUtils.closeQuietly(ref);
            }
        } else {
            return null;
        }
    }

    /**
     * An IOException while opening or reading the stream is swallowed and gives null. The stream
     * is closed either way.
     */
    public static Bitmap decodeResource(BinaryResource resource) {
        if (resource != null) {
            InputStream is = null;
            try {
                is = resource.openStream();
                return BitmapFactory.decodeStream(is);
            } catch (IOException e) {
            } finally {
                FileUtils.closeQuietly(is);
            }
        }

        return null;
    }

    public static boolean removeFromCache(Uri imageUri) {
        // Removes the entry from all four tiers.
        return removeFromCache(imageUri, true, true, true, true);
    }

    /**
     * Returns true if any tier lost an entry. Memory tiers count as removed only when removeAll
     * deleted at least one entry. The disk tiers use the last key computed: the encoded key if
     * removeEncodedMemoryCache is set, otherwise the bitmap key.
     */
    public static boolean removeFromCache(Uri imageUri, boolean removeBitmapMemoryCache, boolean removeEncodedMemoryCache, boolean removeDiskCache, boolean removeSmallDiskCache) {
        ImagePipelineFactory pipelineFactory = Fresco.getImagePipelineFactory();
        ImageRequest request = ImageRequest.fromUri(imageUri);
        boolean remove = false;
        CacheKey cacheKey = null;
        if (removeBitmapMemoryCache) {
            cacheKey = DefaultCacheKeyFactory.getInstance().getBitmapCacheKey(request, AppContext.getContext());
            if (cacheKey != null) {
                remove |= pipelineFactory.getBitmapMemoryCache().removeAll(new CacheKeyPredicate(cacheKey)) > 0;
            }
        }

        if (removeEncodedMemoryCache) {
            cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, AppContext.getContext());
            if (cacheKey != null) {
                remove |= pipelineFactory.getEncodedMemoryCache().removeAll(new CacheKeyPredicate(cacheKey)) > 0;
            }
        }

        if (removeDiskCache && pipelineFactory.getMainFileCache().hasKey(cacheKey)) {
            pipelineFactory.getMainFileCache().remove(cacheKey);
            remove = true;
        }

        if (removeSmallDiskCache && pipelineFactory.getSmallImageFileCache().hasKey(cacheKey)) {
            pipelineFactory.getSmallImageFileCache().remove(cacheKey);
            remove = true;
        }

        return remove;
    }

    /**
     * Forwards every controller callback to the optional delegate and adds two behaviors. On
     * failure, it reports the request's encoded cache key to fetchContext.cacheErrorListener. On
     * the final image, it can set the view's aspect ratio. The view is held weakly, so a pending
     * request doesn't keep it alive.
     */
    public static final class AspectRatioListener implements ControllerListener<ImageInfo> {
        public boolean adjustAspectRatio;
        public WeakReference<SimpleDraweeView> viewRef;
        public ControllerListener delegate;
        public ImageRequest request;

        public AspectRatioListener(SimpleDraweeView view, boolean adjustAspectRatio, @Nullable ControllerListener delegate, @Nullable ImageRequest request) {
            this.delegate = delegate;
            this.request = request;
            this.viewRef = new WeakReference<SimpleDraweeView>(view);
            this.adjustAspectRatio = adjustAspectRatio;
        }

        public void onFailure(String id, Throwable throwable) {
            CacheKey key = null;
            if (this.request != null) {
                key = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(this.request, AppContext.getContext());
            }

            // The cache error is reported only when a request was given and its key has a
            // non-empty string form. The delegate is notified either way.
            if (key != null && !TextUtils.isEmpty(key.toString())) {
                CacheErrorListener cacheErrorListener = ImageHelper.fetchContext.cacheErrorListener;
                if (cacheErrorListener != null) {
                    cacheErrorListener.onCacheError(key, throwable);
                }
            }

            if (this.delegate != null) {
                this.delegate.onFailure(id, throwable);
            }

        }

        /**
         * The delegate is called before the ratio changes. For example, an 800×400 image sets the
         * ratio to 2.0. A zero or negative side skips the change, which avoids dividing by zero or
         * setting a ratio of 0.
         */
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
            if (this.delegate != null) {
                this.delegate.onFinalImageSet(id, imageInfo, anim);
            }

            SimpleDraweeView imageView = (SimpleDraweeView) this.viewRef.get();
            if (imageView != null && this.adjustAspectRatio) {
                int width = imageInfo.getWidth();
                int height = imageInfo.getHeight();
                if (width > 0 && height > 0) {
                    imageView.setAspectRatio((float) width / (float) height);
                }
            }

        }

        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
            ControllerListener listener = this.delegate;
            if (listener != null) {
                listener.onIntermediateImageSet(id, imageInfo);
            }

        }

        public void onIntermediateImageFailed(String id, Throwable throwable) {
            ControllerListener listener = this.delegate;
            if (listener != null) {
                listener.onIntermediateImageFailed(id, throwable);
            }

        }

        public void onRelease(String id) {
            ControllerListener listener = this.delegate;
            if (listener != null) {
                listener.onRelease(id);
            }

        }

        public void onSubmit(String id, Object callerContext) {
            ControllerListener listener = this.delegate;
            if (listener != null) {
                listener.onSubmit(id, callerContext);
            }

        }
    }

    /**
     * Turns the fetch's terminal event into one log line and sends it to
     * fetchContext.fetchCallback. Progress updates are ignored. Cancellation and failure are
     * logged the same way.
     */
    public static final class FetchLogSubscriber implements DataSubscriber<CloseableReference<CloseableImage>> {
        public String url;
        public long startTime;

        public FetchLogSubscriber(String url, long startTime) {
            this.url = url;
            this.startTime = startTime;
        }

        public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
            this.logResult(false, dataSource);
        }

        public void onFailure(DataSource<CloseableReference<CloseableImage>> dataSource) {
            this.logResult(false, dataSource);
        }

        public void onNewResult(DataSource<CloseableReference<CloseableImage>> dataSource) {
            this.logResult(true, dataSource);
        }

        public void onProgressUpdate(DataSource<CloseableReference<CloseableImage>> dataSource) {
        }

        /**
         * Elapsed time is now minus startTime. A new result counts as success only if the image is
         * present and its size is positive; otherwise the failure text with the network
         * description is logged. The data source, and on success the result reference, are closed
         * on every path. Every message, failure included, goes through onSuccess.
         */
        public final void logResult(boolean success, DataSource<CloseableReference<CloseableImage>> dataSource) {
            long currentTime = SystemUtil2.getCurrentTimeMillis();
            long getTime = currentTime - this.startTime;
            StringBuilder log = new StringBuilder(256);
            log.append(this.url).append(": ");
            if (success) {
                CloseableReference result = null;

                try {
                    result = (CloseableReference) dataSource.getResult();
                    if (result != null && result.get() != null && ((CloseableImage) result.get()).getSizeInBytes() > 0) {
                        log.append("check fetching bitmap, success, size:").append(((CloseableImage) result.get()).getSizeInBytes()).append(", get time:").append(getTime).append(", Failure-cause:").append(dataSource.getFailureCause());
                    } else {
                        log.append("check fetching bitmap, failure, get time:").append(getTime).append(", Network:").append(NetworkUtil.getNetworkDescription()).append(", Failure-cause:").append(dataSource.getFailureCause());
                    }
                } finally {
                    dataSource.close();
                    CloseableReference.closeSafely(result);
                }
            } else {
                try {
                    log.append("check fetching bitmap, failure, get time:").append(getTime).append(", Network:").append(NetworkUtil.getNetworkDescription()).append(", Failure-cause:").append(dataSource.getFailureCause());
                } finally {
                    dataSource.close();
                }
            }

            FetchCallback fetchCallback = ImageHelper.fetchContext.fetchCallback;
            if (fetchCallback != null) {
                fetchCallback.onSuccess(log.toString());
            }

        }
    }

    /**
     * Matches exactly one key by equals. A null key matches nothing, so removeAll with it removes
     * no entries.
     */
    public static class CacheKeyPredicate implements Predicate<CacheKey> {
        public CacheKey key;

        public CacheKeyPredicate(CacheKey key) {
            this.key = key;
        }

        public boolean apply(CacheKey candidate) {
            return this.key != null && this.key.equals(candidate);
        }
    }
}
