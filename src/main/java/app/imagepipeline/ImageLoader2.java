package app.imagepipeline;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;

import app.context.AppContextHolder;
import app.image2.BitmapCallback;
import app.image2.UriResolver;
import app.image3.FrescoImageLoader;

import com.netease.talnolor.common.talnolor.util.imageloader.base.RoundConfig;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

public abstract class ImageLoader2 {
    /**
     * Shared by every loader instance, so request ids are unique process-wide and start at 0. -1
     * means no request was made.
     */
    public static final AtomicLong requestIdCounter = new AtomicLong();
    public final int[] resizeDimensions = new int[2];
    public Uri uri;
    public int rotationDegrees = 0;
    public ImageView imageView;
    public Context context;
    public RoundConfig roundConfig;
    public File file;
    public UriResolver uriProcessor;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    public PointF focusPoint;

    /**
     * 占位图的scaleType
     */
    public ImageView.ScaleType placeholderScaleType = ImageView.ScaleType.CENTER_INSIDE;

    public Drawable loadingDrawable;
    public Drawable failureDrawable;
    public Drawable retryDrawable;
    public ImageLoadListener loadListener;

    /**
     * 是否启用动画
     */
    public boolean enableAnimation = true;
    public BitmapCallback requestListener;
    public long requestId = -1;
    public boolean tagCheckEnabled = false;

    public ImageLoader2(Context context) {
        this.context = context;
    }

    public static boolean isGif(String url) {
        return url != null && url.endsWith(".gif");
    }

    public static ImageLoader2 create(Context context) {
        return new FrescoImageLoader(context);
    }

    /**
     * Load image into {@param imageView}.
     *
     * @param imageView ImageView
     * @return load request id
     */
    public long into(ImageView imageView) {
        this.imageView = imageView;
        // The id is returned even when prepareRequest() skips the load as a duplicate.
        prepareRequest();
        return requestId;
    }

    public ImageLoader2 setResize(int width, int height) {
        resizeDimensions[0] = width;
        resizeDimensions[1] = height;

        return this;
    }

    public final ImageLoader2 setRoundConfig(RoundConfig roundConfig) {
        this.roundConfig = roundConfig;
        return this;
    }

    public ImageLoader2 setBorder(@ColorInt int borderColor, int widthPx) {
        if (roundConfig == null) {
            roundConfig = new RoundConfig();
        }
        roundConfig.setBorder(borderColor, widthPx);
        return this;
    }

    public ImageLoader2 setCircle(boolean circleFlag) {
        if (roundConfig == null) {
            roundConfig = new RoundConfig();
        }
        roundConfig.setCircle(circleFlag);
        return this;
    }

    public ImageLoader2 setRoundCorners(float radius) {
        return setRoundCornersEach(radius, radius, radius, radius);
    }

    /**
     * Argument order runs clockwise from top-left. A RoundConfig is created on demand, so corners,
     * border and circle settings accumulate on one object.
     */
    public ImageLoader2 setRoundCornersEach(float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        if (roundConfig == null) {
            roundConfig = new RoundConfig();
        }
        roundConfig.setCorners(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
        return setRoundConfig(roundConfig);
    }

    /**
     * Load image into {@param listener}.
     *
     * @param listener BitmapCallback
     * @return load request id
     */
    public long intoRequestListener(BitmapCallback listener) {
        // A null listener starts no request and returns -1 without drawing an id.
        if (listener != null) {
            requestListener = listener;
            prepareRequest();
            return requestId;
        } else {
            return -1;
        }
    }

    public Drawable getDrawableRes(@DrawableRes int resId) {
        return AppContextHolder.getContext().getResources().getDrawable(resId);
    }

    public ImageLoader2 setPlaceholder(Drawable loadingDrawable, ImageView.ScaleType scaleType) {
        this.loadingDrawable = loadingDrawable;
        this.placeholderScaleType = scaleType;
        return this;
    }

    public ImageLoader2 setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public ImageLoader2 setUriFromString(String url) {
        uri = url == null ? null : Uri.parse(url);
        return this;
    }

    public ImageLoader2 setResourceUri(@DrawableRes int resource) {
        uri = Uri.parse("res:///" + resource);
        return this;
    }

    public abstract boolean canLoad(String uri);

    @CallSuper
    public boolean prepareRequest() {
        // A new id is taken on every call, including a call that is then skipped as a duplicate.
        requestId = getRequestId();
        if (uriProcessor != null && uriProcessor.canResolve(uri)) {
            // The URI is replaced in place. Tag checks and the load itself then use the resolved
            // form.
            uri = uriProcessor.resolve(uri);
        }
        if (tagCheckEnabled && imageView != null && uri != null) {
            Object tag = imageView.getTag();
            // The view's tag holds the last requested resolved URI string. Loading the same URI
            // again into that view is skipped until clearTag() resets it.
            if (uri.toString().equals(tag)) {
                // duplicated load, skip!
                return false;
            }
            imageView.setTag(uri.toString());
        }
        return true;
    }

    public void clearTag(ImageView imageView) {
        if (tagCheckEnabled && imageView != null) {
            imageView.setTag(null);
        }
    }

    public long getRequestId() {
        return requestIdCounter.getAndIncrement();
    }

    public ImageLoader2 setLoadListener(ImageLoadListener listener) {
        loadListener = listener;
        return this;
    }

    public ImageLoader2 setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public ImageLoader2 setUriProcessor(UriResolver uriProcessor) {
        this.uriProcessor = uriProcessor;
        return this;
    }

    public ImageLoader2 setEnableAnimation(boolean enableAnimation) {
        this.enableAnimation = enableAnimation;
        return this;
    }

    public ImageLoader2 setRetryDrawable(@DrawableRes int retryDrawable) {
        this.retryDrawable = getDrawableRes(retryDrawable);
        return this;
    }

    public ImageLoader2 setLoadingRes(@DrawableRes int loadingRes) {
        loadingDrawable = getDrawableRes(loadingRes);
        return this;
    }

    public ImageLoader2 setLoadingDrawable(Drawable loadingDrawable) {
        // Keeps the current placeholder scale type instead of changing it.
        return setPlaceholder(loadingDrawable, this.placeholderScaleType);
    }

    public ImageLoader2 setTagCheck(boolean tagCheckEnabled) {
        this.tagCheckEnabled = tagCheckEnabled;
        return this;
    }

    public ImageLoader2 setRotation(int degrees) {
        rotationDegrees = degrees;
        return this;
    }

    public ImageLoader2 setFailureRes(@DrawableRes int failureRes) {
        failureDrawable = getDrawableRes(failureRes);
        return this;
    }

    public ImageLoader2 setFailureDrawable(Drawable failureDrawable) {
        this.failureDrawable = failureDrawable;
        return this;
    }

    /**
     * Fractions of the view's width and height, 0 to 1.
     */
    public ImageLoader2 setFocusPoint(@FloatRange(from = 0.0, to = 1.0) float x,
                                      @FloatRange(from = 0.0, to = 1.0) float y) {
        focusPoint = new PointF(x, y);
        return this;
    }
}
