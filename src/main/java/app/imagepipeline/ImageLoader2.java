/*
 * Abstract fluent builder that gathers the settings for one image request and then hands it to a
 * subclass; the static entry points (create, with, get, from, newBuilder) all return a
 * FrescoImageLoader. The setters and their many alias methods only store fields and return this,
 * so they can be chained in any order before the final call. into() or intoRequestListener()
 * records the target and then calls load(). load() takes a fresh id from a counter shared by every
 * instance, lets uriProcessor rewrite the uri, and with tag checking on refuses a repeat load into
 * the same view. Subclasses extend load() under @CallSuper.
 */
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
     * Shared by every instance. getAndIncrement makes each id unique within the process and safe
     * across threads; the first id is 0.
     */
    public static final AtomicLong requestIdCounter = new AtomicLong();
    /**
     * size[0] is the width and size[1] the height, written only through setResize and its aliases;
     * both stay 0 until one of them is called.
     */
    public final int[] size = new int[2];
    public Uri uri;
    public int rotationDegrees = 0;
    public ImageView imageView;
    public Context context;
    public RoundConfig roundConfig;
    public File targetFile;
    /**
     * Optional rewriter applied to uri inside load(). ImageResizeOptions is one implementation,
     * installed through resize(ImageResizeOptions) and its aliases.
     */
    public UriResolver uriProcessor;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    public PointF focusPoint;

    /**
     * 占位图的scaleType
     */
    public ImageView.ScaleType placeholderScaleType = ImageView.ScaleType.CENTER_INSIDE;

    public Drawable placeholderDrawable;
    public Drawable backgroundDrawable;
    public int fadeDuration;
    public Object callerContext;
    public ViewHolderBinding processor;
    public Drawable failureDrawable;
    public Drawable retryDrawable;
    public ImageLoadListener loadListener;

    /**
     * 是否启用动画
     */
    public boolean autoPlayAnimations = true;
    public BitmapCallback bitmapCallback;
    /**
     * Stays -1 until load() runs, then holds the id of the latest load, which into() and
     * intoRequestListener() return.
     */
    public long requestId = -1;
    /**
     * When true, load() and clear() use the ImageView tag to detect repeat loads; off by default.
     */
    public boolean tagCheckEnabled = false;

    public ImageLoader2(Context context) {
        this.context = context;
    }

    /**
     * Case-sensitive suffix test on the whole string, so "a.GIF" or "a.gif?x=1" returns false.
     */
    public static boolean isGif(String url) {
        return url != null && url.endsWith(".gif");
    }

    /**
     * Every static entry point ends here, so the concrete loader class is chosen in this one
     * place.
     */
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
        // Stored before load() so that the tag check in load() can see the view.
        this.imageView = imageView;
        // The id is returned even when load() skips the load as a duplicate.
        load();
        return requestId;
    }

    /**
     * No validation: zero or negative sizes are stored as given and replace any earlier resize.
     */
    public ImageLoader2 setResize(int width, int height) {
        size[0] = width;
        size[1] = height;

        return this;
    }

    public final ImageLoader2 setRoundConfig(RoundConfig roundConfig) {
        this.roundConfig = roundConfig;
        return this;
    }

    /**
     * Creates the RoundConfig lazily, so border, circle and corner settings pile up in one object.
     * setRoundConfig() replaces that object whole and drops them.
     */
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
     * Radii go clockwise from the top-left corner. They are applied to the existing RoundConfig,
     * so an earlier border or circle setting is kept.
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
        // A null listener returns -1 without loading. It leaves bitmapCallback and requestId as
        // they were.
        if (listener != null) {
            bitmapCallback = listener;
            load();
            return requestId;
        } else {
            return -1;
        }
    }

    /**
     * Reads resources through the app-wide context from AppContextHolder, not through the context
     * field, using the Resources.getDrawable(int) overload that takes no theme.
     */
    public Drawable getDrawableRes(@DrawableRes int resId) {
        return AppContextHolder.getContext().getResources().getDrawable(resId);
    }

    public ImageLoader2 setPlaceholder(Drawable loadingDrawable, ImageView.ScaleType scaleType) {
        this.placeholderDrawable = loadingDrawable;
        this.placeholderScaleType = scaleType;
        return this;
    }

    public ImageLoader2 setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    /**
     * A null url clears uri. Uri.parse does not validate, so any other string is stored.
     */
    public ImageLoader2 setUriFromString(String url) {
        uri = url == null ? null : Uri.parse(url);
        return this;
    }

    public ImageLoader2 setResourceUri(@DrawableRes int resource) {
        uri = Uri.parse("res:///" + resource);
        return this;
    }

    public abstract boolean isInMemoryCache(String url);

    @CallSuper
    public boolean load() {
        // A new id is taken on every call, even when the load is then skipped as a duplicate, so
        // the ids handed out can have gaps.
        requestId = getRequestId();
        if (uriProcessor != null && uriProcessor.canResolve(uri)) {
            // The field itself is overwritten, so the tag check below and the subclass both see
            // the resolved form.
            uri = uriProcessor.resolve(uri);
        }
        // The comparison uses the resolved uri, so the same source with different resize options
        // counts as a different load.
        if (tagCheckEnabled && imageView != null && uri != null) {
            Object tag = imageView.getTag();
            // The view's tag holds the last requested resolved URI string. Loading the same URI
            // again into that view is skipped until clear() resets it.
            if (uri.toString().equals(tag)) {
                // duplicated load, skip!
                return false;
            }
            // Replaces whatever tag the view held, including one set by other code.
            imageView.setTag(uri.toString());
        }
        // true tells the overriding subclass that it may go on with the load.
        return true;
    }

    public void clear(ImageView imageView) {
        // The tag is reset only when this builder has tagCheckEnabled. With it off, a tag left by
        // another builder stays and keeps blocking that uri.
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
        this.autoPlayAnimations = enableAnimation;
        return this;
    }

    public ImageLoader2 setRetryDrawable(@DrawableRes int retryDrawable) {
        this.retryDrawable = getDrawableRes(retryDrawable);
        return this;
    }

    public ImageLoader2 setLoadingRes(@DrawableRes int loadingRes) {
        placeholderDrawable = getDrawableRes(loadingRes);
        return this;
    }

    public ImageLoader2 setLoadingDrawable(Drawable loadingDrawable) {
        // Keeps the current placeholder scale type, which is CENTER_INSIDE unless it was changed.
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

    public ImageLoader2 setFocusPoint(@FloatRange(from = 0.0, to = 1.0) float x,
                                      @FloatRange(from = 0.0, to = 1.0) float y) {
        // The @FloatRange bounds are lint hints only; values outside 0 to 1 are stored unclamped.
        focusPoint = new PointF(x, y);
        return this;
    }

    // The builder names the callers use for the setters above.
    public static ImageLoader2 with(Context context) {
        return create(context);
    }

    public static ImageLoader2 get(Context context) {
        return create(context);
    }

    public static ImageLoader2 from(Context context) {
        return create(context);
    }

    public static ImageLoader2 newBuilder(Context context) {
        return create(context);
    }

    public ImageLoader2 load(String url) {
        return setUriFromString(url);
    }

    public ImageLoader2 load(Uri uri) {
        return setUri(uri);
    }

    public ImageLoader2 url(String url) {
        return setUriFromString(url);
    }

    public ImageLoader2 loadUrl(String url) {
        return setUriFromString(url);
    }

    public ImageLoader2 setUrl(String url) {
        return setUriFromString(url);
    }

    public ImageLoader2 loadUri(Uri uri) {
        return setUri(uri);
    }

    public ImageLoader2 resource(@DrawableRes int resource) {
        return setResourceUri(resource);
    }

    public ImageLoader2 loadResource(@DrawableRes int resource) {
        return setResourceUri(resource);
    }

    public ImageLoader2 color(int colorRes) {
        return setResourceUri(colorRes);
    }

    public ImageLoader2 resize(int width, int height) {
        return setResize(width, height);
    }

    public ImageLoader2 size(int width, int height) {
        return setResize(width, height);
    }

    public ImageLoader2 size(int side) {
        return setResize(side, side);
    }

    public ImageLoader2 setSize(int width, int height) {
        return setResize(width, height);
    }

    public ImageLoader2 override(int width, int height) {
        return setResize(width, height);
    }

    public ImageLoader2 overrideSize(int width, int height) {
        return setResize(width, height);
    }

    public ImageLoader2 scale(int width, int height) {
        return setResize(width, height);
    }

    public ImageLoader2 resize(ImageResizeOptions options) {
        // Installs the options as uriProcessor only. The size array is untouched, and a later call
        // replaces an earlier processor.
        return setUriProcessor(options);
    }

    public ImageLoader2 resizeOptions(ImageResizeOptions options) {
        return setUriProcessor(options);
    }

    public ImageLoader2 setResizeOptions(ImageResizeOptions options) {
        return setUriProcessor(options);
    }

    public ImageLoader2 placeholder(@DrawableRes int loadingRes) {
        return setLoadingRes(loadingRes);
    }

    public ImageLoader2 placeholder(Drawable loadingDrawable) {
        return setLoadingDrawable(loadingDrawable);
    }

    public ImageLoader2 placeholder(Drawable loadingDrawable, ImageView.ScaleType scaleType) {
        return setPlaceholder(loadingDrawable, scaleType);
    }

    public ImageLoader2 error(@DrawableRes int failureRes) {
        return setFailureRes(failureRes);
    }

    public ImageLoader2 radius(Number radius) {
        // Taking Number lets Integer, Float or Double radii through floatValue(); a null argument
        // throws NullPointerException.
        return setRoundCorners(radius.floatValue());
    }

    public ImageLoader2 roundedCorners(Number radius) {
        return setRoundCorners(radius.floatValue());
    }

    public ImageLoader2 cornerRadius(Number radius) {
        return setRoundCorners(radius.floatValue());
    }

    public ImageLoader2 cornerRadii(Number topLeft, Number topRight, Number bottomRight, Number bottomLeft) {
        return setRoundCornersEach(topLeft.floatValue(), topRight.floatValue(), bottomRight.floatValue(), bottomLeft.floatValue());
    }

    public ImageLoader2 roundCorners(Number topLeft, Number topRight, Number bottomRight, Number bottomLeft) {
        return cornerRadii(topLeft, topRight, bottomRight, bottomLeft);
    }

    public ImageLoader2 round(Number topLeft, Number topRight, Number bottomRight, Number bottomLeft) {
        return cornerRadii(topLeft, topRight, bottomRight, bottomLeft);
    }

    public ImageLoader2 corners(Number topLeft, Number topRight, Number bottomRight, Number bottomLeft) {
        return cornerRadii(topLeft, topRight, bottomRight, bottomLeft);
    }

    public ImageLoader2 withPadding(Number topLeft, Number topRight, Number bottomRight, Number bottomLeft) {
        // Sets the four corner radii, exactly as cornerRadii() does.
        return cornerRadii(topLeft, topRight, bottomRight, bottomLeft);
    }

    public ImageLoader2 scaleType(ImageView.ScaleType scaleType) {
        return setScaleType(scaleType);
    }

    public ImageLoader2 border(@ColorInt int borderColor, int widthPx) {
        return setBorder(borderColor, widthPx);
    }

    public ImageLoader2 circleCrop(boolean circleFlag) {
        return setCircle(circleFlag);
    }

    public ImageLoader2 circle(boolean circleFlag) {
        return setCircle(circleFlag);
    }

    public ImageLoader2 autoPlayAnimations(boolean enableAnimation) {
        return setEnableAnimation(enableAnimation);
    }

    public ImageLoader2 listener(ImageLoadListener listener) {
        return setLoadListener(listener);
    }

    public ImageLoader2 focusPoint(float x, float y) {
        return setFocusPoint(x, y);
    }

    /**
     * Size, crop and blur of the decoded image, applied when the image is loaded.
     */
    public ImageLoader2 processor(ViewHolderBinding processor) {
        this.processor = processor;
        // A null processor throws NullPointerException here. If centerCrop is false, the current
        // scale type is left as it was.
        if (processor.centerCrop) {
            setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The processor's width and height overwrite any size set earlier through setResize or its
        // aliases.
        return setResize(processor.width, processor.height);
    }

    public long requestBitmap(BitmapCallback listener) {
        return intoRequestListener(listener);
    }

    public long fetch(BitmapCallback listener) {
        return intoRequestListener(listener);
    }

    public boolean isCached(String url) {
        // Delegates to the subclass memory-cache lookup.
        return isInMemoryCache(url);
    }
}
