/*
 * Mutable request whose setters return this for chaining. display() resolves the placeholder and
 * failure drawables from explicit drawables or resource ids, optionally rewrites the URL into a
 * sized thumbnail, and passes everything to FrescoUtil.applyRoundedImageFull. The fields are
 * public and are not reset after display, so one builder can show the same settings in several
 * views.
 */
package core.image;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.talnolor.http.UrlGenerator;
import com.qiyukf.unicorn.R;

import app.util3.ResourceUtil;
import app.image.fresco.FrescoUtil;

/**
 * 图片加载Builder
 */
public final class ImageRequestBuilder2 {

    /**
     * Held as floats and truncated to int in display(), e.g. 120.7 becomes 120.
     */
    public float width = 0;
    public float height = 0;
    public String url = null;
    /**
     * Written only when autoResize is on. With it off, any value from an earlier display() stays.
     */
    public String resolvedUrl = null;
    /**
     * Null radii are passed on as null rather than as 0.
     */
    public Float cornerRadiusTopLeft = null;
    public Float cornerRadiusTopRight = null;
    public Float cornerRadiusBottomLeft = null;
    public Float cornerRadiusBottomRight = null;
    /**
     * For every resource id here, display() treats 0 or -1 as "no drawable". failureResId
     * therefore starts with no failure image.
     */
    public int placeholderColor = R.color.yx_gray;
    public int placeholderResId = com.netease.talnolor.R.mipmap.all_water_mark_least_solid_ic;
    public int failureResId = -1;
    public boolean autoResize = true;
    public int quality = 75;
    public int fadeDuration = 300;
    public boolean progressiveRender = false;
    public ScalingUtils.ScaleType actualScaleType = null;
    public ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.CENTER;
    public BaseControllerListener controllerListener;
    public boolean tapToRetry = false;
    public Drawable placeholderDrawable = null;
    public Drawable failureDrawable = null;

    /**
     * An empty or null url makes this return without touching the view.
     */
    public void display(SimpleDraweeView view) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // An explicit drawable takes priority over its resource id. For example, placeholderResId
        // 0 with no placeholderDrawable gives null.
        Drawable placeholder1 = placeholderColor == 0 || placeholderColor == -1 ? null : ResourceUtil.getDrawable2(placeholderColor);
        Drawable placeholder2 = placeholderDrawable != null ? placeholderDrawable
                : placeholderResId == 0 || placeholderResId == -1 ? null : ResourceUtil.getDrawable2(placeholderResId);
        Drawable failureDrawable = this.failureDrawable != null ? this.failureDrawable
                : failureResId == 0 || failureResId == -1 ? null : ResourceUtil.getDrawable2(failureResId);
        String realUrl = url;
        if (autoResize) {
            // The quality field travels with the size into buildXThumbnailUrl; 75 is the default.
            realUrl = UrlGenerator.buildXThumbnailUrl(url, (int) width, (int) height, quality);
            resolvedUrl = realUrl;
        }

        FrescoUtil.applyRoundedImageFull(view, realUrl, (int) width, (int) height, fadeDuration,
                progressiveRender, cornerRadiusTopLeft, cornerRadiusTopRight,
                cornerRadiusBottomRight, cornerRadiusBottomLeft, actualScaleType, scaleType,
                controllerListener, placeholder1, failureDrawable, placeholder2, tapToRetry);
    }

    public ImageRequestBuilder2 setPlaceholderColor(int placeholderColor) {
        this.placeholderColor = placeholderColor;
        return this;
    }

    public ImageRequestBuilder2 setFadeDuration(int fadeDuration) {
        this.fadeDuration = fadeDuration;
        return this;
    }

    public ImageRequestBuilder2 setPlaceholderDrawable(Drawable placeholderDrawable) {
        this.placeholderDrawable = placeholderDrawable;
        return this;
    }

    public ImageRequestBuilder2 setPlaceholderResId(int placeholderResId) {
        this.placeholderResId = placeholderResId;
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

    public ImageRequestBuilder2 setFailureDrawable(Drawable failureDrawable) {
        this.failureDrawable = failureDrawable;
        return this;
    }

    public ImageRequestBuilder2 setFailureResId(int failureResId) {
        this.failureResId = failureResId;
        return this;
    }

    /**
     * Sets all four corners at once; passing null clears them all.
     */
    public ImageRequestBuilder2 setCornerRadius(Float cornerRadius) {
        this.cornerRadiusBottomRight = cornerRadius;
        this.cornerRadiusBottomLeft = cornerRadius;
        this.cornerRadiusTopRight = cornerRadius;
        this.cornerRadiusTopLeft = cornerRadius;
        return this;
    }

    /**
     * Sets actualScaleType, not scaleType. A null argument is ignored, so an earlier value is
     * kept.
     */
    public ImageRequestBuilder2 setScaleType(ScalingUtils.ScaleType scaleType) {
        if (scaleType != null) {
            this.actualScaleType = scaleType;
        }
        return this;
    }

    public ImageRequestBuilder2 setWidth(float width) {
        this.width = width;
        return this;
    }
}
