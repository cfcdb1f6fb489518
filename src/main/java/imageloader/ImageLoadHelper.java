package imageloader;

import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;

import app.util.ResourceUtil;

import app.gallery.ImageHelper;

/**
 * Picks the thumbnail URLs and placeholders, then hands off to ui.image.ImageLoadHelper.
 */
public class ImageLoadHelper {
    /**
     * 加载圆形图片,圆角：width * 0.5f
     *
     * @param imgUrl 图片地址
     * @param sdv    sdv控件
     * @param width  控件宽度
     * @param height 控件高度
     */
    public static void loadAvatar(String imgUrl, SimpleDraweeView sdv, int width, int height) {
        // Skips loading during layout preview (edit mode).
        if (sdv.isInEditMode()) {
            return;
        }
        // Only image-host URLs are rewritten to a thumbnail sized to the view at quality 75.
        if (UrlGenerator.isImageHost(imgUrl)) {
            imgUrl = UrlGenerator.legacyThumbnailUrl(imgUrl, width, height, 75);
        }
        // The fallback is checked after the rewrite, so a null, empty or literal "null" URL shows
        // the default avatar.
        if ("null".equals(imgUrl) || TextUtils.isEmpty(imgUrl)) {
            imgUrl = ImageHelper.getResourceUri(R.mipmap.all_default_avatar);
        }
        // The radius is half the width, e.g. width 80 gives 40, which is a circle when width
        // equals height.
        ui.image.ImageLoadHelper.loadRoundedUniform(sdv, imgUrl, width, height, width * 0.5f);
    }

    /**
     * 加载无水印无圆角图片
     *
     * @param imgUrl 图片地址
     * @param sdv    sdv控件
     * @param width  控件宽度
     * @param height 控件高度
     */
    public static void loadImage(String imgUrl, SimpleDraweeView sdv, int width, int height) {
        // Uses thumbnailUrlX, unlike the legacy builder in the avatar and watermark methods.
        if (UrlGenerator.isImageHost(imgUrl)) {
            imgUrl = UrlGenerator.thumbnailUrlX(imgUrl, width, height, 75);
        }
        // All four corner radii are 0, so the corners stay square.
        ui.image.ImageLoadHelper.loadRoundedWithPlaceholder(sdv, imgUrl, width, height, 0.0f, 0.0f, 0.0f, 0.0f, null);
    }

    /**
     * 加载无水印无圆角图片
     *
     * @param imgUrl 图片地址
     * @param sdv    sdv控件
     * @param width  控件宽度
     * @param height 控件高度
     */
    public static void loadImageCropped(String imgUrl, SimpleDraweeView sdv, int width, int height) {
        if (UrlGenerator.isImageHost(imgUrl)) {
            imgUrl = UrlGenerator.thumbnailUrlX(imgUrl, width, height, 75);
        }
        // Zero radii keep square corners; the three trailing nulls pass no fallback images.
        ui.image.ImageLoadHelper.loadRoundedWithFallbacks(
                sdv,
                imgUrl,
                width,
                height,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                null,
                null,
                null
        );
    }

    /**
     * 加载带水印图片,不带圆角
     *
     * @param imgUrl 图片地址
     * @param sdv    sdv控件
     * @param width  控件宽度
     * @param height 控件高度
     */
    public static void loadWatermarkImage(String imgUrl, SimpleDraweeView sdv, int width, int height) {
        if (UrlGenerator.isImageHost(imgUrl)) {
            imgUrl = UrlGenerator.legacyThumbnailUrl(imgUrl, width, height, 75);
        }
        // The watermark drawable is the placeholder; radius 0 keeps the corners square.
        ui.image.ImageLoadHelper.loadWithPlaceholderDrawable(sdv, imgUrl, width, height, 0.0f, ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic));
    }

    /**
     * 加载带水印图片,分别设置四角圆角
     *
     * @param imgUrl          图片地址
     * @param sdv             sdv控件
     * @param width           控件宽度
     * @param height          控件高度
     * @param topLeftRadius   左上半径
     * @param topRightRadius  右上半径
     * @param bottomRightRadius   右下半径
     * @param bottomLeftRadius   左下半径
     */
    public static void loadWatermarkImageCorners(String imgUrl, SimpleDraweeView sdv, int width, int height, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        if (sdv.isInEditMode()) {
            return;
        }
        if (UrlGenerator.isImageHost(imgUrl)) {
            imgUrl = UrlGenerator.legacyThumbnailUrl(imgUrl, width, height, 75);
        }
        // The radii are passed in the order top-left, top-right, bottom-right, bottom-left.
        ui.image.ImageLoadHelper.loadRoundedCornersWithFallback(sdv, imgUrl, width, height,
                topLeftRadius,
                topRightRadius,
                bottomRightRadius,
                bottomLeftRadius,
                ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic));
    }

    /**
     * 加载带水印图片,自定义圆角
     *
     * @param imgUrl 图片地址
     * @param sdv    sdv控件
     * @param width  控件宽度
     * @param height 控件高度
     * @param radius 圆角弧度
     */
    public static void loadWatermarkImageRadius(
            String imgUrl,
            SimpleDraweeView sdv,
            int width,
            int height,
            float radius
    ) {
        if (sdv.isInEditMode()) {
            return;
        }
        if (UrlGenerator.isImageHost(imgUrl)) {
            imgUrl = UrlGenerator.legacyThumbnailUrl(imgUrl, width, height, 75);
        }
        // A single radius applies to all corners, with the watermark as placeholder.
        ui.image.ImageLoadHelper.loadWithPlaceholderDrawable(sdv, imgUrl, width, height, radius,
                ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic));
    }
}
