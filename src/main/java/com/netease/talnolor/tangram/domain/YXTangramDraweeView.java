/*
 * Fresco drawee view that works out a request size from its layout params and aspect ratio, then
 * loads rounded images through FrescoUtil. Static images go out as thumbnail URLs; GIFs keep their
 * URL and report to gifListener. imageUrl remembers the last URL, so setting the same GIF again
 * only restarts the running animation. GifAnimationListener keeps the latest Animatable and starts
 * it when Fresco sets the final image.
 */
package com.netease.talnolor.tangram.domain;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.talnolor.http.UrlGenerator;

import app.image.fresco.FrescoUtil;

public class YXTangramDraweeView extends SimpleDraweeView {
    /**
     * Scale type handed to FrescoUtil on each load, separate from the ImageView scale type set in
     * initScaleType.
     */
    public ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.FOCUS_CROP;
    public String imageUrl;
    public GifAnimationListener gifListener = new GifAnimationListener();

    public YXTangramDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScaleType();
    }

    public YXTangramDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScaleType();
    }

    public YXTangramDraweeView(Context context) {
        super(context);
        initScaleType();
    }

    public final void initScaleType() {
        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void setImageURI(String url, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        setImageURI(url, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius, null);
    }

    @Override
    public void setImageURI(String url) {
        // Routes plain URL calls through the sizing path with square corners and default quality
        // instead of the base loader.
        setImageURI(url, 0, 0, 0, 0);
    }

    public void setImageURI(String url, Integer q) {
        setImageURI(url, 0, 0, 0, 0, q);
    }

    public void setImageURI(String url, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius, Integer q) {
        // Same GIF URL with a known animation: restart it if stopped and skip reloading; the
        // extension check covers only ".gif" and ".GIF".
        if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(url) && imageUrl.equals(url)
                && (imageUrl.endsWith(".gif") || imageUrl.endsWith(".GIF")) && gifListener.animatable != null) {
            if (!gifListener.animatable.isRunning()) {
                gifListener.animatable.start();
            }
            return;
        }

        imageUrl = url;


        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        boolean isNeedResetParams = false;

        // Params are rebuilt when missing, when a side is 0 with no aspect ratio, when both sides
        // are 0, or when width is WRAP_CONTENT; the measured size copied in can still be 0 before
        // the first measure.
        if (layoutParams == null || (layoutParams.width == 0 && getAspectRatio() == 0)
                || (layoutParams.height == 0 && getAspectRatio() == 0) || layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT || (layoutParams.height == 0 && layoutParams.width == 0)) {
            isNeedResetParams = true;
        }
        if (isNeedResetParams) {
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.width = getMeasuredWidth();
            layoutParams.height = getMeasuredHeight();
            setLayoutParams(layoutParams);
        }
        // -1 is MATCH_PARENT; then, or for a null url, the base loader runs without sizing or
        // rounding.
        if (url == null || layoutParams.width == -1 || layoutParams.height == -1) {
            super.setImageURI(url);
            return;
        }

        // Missing side comes from the aspect ratio: height 300 and ratio 1.5 give width 450; width
        // 300 and ratio 1.5 give height 200; with ratio 0 a zero height stays 0.
        int width = layoutParams.width != 0 ? layoutParams.width : (int) (layoutParams.height * getAspectRatio());
        int h = layoutParams.height != 0 ? layoutParams.height : (getAspectRatio() != 0 ? (int) (width / getAspectRatio()) : layoutParams.height);

        if (url.endsWith(".gif") || url.endsWith(".GIF")) {
            // The GIF keeps its original URL and gets gifListener so its animation can be tracked;
            // static images below pass no listener.
            FrescoUtil.applyRoundedImageCentered(this, url, width, h, 300, true, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius, scaleType, gifListener, null, null, null);
        } else {
            String thumbUrl;
            // Quality from 1 to 100 builds a thumbnail with that quality; null or out-of-range
            // values fall back to the Q75 helper.
            if (q != null && q > 0 && q <= 100) {
                thumbUrl = UrlGenerator.buildXThumbnailUrl(url, width, h, q); // 指定Quality的图片
            } else {
                thumbUrl = UrlGenerator.buildThumbnailUrlQ75(url, width, h);
            }
            FrescoUtil.applyRoundedImageCentered(this, thumbUrl, width, h, 300, true, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius, scaleType, null, null, null, null);
        }
    }

    public static class GifAnimationListener extends BaseControllerListener {
        public Animatable animatable;
        public String url = "";

        @Override
        public void onFinalImageSet(
                String id,
                Object imageInfo,
                Animatable animatable) {
            super.onFinalImageSet(id, imageInfo, animatable);
            if (animatable != null) {
                // The previous animation is stopped only when the new final image has a different
                // id; url holds that id, not the image URL. A null animatable, as for static
                // images, leaves the state untouched.
                if (this.animatable != null && !url.equals(id)) {
                    this.animatable.stop();
                }
                this.animatable = animatable;
                url = id;
                animatable.start();
            }
        }
    }
}
