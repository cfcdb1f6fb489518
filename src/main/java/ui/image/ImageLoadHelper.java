/*
 * Collects static helpers that put a remote image into a SimpleDraweeView. Most load methods first
 * rewrite the url through UrlGenerator and then pass the view, url, target size, corner radii and
 * optional drawables to ImageHelper.setImage or setImageInternal. The url is rewritten by buildUrl
 * (crop at quality 75), by resizeUrl (skipped for urls already holding "?imageView") or by
 * defaultQualityUrl directly. Several deprecated overloads only fill in defaults and delegate down
 * a chain, for example loadSimple to loadRounded to loadRoundedCorners to
 * loadRoundedCornersWithFallback. loadWithListener, loadWithQuality, loadImage, setImageUrl and
 * loadWithParams use the view's tag as shared state to skip reloading the same url. roundBitmap
 * works on bitmaps alone and touches no view.
 */
package ui.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yxabstract.R;

import app.gallery.ImageHelper;
import app.util.ResourceUtil;

import java.util.Objects;

/**
 * 图片加载帮助类
 */
public class ImageLoadHelper {

    /**
     * Scales the whole bitmap to outWidth × outHeight and clips it to a rounded rectangle whose
     * corner radius is cornerRadius on both axes. For example, a 200×100 source scaled into 100×100 uses
     * factors 0.5 and 1.0. A null bitmap throws. An output size of zero or less makes createBitmap
     * throw.
     */
    public static Bitmap roundBitmap(Bitmap bitmap, int outWidth, int outHeight, int cornerRadius) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap can't be null");
        }
        // The two factors stretch each axis on its own, so the aspect ratio is not kept.
        // Multiplying by 1.f forces float division; as integers, 100 / 200 would give 0.
        float scalX = outWidth * 1.f / bitmap.getWidth();
        float scalY = outHeight * 1.f / bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setScale(scalX, scalY);
        // CLAMP extends edge pixels past the bitmap's bounds. With the local matrix, the scaled
        // bitmap exactly covers the 0..outWidth by 0..outHeight rectangle that is drawn.
        BitmapShader shader = new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Bitmap output = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        // Antialiasing smooths the curved corner edges. The rounded rectangle drawn with the
        // shader paint is what clips the image, and pixels outside the corners stay transparent in
        // the new ARGB_8888 bitmap.
        paint.setAntiAlias(true);
        paint.setShader(shader);
        canvas.drawRoundRect(new RectF(0, 0, outWidth, outHeight), cornerRadius, cornerRadius, paint);
        return output;
    }

    /**
     * 封装一些列加载动作
     *
     * @param url               全路径url
     * @param width             图片目标宽
     * @param height            图片目标高
     * @param defaultResId      使用的默认占位图
     * @param needIdentical     是否需要处理重复tag的情况
     * @param controllerListener Controller监听
     */
    public static void loadWithListener(SimpleDraweeView draweeView, String url, int width, int height,
                                        int defaultResId, boolean needIdentical, BaseControllerListener controllerListener) {
        // With needIdentical set, the tag records the last url requested, and a repeat call with
        // the same url returns before anything loads. Objects.equals also counts a null url
        // against a null tag as a match. Without needIdentical the tag is neither read nor
        // written.
        if (needIdentical) {
            if (Objects.equals(url, draweeView.getTag())) {
                return;
            }
            draweeView.setTag(url);
        }
        // The default resource is resolved here and passed to loadWithDrawable as its only
        // drawable argument.
        Drawable drawable = ResourceUtil.getDrawable2(defaultResId);
        // The wrapper forwards each of the six callbacks only when controllerListener is non-null.
        // Callers may therefore pass null, and loadWithDrawable still gets a non-null listener.
        loadWithDrawable(draweeView, url, width, height, drawable, new BaseControllerListener() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                if (controllerListener != null) controllerListener.onFailure(id, throwable);
            }

            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                if (controllerListener != null)
                    controllerListener.onFinalImageSet(id, imageInfo, animatable);
            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {
                if (controllerListener != null)
                    controllerListener.onIntermediateImageFailed(id, throwable);
            }

            @Override
            public void onIntermediateImageSet(String id, Object imageInfo) {
                if (controllerListener != null)
                    controllerListener.onIntermediateImageSet(id, imageInfo);
            }

            @Override
            public void onRelease(String id) {
                if (controllerListener != null) controllerListener.onRelease(id);
            }

            @Override
            public void onSubmit(String id, Object callerContext) {
                if (controllerListener != null) controllerListener.onSubmit(id, callerContext);
            }
        });
    }

    /**
     * This is loadWithListener with the solid watermark default and tag checking on.
     * loadTransparentWithListener differs only in using the transparent watermark.
     */
    public static void loadWithListenerDefault(SimpleDraweeView draweeView, String url, int width, int height,
                                               BaseControllerListener controllerListener) {
        loadWithListener(draweeView, url, width, height, R.mipmap.all_water_mark_solid_ic, true, controllerListener);
    }

    public static void loadTransparentWithListener(SimpleDraweeView draweeView, String url, int width, int height,
                                                   BaseControllerListener controllerListener) {
        loadWithListener(draweeView, url, width, height, R.mipmap.all_water_mark_transparent_ic, true, controllerListener);
    }

    @Deprecated
    public static void loadRoundedDefault(SimpleDraweeView view, String url, float cornerRadius) {
        // Passes the url unmodified, with zero target width and height and the same radius on all
        // four corners. The 300 sits in the slot that loadCompressed fills with its fadeDuration
        // parameter.
        ImageHelper.setImage(view, url, 0, 0, 300, cornerRadius, cornerRadius, cornerRadius, cornerRadius, null, null, null, null, null);
    }

    @Deprecated
    public static void loadRoundedUniformDefault(SimpleDraweeView view, String url, float cornerRadius) {
        // The zero width and height flow through loadRoundedCorners, which adds the least-solid
        // watermark as failure drawable and sends the url through resizeUrl.
        ImageLoadHelper.loadRoundedCorners(view, url, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
    }

    @Deprecated
    public static void loadWithPlaceholderDrawable(SimpleDraweeView view, String url, int target, int maxTarget, float cornerRadius, @Nullable Drawable drawable) {
        // target and maxTarget go on as target width and height, and the drawable becomes the
        // failure drawable of loadRoundedCornersWithFallback.
        ImageLoadHelper.loadRoundedCornersWithFallback(view, url, target, maxTarget, cornerRadius, cornerRadius, cornerRadius, cornerRadius, drawable);
    }

    public static void loadWithPlaceholder(SimpleDraweeView view, String url, int targetWidth, int targetHeight,
                                           float cornerTopLeft, float cornerTopRight, float cornerBottomRight, float cornerBottomLeft,
                                           @Nullable Drawable placeholderDrawable) {
        // A gray color drawable is built on every call and passed alongside the caller's drawable,
        // which takes the last drawable slot. The url is cropped by buildUrl at quality 75.
        Drawable placeholder = ResourceUtil.getDrawable2(R.color.yx_gray);
        String dynamicUrl = buildUrl(url, targetWidth, targetHeight);
        ImageHelper.setImage(view, dynamicUrl, targetWidth, targetHeight,
                300,
                cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft,
                null, null,
                placeholder,
                null,
                placeholderDrawable);
    }

    @Deprecated
    public static void loadWithFallback(SimpleDraweeView view, String url, int targetWidth, int targetHeight, float cornerRadius, Drawable placeholderDrawable, @Nullable Drawable failureDrawable, boolean applyPlaceholder) {
        // Uses resizeUrl, so a url already containing "?imageView" passes through as is. It also
        // passes 0 where most overloads pass 300.
        String dynamicUrl = resizeUrl(url, targetWidth, targetHeight);
        Drawable placeholder = ResourceUtil.getDrawable2(R.color.yx_gray);
        ImageHelper.setImage(view, dynamicUrl, targetWidth, targetHeight,
                0,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                null, null,
                placeholder,
                placeholderDrawable,
                failureDrawable);
        // This runs after setImage, so when applyPlaceholder is true it is the last placeholder
        // this method puts on the view's hierarchy, scaled with CENTER_CROP.
        if (applyPlaceholder) {
            view.getHierarchy().setPlaceholderImage(placeholderDrawable, ScalingUtils.ScaleType.CENTER_CROP);
        }
    }

    @Deprecated
    public static void loadRoundedCorners(SimpleDraweeView view, String url, int targetWidth, int targetHeight, float cornerTopLeft, float cornerTopRight, float cornerBottomRight, float cornerBottomLeft) {
        // The least-solid watermark is resolved before delegating and becomes the failure
        // drawable.
        Drawable failureDrawable = ResourceUtil.getDrawable2(R.mipmap.all_water_mark_least_solid_ic);

        loadRoundedCornersWithFallback(view, url, targetWidth, targetHeight, cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft, failureDrawable);
    }

    @Deprecated
    public static void loadRoundedCornersWithFallback(SimpleDraweeView view, String url, int targetWidth, int targetHeight,
                                                      float cornerTopLeft, float cornerTopRight, float cornerBottomRight, float cornerBottomLeft,
                                                      @Nullable Drawable failureDrawable) {
        // In a layout editor preview isInEditMode is true, and the method returns before resolving
        // any resource or rewriting the url.
        if (view.isInEditMode()) {
            return;
        }
        String dynamicUrl = resizeUrl(url, targetWidth, targetHeight);
        Drawable placeholder = ResourceUtil.getDrawable2(R.color.yx_gray);
        ImageHelper.setImage(view, dynamicUrl, targetWidth, targetHeight,
                300,
                cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft,
                null, null,
                placeholder,
                null,
                failureDrawable);
    }

    @Deprecated
    public static void loadRoundedUniform(SimpleDraweeView view, String url, int targetWidth, int targetHeight, float cornerRadius) {
        // Has the same edit-mode early return as loadRoundedCornersWithFallback, but leaves every
        // drawable slot null.
        if (view.isInEditMode()) {
            return;
        }
        String dynamicUrl = resizeUrl(url, targetWidth, targetHeight);
        ImageHelper.setImage(view, dynamicUrl, targetWidth, targetHeight,
                300,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                null, null,
                null,
                null,
                null);
    }

    @Deprecated
    public static void loadRounded(SimpleDraweeView view, String url, int target, int maxTarget) {
        // The corner radius comes from the image_corner_radius dimension in whole pixels and is
        // applied to all four corners.
        int cornerRadius = ResourceUtil.getDimensionPixelSize2(R.dimen.image_corner_radius);
        ImageLoadHelper.loadRoundedCorners(view, url, target, maxTarget, (float) cornerRadius, (float) cornerRadius, (float) cornerRadius, (float) cornerRadius);
    }

    public static void loadRoundedWithDrawables(SimpleDraweeView view, String url, int targetWidth, int targetHeight,
                                                float cornerTopLeft, float cornerTopRight, float cornerBottomRight, float cornerBottomLeft,
                                                @Nullable Drawable placeholderDrawable,
                                                @Nullable Drawable placeholder, @Nullable Drawable failureDrawable) {
        // Unlike its neighbours, this overload does not rewrite the url at all; the three
        // drawables are passed through in the order given.
        ImageHelper.setImage(view, url, targetWidth, targetHeight,
                300,
                cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft,
                null, null,
                placeholderDrawable,
                placeholder,
                failureDrawable);
    }

    public static void loadRoundedWithPlaceholder(SimpleDraweeView view, String url, int targetWidth, int targetHeight,
                                                  float cornerTopLeft, float cornerTopRight, float cornerBottomRight, float cornerBottomLeft,
                                                  @Nullable Drawable placeholderDrawable) {
        // Crops through buildUrl, which has no "?imageView" check, unlike resizeUrl.
        String dynamicUrl = buildUrl(url, targetWidth, targetHeight);
        ImageHelper.setImage(view, dynamicUrl, targetWidth, targetHeight,
                300,
                cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft,
                null, null,
                null,
                null,
                placeholderDrawable);
    }

    @Deprecated
    public static void loadResizedWithPlaceholder(SimpleDraweeView view, String url, int targetWidth, int targetHeight,
                                                  float cornerTopLeft, float cornerTopRight, float cornerBottomRight, float cornerBottomLeft,
                                                  @Nullable Drawable placeholderDrawable) {
        // Same as loadRoundedWithPlaceholder except that the url goes through resizeUrl instead of
        // buildUrl.
        String dynamicUrl = resizeUrl(url, targetWidth, targetHeight);
        ImageHelper.setImage(view, dynamicUrl, targetWidth, targetHeight,
                300,
                cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft,
                null, null,
                null,
                null,
                placeholderDrawable);
    }

    public static void loadRoundedWithFallbacks(SimpleDraweeView view, String url, int targetWidth, int targetHeight,
                                                float cornerTopLeft, float cornerTopRight, float cornerBottomRight, float cornerBottomLeft,
                                                @Nullable Drawable placeholderDrawable, @Nullable Drawable placeholder, @Nullable Drawable failureDrawable) {
        // Same as loadRoundedWithDrawables, except that the url is cropped by buildUrl first.
        String dynamicUrl = buildUrl(url, targetWidth, targetHeight);
        ImageHelper.setImage(view, dynamicUrl, targetWidth, targetHeight,
                300,
                cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft,
                null, null,
                placeholderDrawable,
                placeholder,
                failureDrawable);
    }

    public static void loadRoundedWithListener(SimpleDraweeView view, String url, int targetWidth, int targetHeight,
                                               float cornerTopLeft, float cornerTopRight, float cornerBottomRight, float cornerBottomLeft,
                                               @Nullable Drawable placeholderDrawable,
                                               @Nullable ControllerListener controllerListener) {
        // The listener goes in the slot right after the scale-type slot, the same position
        // loadWithOptions uses for its listener.
        String dynamicUrl = buildUrl(url, targetWidth, targetHeight);
        ImageHelper.setImage(view, dynamicUrl, targetWidth, targetHeight,
                300,
                cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft,
                null, controllerListener,
                null,
                null,
                placeholderDrawable);
    }

    @Deprecated
    public static void loadSimple(SimpleDraweeView view, String url) {
        // Reaches setImage through loadRounded, loadRoundedCorners and
        // loadRoundedCornersWithFallback. On the way it picks up the dimension radius, the
        // watermark failure drawable, resizeUrl and the edit-mode check.
        loadRounded(view, url, 0, 0);
    }

    @Deprecated
    public static void loadDefault(SimpleDraweeView view, String url) {
        // Uses the raw url, zero size and square corners, with no drawables and no listener.
        ImageHelper.setImage(view, url, 0, 0,
                300,
                0f, 0f, 0f, 0f,
                null, null,
                null,
                null,
                null);
    }

    public static String buildUrl(String url, int targetWidth, int targetHeight) {
        // Quality is fixed at 75. The url goes to cropUrl with no null or empty check in this
        // method.
        int quality = 75;
        return UrlGenerator.cropUrl(url, targetWidth, targetHeight, quality);
    }

    public static String resizeUrl(String url, int targetWidth, int targetHeight) {
        // A null url comes back as null, and "a.jpg?imageView" comes back unchanged. "a.jpg" goes
        // to defaultQualityUrl with the target size.
        if (url != null && !url.contains("?imageView")) {
            return UrlGenerator.defaultQualityUrl(url, targetWidth, targetHeight);
        } else {
            return url;
        }
    }

    public static void loadScaled(SimpleDraweeView view, String url, int targetWidth, int targetHeight,
                                  float cornerRadius, @Nullable ScalingUtils.ScaleType scaleType,
                                  @Nullable Drawable failureDrawable) {
        // defaultQualityUrl is called directly, so unlike resizeUrl there is no null check and no
        // skip for urls that already hold "?imageView".
        String processedUrl = UrlGenerator.defaultQualityUrl(url, targetWidth, targetHeight);
        ImageHelper.setImage(view, processedUrl, targetWidth, targetHeight,
                300,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                scaleType, null,
                null,
                null,
                failureDrawable);
    }

    public static void loadCropped(SimpleDraweeView view, String url, int targetWidth, int targetHeight,
                                   float cornerRadius, @Nullable ScalingUtils.ScaleType overlayScaleType,
                                   @Nullable Drawable failureDrawable) {
        String processedUrl = UrlGenerator.defaultQualityUrl(url, targetWidth, targetHeight);
        // Calls setImageInternal rather than setImage so it can pass a second scale type, CENTER,
        // after the overlay one. It also passes true in the final slot, which
        // ImageRequestBuilder2.into fills with its circle field. The 300 and false sit where into
        // passes fadeDuration and progressiveRender.
        ImageHelper.setImageInternal(view, processedUrl, targetWidth, targetHeight,
                300, false,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                overlayScaleType, ScalingUtils.ScaleType.CENTER,
                null,
                null,
                null,
                failureDrawable,
                true);
    }

    public static void loadWithOptions(SimpleDraweeView view, String url, int targetWidth, int targetHeight,
                                       @Nullable ScalingUtils.ScaleType scaleType,
                                       @Nullable ControllerListener listener,
                                       @Nullable Drawable defaultDrawable, @Nullable Drawable fallbackDrawable,
                                       @Nullable Drawable errorDrawable) {
        // Does no url rewriting and uses square corners; the three drawables are passed through in
        // the order given.
        ImageHelper.setImage(view, url, targetWidth, targetHeight,
                300,
                0f, 0f, 0f, 0f,
                scaleType, listener,
                defaultDrawable,
                fallbackDrawable,
                errorDrawable);
    }

    public static void loadCompressed(SimpleDraweeView view, String url, int targetWidth, int targetHeight, int fadeDuration,
                                      @Nullable ScalingUtils.ScaleType scaleType,
                                      @Nullable ControllerListener listener,
                                      @Nullable Drawable defaultDrawable, @Nullable Drawable fallbackDrawable,
                                      @Nullable Drawable errorDrawable) {
        // Crops at quality 30 instead of the 75 used elsewhere, and the caller chooses the fade
        // duration in place of the usual 300.
        String compressedUrl = UrlGenerator.cropUrl(url, targetWidth, targetHeight, 30);
        ImageHelper.setImage(view, compressedUrl, targetWidth, targetHeight,
                fadeDuration,
                0f, 0f, 0f, 0f,
                scaleType, listener,
                defaultDrawable,
                fallbackDrawable,
                errorDrawable);
    }

    public static void loadWithQuality(SimpleDraweeView simpleDraweeView, String url, int target, int maxTarget, int quality) {
        // The tag holds the last url passed in, and a non-null url equal to it returns early. A
        // null url never matches, so it goes on, sets a null tag and reaches setImageUrl.
        Object tagObj = simpleDraweeView.getTag();
        if (url != null && url.equals(tagObj)) {
            return;
        }
        simpleDraweeView.setTag(url);
        setImageUrl(simpleDraweeView, UrlGenerator.cropUrl(url, target, maxTarget, quality));
    }

    public static void loadWithDefaultQuality(SimpleDraweeView draweeView, String url, int widthPx, int heightPx) {
        // Fixed quality 75, the same default as buildUrl and loadImage.
        int defaultQuality = 75;
        loadWithQuality(draweeView, url, widthPx, heightPx, defaultQuality);
    }

    public static void loadWithDrawable(SimpleDraweeView draweeView, String url, int width, int height,
                                        @Nullable Drawable drawable, @Nullable ControllerListener controllerListener) {
        // Routes through setImageWithOptions with null for every other optional argument; the
        // single drawable is passed last.
        ImageHelper.setImageWithOptions(draweeView, url, width, height,
                0,
                false,
                null, null, null, null,
                null, null, controllerListener,
                null, null, drawable);
    }

    public static void loadImage(SimpleDraweeView simpleDraweeView, String url, int target, int maxTarget) {
        // Same tag check as loadWithQuality with quality fixed at 75; it repeats that method's
        // body instead of calling it.
        Object tagObj = simpleDraweeView.getTag();
        if (url != null && url.equals(tagObj)) {
            return;
        }
        simpleDraweeView.setTag(url);
        int quality = 75;
        setImageUrl(simpleDraweeView, UrlGenerator.cropUrl(url, target, maxTarget, quality));
    }

    public static void setImageUrl(SimpleDraweeView simpleDraweeView, String dynamicUrl) {
        // A null or empty url leaves both the view and its tag untouched. Otherwise setImageURI
        // starts the load and the tag is then set to that same final url.
        if (TextUtils.isEmpty(dynamicUrl)) return;
        Uri uri = Uri.parse(dynamicUrl);
        simpleDraweeView.setImageURI(uri);
        simpleDraweeView.setTag(dynamicUrl);
    }

    public static void loadWithParams(SimpleDraweeView mDraweeView, String url,
                                      int width, int height, int blurType, int modeType, int quality) {
        // The dedupe key joins url and width: "a.jpg" and 300 give "a.jpg300", and a null url
        // gives "null300". Height, blurType, modeType and quality are not part of the key, so a
        // call that changes only those returns here.
        String cuurentTag = url + width;
        Object tagObj = mDraweeView.getTag();
        if (cuurentTag.equals(tagObj)) return;
        mDraweeView.setTag(cuurentTag);
        mDraweeView.setImageURI(Uri.parse(UrlGenerator.cropThumbnailUrl(url, 0, width, height, blurType, modeType, quality)));
    }
}
