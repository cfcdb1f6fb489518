/*
 * Loads images through the Fresco pipeline as an ImageLoader2 subclass, reading the request state
 * that the class inherits (uri, size, processor, scale types, round config, focus point,
 * drawables). load() first defers to super.load(), builds one ImageRequest and then sends it down
 * a single route. A GenericDraweeView gets a new hierarchy and controller, a target file gets the
 * encoded bytes written to it, and a bitmap callback gets a copy of the decoded bitmap. Every
 * route reports to the inherited loadListener with the inherited requestId. The file and bitmap
 * routes deliver their callbacks on one static thread pool, while the view route reports through
 * FrescoControllerListener.
 */
package app.image3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.netease.talnolor.common.talnolor.util.imageloader.base.RoundConfig;

import app.gallery.CacheErrorListener;
import app.gallery.ImageHelper;
import app.file.FileUtils;
import app.image2.BitmapCallback;
import app.imagepipeline.ImageLoadListener;
import app.imagepipeline.ImageLoader2;
import app.imagepipeline.ImageSize;
import image.bitmap.ImageUtils;
import com.netease.yanxuan.application.AppContext;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// 基于fresco的图片加载实现
public class FrescoImageLoader extends ImageLoader2 {
    public WeakHashMap<Long, DataSource> pendingSources = new WeakHashMap<>();
    /**
     * Static, so every loader instance shares it; a cached pool starts threads on demand and
     * reuses idle ones, so several overlapping file or bitmap fetches do not queue behind one
     * another.
     */
    private static final ExecutorService CALLBACK_EXECUTOR = Executors.newCachedThreadPool();

    public FrescoImageLoader(Context context) {
        super(context);
    }

    /**
     * A null config returns params unchanged, even when that is null. Otherwise it fills the given
     * params, or a new one when params is null, and overwrites its border, all four corner radii
     * and the circle flag. So load() keeps a view's old rounding only when no roundConfig is set.
     */
    public final RoundingParams toRoundingParams(RoundConfig config, RoundingParams params) {
        if (config == null) {
            return params;
        }
        if (params == null) {
            params = new RoundingParams();
        }
        params.setBorder(config.getBorderColor(), config.getBorderWidth());
        params.setCornersRadii(config.getCornerTopLeft(), config.getCornerTopRight(),
                config.getCornerBottomLeft(), config.getCornerBottomRight());
        params.setRoundAsCircle(config.isCircle());
        return params;
    }

    /**
     * The argument must not be null, since a switch on a null enum throws NullPointerException.
     * MATRIX maps to FOCUS_CROP, and any value not listed yields null.
     */
    public final ScalingUtils.ScaleType toScaleType(ImageView.ScaleType scaleType) {
        switch (scaleType) {
            case CENTER:
                return ScalingUtils.ScaleType.CENTER;
            case CENTER_CROP:
                return ScalingUtils.ScaleType.CENTER_CROP;
            case CENTER_INSIDE:
                return ScalingUtils.ScaleType.CENTER_INSIDE;
            case FIT_CENTER:
                return ScalingUtils.ScaleType.FIT_CENTER;
            case FIT_XY:
                return ScalingUtils.ScaleType.FIT_XY;
            case FIT_START:
                return ScalingUtils.ScaleType.FIT_START;
            case FIT_END:
                return ScalingUtils.ScaleType.FIT_END;
            case MATRIX:
                return ScalingUtils.ScaleType.FOCUS_CROP;
            default:
                return null;
        }
    }

    /**
     * Fetches the encoded bytes, not a decoded bitmap, so the file receives the source data as the
     * pipeline holds it.
     */
    public final void loadFromFile(ImageRequest request, final File file) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<PooledByteBuffer>> dataSource = imagePipeline.fetchEncodedImage(request, callerContext);
        // Callbacks run on a shared background pool, so the file write and the listener calls
        // happen off the caller's thread.
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            public void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                // Intermediate results are skipped; only the finished result is written and
                // reported.
                if (!dataSource.isFinished()) {
                    return;
                }
                CloseableReference<PooledByteBuffer> imageReference = dataSource.getResult();
                CloseableReference<PooledByteBuffer> reference = null;
                if (imageReference != null) {
                    // The clone takes its own reference so the buffer stays valid while it is
                    // streamed to disk. Both the original and the clone are closed in the finally
                    // block, whether or not the write throws.
                    reference = imageReference.clone();
                    try {
                        PooledByteBuffer buffer = reference.get();
                        InputStream is = new PooledByteBufferInputStream(buffer);
                        // On success the listener gets no size or animatable. A false return from
                        // the write is turned into a failure carrying an IllegalArgumentException.
                        boolean succeed = FileUtils.writeStreamToFile(is, file);
                        if (succeed && loadListener != null) {
                            loadListener.onSuccess(requestId, null, null);
                        } else if (loadListener != null) {
                            loadListener.onFailure(requestId, new IllegalArgumentException());
                        }
                    } catch (Exception ex) {
                        if (loadListener != null) {
                            loadListener.onFailure(requestId, ex);
                        }
                        Log.e("ImageLoaderFrescoImpl", ex.getMessage());
                    } finally {
                        imageReference.close();
                        reference.close();
                    }
                }
            }
            @Override
            public void onProgressUpdate(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
            }
            @Override
            public void onFailureImpl(DataSource dataSource) {
                // The pipeline's failure cause goes to the listener as is; nothing is written to
                // the file.
                Throwable ex = dataSource.getFailureCause();
                if (loadListener != null) {
                    loadListener.onFailure(requestId, ex);
                }
            }
        }, CALLBACK_EXECUTOR);
    }

    /**
     * Fetches the fully decoded image, and BaseBitmapDataSubscriber hands only its bitmap to
     * onNewResultImpl.
     */
    public final void loadBitmap(final ImageRequest request, final BitmapCallback callback) {
        final ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, callerContext);
        // As with the file fetch, these callbacks run on a shared background pool, not the
        // caller's.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // The callback always hears back, with null on failure, before the listener is
                // told.
                callback.onBitmapReady(requestId, null);
                Throwable ex = dataSource.getFailureCause();
                if (loadListener != null) {
                    loadListener.onFailure(requestId, ex);
                }
            }
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                Bitmap bkResultBitmap = null;
                Throwable copyError = null;
                try {
                    if (bitmap != null) {
                        // A mutable copy in the same config gives the caller a bitmap apart from
                        // the pipeline's own reference. Bitmap.copy may return null without
                        // throwing. In that case bitmap is non-null, the copy is null and
                        // copyError stays null, so the listener below gets an
                        // IllegalStateException.
                        bkResultBitmap = bitmap.copy(bitmap.getConfig(), true);
                    }
                } catch (Exception ex) {
                    bkResultBitmap = null;
                    copyError = ex;
                }
                // The callback runs before the listener in every case, including a null or failed
                // copy.
                callback.onBitmapReady(requestId, bkResultBitmap);

                if (loadListener != null) {
                    if (bkResultBitmap != null) {
                        loadListener.onSuccess(requestId, new ImageSize(bkResultBitmap.getWidth(), bkResultBitmap.getHeight()), null);
                    } else if (bitmap == null) {
                        // A result that is no bitmap (an animated image) is still reported as
                        // success, with an empty ImageSize.
                        loadListener.onSuccess(requestId, new ImageSize(), null);
                    } else {
                        // A failed copy is reported as a failure.
                        loadListener.onFailure(requestId,
                                copyError != null ? copyError : new IllegalStateException());
                    }
                }
            }
        }, CALLBACK_EXECUTOR);
    }

    @Override
    public boolean load() {
        // If the base class rejects the request, nothing is fetched and the view is left
        // untouched.
        if (!super.load()) {
            return false;
        }
        // 图片尺寸超过最大纹理尺寸时，改用软件绘制
        if (imageView != null && (size[0] >= ImageUtils.getMaxTextureSize()
                || size[1] >= ImageUtils.getMaxTextureSize())) {
            // Example: with a maximum texture size of 4096, a requested size of 4096x100 hits the
            // check because it uses >=, so the view draws in software.
            imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        if (uri == null) {
            // The request builder is given an empty Uri instead of a null one.
            uri = Uri.parse("");
        }

        GenericDraweeView draweeView = null;
        if (imageView instanceof GenericDraweeView) {
            draweeView = (GenericDraweeView) imageView;
        }
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        // Asks the decoder for a preview frame.
        builder.setImageDecodeOptions(ImageDecodeOptions.newBuilder().setDecodePreviewFrame(true).build());
        // Resizing is applied only when both dimensions are positive. For example, a size of 0x300
        // decodes at full size.
        builder.setAutoRotateEnabled(true).setResizeOptions(size[0] > 0 && size[1] > 0
                ? new ResizeOptions(size[0], size[1]) : null);
        builder.setPostprocessor(processor);
        ImageRequest request = builder.build();
        if (draweeView != null) {
            // Resources come from the application context, not from the view's context.
            Resources res = AppContext.getContext().getResources();
            GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(res);
            // The failure image is always FIT_CENTER, while the placeholder uses the mapped
            // placeholderScaleType.
            hierarchyBuilder.setBackground(backgroundDrawable).setFadeDuration(fadeDuration)
                    .setPlaceholderImage(placeholderDrawable, toScaleType(placeholderScaleType))
                    .setFailureImage(failureDrawable,
                            ScalingUtils.ScaleType.FIT_CENTER);
            hierarchyBuilder.setActualImageScaleType(toScaleType(scaleType));
            // 之前没有设置圆角参数，所以新图片也权当没有圆角来处理(如果之前有圆角参数，自然可以继承下来)
            RoundingParams oldRoundingParams = null;
            if (draweeView.getHierarchy() != null) {
                oldRoundingParams = draweeView.getHierarchy().getRoundingParams();
            }
            hierarchyBuilder.setRoundingParams(toRoundingParams(roundConfig, oldRoundingParams));
            if (focusPoint != null) {
                // A focus point overrides the scale type set just above, forcing FOCUS_CROP.
                hierarchyBuilder.setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP);
                hierarchyBuilder.setActualImageFocusPoint(focusPoint);
            }
            // Each load replaces the whole hierarchy, so drawables from an earlier load do not
            // carry over unless they are set again.
            draweeView.setHierarchy(hierarchyBuilder.build());

            FrescoControllerListener listener = new FrescoControllerListener(draweeView,
                    loadListener, request, requestId);
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            // Passing the view's current controller lets Fresco reuse it instead of always
            // creating a new one. Tap-to-retry is off, so a failure stays on the failure image.
            AbstractDraweeController controller = controllerBuilder
                    .setOldController(draweeView.getController())
                    .setImageRequest(request)
                    .setAutoPlayAnimations(autoPlayAnimations)
                    .setTapToRetryEnabled(false)
                    .setControllerListener(listener)
                    .build();
            draweeView.setController(controller);
        } else if (targetFile != null) {
            loadFromFile(request, targetFile);
        } else if (bitmapCallback != null) {
            loadBitmap(request, bitmapCallback);
        } else {
            if (imageView != null) {
                // Returns false only for a view that is not a drawee with no file or callback. A
                // request with no target at all still returns true.
                return false;
            }
        }
        return true;
    }

    @Override
    public void clear(ImageView imageView) {
        super.clear(imageView);
        if (imageView instanceof GenericDraweeView) {
            try {
                GenericDraweeHierarchy hierarchy = ((GenericDraweeView) imageView).getHierarchy();
                // A failure here, for example a null hierarchy, is caught and logged so clearing
                // never throws.
                hierarchy.reset();
            } catch (Exception e) {
                Log.e("ImageLoaderFrescoImpl", e.getMessage());
            }
        }
    }

    @Override
    public long into(ImageView imageView) {
        // Rejects other view types before the base class records the view, so load() always sees a
        // drawee view here.
        if (!(imageView instanceof GenericDraweeView)) {
            throw new IllegalArgumentException("use GenericDraweeView instead!");
        }
        return super.into(imageView);
    }

    @Override
    public boolean isInMemoryCache(String url) {
        Uri uri = Uri.parse(url);
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Checks only the decoded bitmap memory cache; an image held only in an encoded or disk
        // cache returns false.
        boolean isInCache = imagePipeline.isInBitmapMemoryCache(uri);
        return isInCache;
    }

    /**
     * Bridges Fresco's controller events for one drawee request to an ImageLoadListener under a
     * fixed requestId. The view is held weakly so the listener does not keep it alive.
     */
    public static final class FrescoControllerListener implements ControllerListener<ImageInfo> {

        public WeakReference<GenericDraweeView> viewRef;
        public ImageLoadListener listener;
        public ImageRequest request;
        public long requestId;

        public FrescoControllerListener(GenericDraweeView view, @Nullable ImageLoadListener listener,
                                        @Nullable ImageRequest request, long requestId) {
            this.listener = listener;
            this.request = request;
            this.viewRef = new WeakReference<>(view);
            this.requestId = requestId;
        }

        @Override
        public void onSubmit(String id, Object callerContext) {
            if (listener != null) {
                // Submission of the request to the pipeline is reported as the load's start.
                listener.onStart(requestId);
            }
        }

        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            if (listener != null) {
                ImageSize imageSize = new ImageSize();
                // The size reported is the decoded image's width and height from ImageInfo; the
                // animatable is passed on for animated images and otherwise as Fresco provides it.
                imageSize.setWidth(imageInfo.getWidth());
                imageSize.setHeight(imageInfo.getHeight());
                listener.onSuccess(requestId, imageSize, animatable);
            }
        }

        @Override
        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            CacheKey cacheKey = null;
            if (request != null) {
                // Builds the same encoded cache key the pipeline uses for this request, so the
                // global handler can find the cache entry.
                cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request,
                        AppContext.getContext());
            }
            // 加载失败时通知缓存错误监听器
            if (cacheKey != null && !TextUtils.isEmpty(cacheKey.toString())) {
                // This local listener shadows the field only inside this block. The listener on
                // the later line is the field again, which gets the failure even when no
                // cache-error listener is set.
                CacheErrorListener listener = ImageHelper.fetchContext.cacheErrorListener;
                if (listener != null) {
                    listener.onCacheError(cacheKey, throwable);
                }
            }
            if (listener != null) {
                listener.onFailure(requestId, throwable);
            }
        }

        @Override
        public void onRelease(String id) {
        }
    }
}
