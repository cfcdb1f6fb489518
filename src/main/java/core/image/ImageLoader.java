/*
 * Static helpers that show remote images in a SimpleDraweeView. Most of them first rewrite the URL
 * into a sized thumbnail URL through UrlGenerator, then hand it to FrescoUtil together with corner
 * radii, a fade time, placeholder and error drawables, and an optional listener. The entry points
 * differ in how the URL is built: buildResizedUrl, buildThumbnailUrl, a direct UrlGenerator call,
 * or no rewrite at all. They also differ in the fade passed (usually 300, sometimes 0 or
 * caller-supplied). Several of them store a URL in the view's tag and return early when asked to
 * show the same one again.
 */
package core.image;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.talnolor.http.UrlGenerator;
import com.qiyukf.unicorn.R;

import app.util3.ResourceUtil;
import app.image.fresco.FrescoUtil;

/**
 * <p/>
 * 图片加载相关工具类
 */
public class ImageLoader {

    /**
     * Builds a sized URL unless it already contains "?imageView", fades over 300, and puts the
     * caller's placeholder in the last drawable slot of applyRoundedImage.
     */
    @Deprecated
    public static void loadWithCornersLegacy(SimpleDraweeView imageView, String url, int width,
                                             int height, float cornerRadiusTopLeft,
                                             float cornerRadiusTopRight,
                                             float cornerRadiusBottomRight,
                                             float cornerRadiusBottomLeft,
                                             @Nullable Drawable placeholder) {
        url = buildResizedUrl(url, width, height);
        FrescoUtil.applyRoundedImage(imageView, url, width, height, 300,
                cornerRadiusTopLeft,
                cornerRadiusTopRight,
                cornerRadiusBottomRight,
                cornerRadiusBottomLeft, null, null, null, null,
                placeholder);
    }

    /**
     * Passes imageUrl through unchanged, so the caller must supply an already-sized URL. It is
     * otherwise the same call as loadWithPlaceholders.
     */
    public static void loadWithPlaceholdersRaw(SimpleDraweeView simpleDraweeView,
                                               String imageUrl,
                                               int width, int height,
                                               float cornerRadiusTopLeft,
                                               float cornerRadiusTopRight,
                                               float cornerRadiusBottomRight,
                                               float cornerRadiusBottomLeft,
                                               @Nullable Drawable placeholder,
                                               @Nullable Drawable failureDrawable,
                                               @Nullable Drawable retryDrawable) {

        FrescoUtil.applyRoundedImage(simpleDraweeView, imageUrl, width, height, 300,
                cornerRadiusTopLeft,
                cornerRadiusTopRight,
                cornerRadiusBottomRight,
                cornerRadiusBottomLeft, null, null,
                placeholder, failureDrawable, retryDrawable);
    }

    /**
     * Uses one radius for all four corners and passes 0 for width and height without rewriting the
     * URL.
     */
    @Deprecated
    public static void loadWithCorners(SimpleDraweeView imageView, String url,
                                       float cornerRadiusTopLeft) {
        FrescoUtil.applyRoundedImage(imageView, url, 0, 0, 300,
                cornerRadiusTopLeft, cornerRadiusTopLeft, cornerRadiusTopLeft, cornerRadiusTopLeft, null, null, null, null, null);
    }

    /**
     * Rewrites the URL with legacyUrl, passing 30 where the other builders here receive 75. It
     * draws square corners and uses the caller's delay as the fade time.
     */
    public static void loadLowQuality(SimpleDraweeView imageView, String imageUrl, int width, int height,
                                      int delayMilliseconds,
                                      @Nullable ScalingUtils.ScaleType actualScaleType,
                                      @Nullable ControllerListener controllerListener,
                                      @Nullable Drawable placeholderDrawable,
                                      @Nullable Drawable failureDrawable,
                                      @Nullable Drawable retryDrawable) {
        imageUrl = UrlGenerator.legacyUrl(imageUrl, width, height, 30);
        FrescoUtil.applyRoundedImage(imageView, imageUrl, width, height, delayMilliseconds, 0.0f, 0.0f, 0.0f, 0.0f, actualScaleType,
                controllerListener,
                placeholderDrawable, failureDrawable, retryDrawable);
    }

    // 将imageUrl加上缩略图参数
    public static String buildThumbnailUrl(String url, int width, int height) {
        // Always appends thumbnail parameters with 75, even to a URL that already has them;
        // buildResizedUrl is the variant that checks first.
        return UrlGenerator.buildYThumbnailUrl(url, width, height, 75);
    }

    // 将imageUrl加上缩略图参数
    public static String buildResizedUrl(String url, int width, int height) {
        // Null is returned as null. A URL already containing "?imageView" is returned unchanged,
        // e.g. "a.jpg?imageView&w=100" stays as it is, while "a.jpg" is rewritten for the given
        // size.
        String thumbnail = url;
        if (url != null && !url.contains("?imageView")) {
            thumbnail = UrlGenerator.buildThumbnailUrlQ75(url, width, height);
        }
        return thumbnail;
    }

    /**
     * imageUrl must be non-null because equals is called on it. A URL equal to the view's tag
     * returns at once. The URL is shown without resizing; width and height only go to the drawee
     * setup.
     */
    public static void loadWithListener(final SimpleDraweeView simpleDraweeView, final String imageUrl, int width, int height, final int placeholderResId, final BaseControllerListener baseControllerListener) {
        if (imageUrl.equals(simpleDraweeView.getTag())) {
            return;
        }
        simpleDraweeView.setTag(imageUrl);
        // The wrapping listener forwards each callback only when the caller's listener is
        // non-null, so callers may pass null.
        loadWithDrawable(simpleDraweeView, imageUrl, width, height, ResourceUtil.getDrawable2(placeholderResId), new BaseControllerListener() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                if (baseControllerListener != null) {
                    baseControllerListener.onFailure(id, throwable);
                }
            }

            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                if (baseControllerListener != null) {
                    baseControllerListener.onFinalImageSet(id, imageInfo, anim);
                }
            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {
                if (baseControllerListener != null) {
                    baseControllerListener.onIntermediateImageFailed(id, throwable);
                }
            }

            @Override
            public void onIntermediateImageSet(String id, Object imageInfo) {
                if (baseControllerListener != null) {
                    baseControllerListener.onIntermediateImageSet(id, imageInfo);
                }
            }

            @Override
            public void onRelease(String id) {
                if (baseControllerListener != null) {
                    baseControllerListener.onRelease(id);
                }
            }

            @Override
            public void onSubmit(String id, Object callerContext) {
                if (baseControllerListener != null) {
                    baseControllerListener.onSubmit(id, callerContext);
                }
            }
        });
    }

    /**
     * Same as loadWithListener, with a transparent watermark as placeholder.
     */
    public static void loadTransparent(SimpleDraweeView image, String url, int width, int height, BaseControllerListener baseControllerListener) {
        loadWithListener(image, url, width, height, R.mipmap.all_water_mark_transparent_ic, baseControllerListener);
    }

    /**
     * load图片缩略图，质量为75
     *
     * @param simpleDraweeView 目标View
     * @param url              图片url
     * @param width            真实尺寸宽
     * @param height           真实尺寸高
     */
    public static void loadThumbnail(SimpleDraweeView simpleDraweeView, String url, int width, int height) {
        // Identical in effect to loadImage.
        loadWithQuality(simpleDraweeView, url, width, height, 75);
    }

    public static void loadWithQuality(SimpleDraweeView simpleDraweeView, String url, int width, int height, int quality) {
        // Skips the load when the view's tag equals the requested URL; the tag is set before the
        // URL is built.
        Object tag = simpleDraweeView.getTag();
        if (url != null && url.equals(tag)) {
            return;
        }
        simpleDraweeView.setTag(url);
        // loadUri later overwrites the tag with this built URI unless the URI is empty.
        String uri = UrlGenerator.buildYThumbnailUrl(url, width, height, quality);
        loadUri(simpleDraweeView, uri);
    }

    /**
     * Same behaviour as loadWithQuality with a quality of 75.
     */
    public static void loadImage(SimpleDraweeView simpleDraweeView, String url, int width, int height) {
        Object tag = simpleDraweeView.getTag();
        if (url != null && url.equals(tag)) {
            return;
        }
        simpleDraweeView.setTag(url);
        String uri = UrlGenerator.buildYThumbnailUrl(url, width, height, 75);
        loadUri(simpleDraweeView, uri);
    }

    public static void loadUri(SimpleDraweeView simpleDraweeView, String uri) {
        // An empty or null URI leaves the view and its tag untouched. Otherwise the tag is set to
        // the parsed URI string after the image is requested.
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        simpleDraweeView.setImageURI(Uri.parse(uri));
        simpleDraweeView.setTag(uri);
    }

    public static void loadTransformed(SimpleDraweeView simpleDraweeView, String imgUrl, int width, int height, int X, int Y, int shortSide) {
        // The tag joins URL and width, e.g. "a.jpg" and 320 give "a.jpg320". A repeat call that
        // differs only in height, X, Y or shortSide is therefore skipped.
        String tag = imgUrl + width;
        if (tag.equals(simpleDraweeView.getTag())) {
            return;
        }
        simpleDraweeView.setTag(tag);
        String url = UrlGenerator.cropThumbnailUrl(imgUrl, 0, width, height, X, Y, shortSide);
        simpleDraweeView.setImageURI(Uri.parse(url));
    }

    public static void loadWithCornersPlaceholder(SimpleDraweeView imageView, String url, int width,
                                                  int height,
                                                  float cornerRadiusTopLeft, float cornerRadiusTopRight, float cornerRadiusBottomRight, float cornerRadiusBottomLeft, @Nullable Drawable retryDrawable) {

        // Always builds a thumbnail URL. It uses a gray color as placeholder and puts the caller's
        // retry drawable in the last slot.
        url = buildThumbnailUrl(url, width, height);
        Drawable placeholder = ResourceUtil.getDrawable2(R.color.yx_gray);
        FrescoUtil.applyRoundedImage(imageView, url, width, height, 300, cornerRadiusTopLeft,
                cornerRadiusTopRight, cornerRadiusBottomRight, cornerRadiusBottomLeft,
                null, null, placeholder, null, retryDrawable);
    }

    public static void loadWithDrawable(SimpleDraweeView simpleDraweeView,
                                        String imageUrl,
                                        int width, int height,
                                        @Nullable Drawable placeholder,
                                        @Nullable ControllerListener controllerListener) {
        // Uses the scale-aware FrescoUtil entry with a fade of 0 and no URL rewrite. The
        // placeholder is the final argument and the listener is passed through.
        FrescoUtil.applyRoundedImageWithScale(simpleDraweeView, imageUrl, width, height, 0, false, null, null, null, null,
                null, null,
                controllerListener,
                null, null, placeholder);
    }

    public static void loadThumbnailWithCorners(SimpleDraweeView imageView, String url,
                                                int width, int height,
                                                float cornerRadiusTopLeft, float cornerRadiusTopRight, float cornerRadiusBottomRight, float cornerRadiusBottomLeft, @Nullable Drawable retryDrawable) {

        // Same as loadWithCornersLegacy, except that buildThumbnailUrl always rewrites the URL.
        url = buildThumbnailUrl(url, width, height);
        FrescoUtil.applyRoundedImage(imageView, url, width, height, 300,
                cornerRadiusTopLeft,
                cornerRadiusTopRight,
                cornerRadiusBottomRight,
                cornerRadiusBottomLeft, null, null, null, null,
                retryDrawable);
    }

    public static void loadWithPlaceholders(SimpleDraweeView simpleDraweeView, String imageUrl,
                                            int width, int height,
                                            float cornerRadiusTopLeft,
                                            float cornerRadiusTopRight,
                                            float cornerRadiusBottomRight,
                                            float cornerRadiusBottomLeft,
                                            @Nullable Drawable placeholder,
                                            @Nullable Drawable failureDrawable,
                                            @Nullable Drawable retryDrawable) {
        // Sized-thumbnail counterpart of loadWithPlaceholdersRaw, with the same drawable order.
        imageUrl = buildThumbnailUrl(imageUrl, width, height);
        FrescoUtil.applyRoundedImage(simpleDraweeView, imageUrl, width, height, 300,
                cornerRadiusTopLeft,
                cornerRadiusTopRight,
                cornerRadiusBottomRight,
                cornerRadiusBottomLeft, null, null,
                placeholder, failureDrawable, retryDrawable);

    }

    public static void loadWithCornerListener(SimpleDraweeView simpleDraweeView, String imageUrl, int width,
                                              int height, float cornerRadiusTopLeft,
                                              float cornerRadiusTopRight,
                                              float cornerRadiusBottomRight,
                                              float cornerRadiusBottomLeft,
                                              @Nullable Drawable afterDrawable,
                                              @Nullable ControllerListener listener) {
        // Builds the thumbnail URL inline, passes the listener, and puts afterDrawable in the last
        // drawable slot.
        FrescoUtil.applyRoundedImage(simpleDraweeView, buildThumbnailUrl(imageUrl, width, height), width, height, 300,
                cornerRadiusTopLeft,
                cornerRadiusTopRight,
                cornerRadiusBottomRight,
                cornerRadiusBottomLeft, null, listener,
                null, null, afterDrawable);
    }

    @Deprecated
    public static void loadPlain(SimpleDraweeView simpleDraweeView, String url) {
        // Width and height of 0 and the default corner radius.
        loadWithRoundedCorners(simpleDraweeView, url, 0, 0);
    }

    @Deprecated
    public static void loadWithRoundedCorners(SimpleDraweeView simpleDraweeView, String url, int width, int height) {
        // The corner radius comes from a dimension resource in pixels and is applied to all four
        // corners.
        float dimension = ResourceUtil.getDimensionPixelSize2(com.netease.talnolor.R.dimen.image_corner_radius) * 1.0f;
        loadWithRoundedCornerRadii(simpleDraweeView, url, width, height, dimension, dimension, dimension, dimension);
    }

    @Deprecated
    public static void loadWithRadiusAndPlaceholder(SimpleDraweeView simpleDraweeView, String url, int width, int height, float cornerRadius, @Nullable Drawable placeholder) {
        // One radius for every corner, with a resized URL and the caller's placeholder.
        loadResizedWithCorners(simpleDraweeView, url, width, height, cornerRadius, cornerRadius, cornerRadius, cornerRadius, placeholder);
    }

    @Deprecated
    public static void loadWithPlaceholderAndHierarchy(SimpleDraweeView simple, String url, int width, int height, float cornerRadius, Drawable placeholder, @Nullable Drawable errorDrawable, boolean isPlaceholderCenterCrop) {
        // Uses a fade of 0, unlike the other corner loaders, which use 300.
        url = buildResizedUrl(url, width, height);
        Drawable failed = ResourceUtil.getDrawable2(R.color.yx_gray);

        FrescoUtil.applyRoundedImage(simple, url, width, height, 0,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius, null, null,
                failed, placeholder, errorDrawable);

        // Runs after the apply call, so the center-cropped placeholder is the last setting made on
        // the view's hierarchy.
        if (isPlaceholderCenterCrop) {
            final GenericDraweeHierarchy hierarchy = simple.getHierarchy();
            hierarchy.setPlaceholderImage(placeholder, ScalingUtils.ScaleType.CENTER_CROP);
        }
    }

    @Deprecated
    public static void loadWithRoundedCornerRadii(SimpleDraweeView simpleDraweeView, String url, int width, int height, float cornerRadiusTopLeft, float cornerRadiusTopRight, float cornerRadiusBottomLeft, float cornerRadiusBottomRight) {
        // Supplies the default watermark drawable as placeholder.
        loadResizedWithCorners(simpleDraweeView, url, width, height,
                cornerRadiusTopLeft, cornerRadiusTopRight, cornerRadiusBottomLeft, cornerRadiusBottomRight,
                ResourceUtil.getDrawable2(com.netease.talnolor.R.mipmap.all_water_mark_least_solid_ic));
    }

    @Deprecated
    public static void loadResizedWithCorners(SimpleDraweeView simpleDraweeView, String url, int width, int height, float cornerRadiusTopLeft, float cornerRadiusTopRight, float cornerRadiusBottomLeft, float cornerRadiusBottomRight, @Nullable Drawable placeholder) {
        // Resized URL, with a gray color drawable and the caller's placeholder filling two of the
        // drawable slots.
        url = buildResizedUrl(url, width, height);
        final Drawable failed = ResourceUtil.getDrawable2(R.color.yx_gray);
        FrescoUtil.applyRoundedImage(simpleDraweeView, url, width, height, 300,
                cornerRadiusTopLeft,
                cornerRadiusTopRight,
                cornerRadiusBottomLeft,
                cornerRadiusBottomRight, null, null, failed, null, placeholder);
    }

    @Deprecated
    public static void loadWithCornerRadius(SimpleDraweeView simpleDraweeView, String url, float cornerRadius) {
        // No size is known, so buildResizedUrl receives 0 for width and height.
        loadWithRoundedCornerRadii(simpleDraweeView, url, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
    }

    public static void loadWithScaleTypeAndPlaceholder(SimpleDraweeView simpleDraweeView,
                                                       String imageUrl,
                                                       int width, int height,
                                                       float cornerRadius,
                                                       @Nullable ScalingUtils.ScaleType scaleType,
                                                       @Nullable Drawable placeholder) {
        // Calls buildThumbnailUrlQ75 directly, so there is no null or "?imageView" check first.
        // The full FrescoUtil call adds CENTER as the second scale type and enables tap to retry.
        imageUrl = UrlGenerator.buildThumbnailUrlQ75(imageUrl, width, height);
        FrescoUtil.applyRoundedImageFull(simpleDraweeView, imageUrl, width, height, 300, false, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, scaleType, ScalingUtils.ScaleType.CENTER, null, null, null, placeholder, true);
    }

    @Deprecated
    public static void loadRaw(SimpleDraweeView simpleDraweeView, String imageUrl) {
        // No URL rewrite, no size and square corners.
        FrescoUtil.applyRoundedImage(simpleDraweeView, imageUrl, 0, 0, 300,
                0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null);
    }

    public static void loadWithScaleTypeAndListener(SimpleDraweeView simpleDraweeView, String imageUrl, int width, int height, @Nullable ScalingUtils.ScaleType scaleType, @Nullable ControllerListener controllerListener, @Nullable Drawable placeholderDrawable, @Nullable Drawable failureDrawable, @Nullable Drawable retryDrawable) {
        // URL passed unchanged with square corners; only the scale type, listener and three
        // drawables are configurable.
        FrescoUtil.applyRoundedImage(simpleDraweeView, imageUrl, width, height, 300,
                0.0f, 0.0f, 0.0f, 0.0f, scaleType, controllerListener,
                placeholderDrawable, failureDrawable, retryDrawable);
    }

    @Deprecated
    public static void loadWithCornerRadiusResized(SimpleDraweeView simpleDraweeView, String url, int width, int height, float cornerRadius) {
        // Resized URL with one radius for all corners and no drawables.
        url = buildResizedUrl(url, width, height);
        FrescoUtil.applyRoundedImage(simpleDraweeView, url, width, height, 300,
                cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, null, null, null, null, null);
    }

    public static void loadThumbnailWithScaleType(SimpleDraweeView simpleDraweeView,
                                                  String imageUrl,
                                                  int width, int height,
                                                  float cornerRadius,
                                                  @Nullable ScalingUtils.ScaleType scaleType,
                                                  @Nullable Drawable placeholder) {
        // Like loadWithScaleTypeAndPlaceholder, but through applyRoundedImage without tap to
        // retry, with the placeholder in the last slot.
        imageUrl = UrlGenerator.buildThumbnailUrlQ75(imageUrl, width, height);
        FrescoUtil.applyRoundedImage(simpleDraweeView, imageUrl, width, height, 300,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius, scaleType, null,
                null, null, placeholder);
    }
}
