/*
 * Holds every option of one image load in public, mutable fields with defaults. Callers set some
 * of them through chained setters, and into turns them into a single ImageHelper.setImageInternal
 * call. Fields without setters, such as the corner radii, circle, quality or the two drawables,
 * are assigned directly. into reads the fields but does not reset them, so one instance can be
 * reused, and resizedUrl keeps the last rewritten url.
 */
package ui.image;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yxabstract.R;

import app.gallery.ImageHelper;
import app.util.ResourceUtil;

/**
 * 图片请求构建器
 */

public final class ImageRequestBuilder2 {
    public float width = 0f;
    public float height = 0f;
    public String url = null;
    public String resizedUrl = null;
    public Float cornerTopLeft = null;
    public Float cornerTopRight = null;
    public Float cornerBottomRight = null;
    public Float cornerBottomLeft = null;
    public int placeholderColor = R.color.yx_gray;
    public int placeholderRes = R.mipmap.all_water_mark_least_solid_ic;
    /**
     * For the three resource-id fields, both -1 and 0 mean no resource, and into then skips
     * ResourceUtil.
     */
    public int failureRes = -1;
    public boolean resizeEnabled = true;
    public int quality = 75;
    public int fadeDuration = 300;
    public boolean progressiveRender = false;
    public ScalingUtils.ScaleType scaleType = null;
    public ScalingUtils.ScaleType placeholderScaleType = ScalingUtils.ScaleType.CENTER;
    public BaseControllerListener controllerListener;
    public boolean circle = false;
    public Drawable placeholderDrawable = null;
    public Drawable failureDrawable = null;

    public ImageRequestBuilder2 setPlaceholderColor(int color) {
        this.placeholderColor = color;
        return this;
    }

    public ImageRequestBuilder2 setFadeDuration(int fadeDuration) {
        this.fadeDuration = fadeDuration;
        return this;
    }

    public ImageRequestBuilder2 setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }

    public ImageRequestBuilder2 setHeight(float height) {
        this.height = height;
        return this;
    }

    public ImageRequestBuilder2 setUrl(String url) {
        this.url = url;
        return this;
    }

    public ImageRequestBuilder2 setFailureRes(int imageRes) {
        this.failureRes = imageRes;
        return this;
    }

    public ImageRequestBuilder2 setScaleType(ScalingUtils.ScaleType scaleType) {
        // A null argument keeps the current scale type instead of clearing it.
        if (scaleType != null) {
            this.scaleType = scaleType;
        }
        return this;
    }

    public ImageRequestBuilder2 setWidth(float width) {
        this.width = width;
        return this;
    }

    public void into(SimpleDraweeView imageView) {
        // A null or empty url makes into return without touching the view.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Drawable placeholderColorDrawable = (placeholderColor != 0 && placeholderColor != -1) ? ResourceUtil.getDrawable2(placeholderColor) : null;
        Drawable placeholderDrawable = this.placeholderDrawable;
        // An explicitly set drawable wins over its resource id, which is looked up only when the
        // drawable field is null. With the default failureRes of -1, no failure drawable is built.
        if (placeholderDrawable == null) {
            placeholderDrawable = (this.placeholderRes != 0 && this.placeholderRes != -1) ? ResourceUtil.getDrawable2(this.placeholderRes) : null;
        }
        Drawable failureDrawable = this.failureDrawable;
        if (failureDrawable == null) {
            failureDrawable = (this.failureRes != 0 && this.failureRes != -1) ? ResourceUtil.getDrawable2(this.failureRes) : null;
        }
        String url = this.url;
        // Width and height are truncated to int, so 120.9f becomes 120. The rewritten url is held
        // in a local and in resizedUrl, while the url field keeps the caller's value. With
        // resizeEnabled false, the raw url is used and resizedUrl keeps its earlier value.
        if (resizeEnabled) {
            url = UrlGenerator.thumbnailUrlX(url, (int) width, (int) height, quality);
            resizedUrl = url;
        }
        ImageHelper.setImageInternal(imageView, url, (int) width, (int) height, fadeDuration, progressiveRender, cornerTopLeft, cornerTopRight, cornerBottomLeft, cornerBottomRight,
                scaleType, placeholderScaleType, controllerListener,
                placeholderColorDrawable, failureDrawable, placeholderDrawable, circle);
    }
}
