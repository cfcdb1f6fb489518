/*
 * Draws a festival icon as a static image with an animated image layered on top. Both load through
 * Fresco into two DraweeHolders that this View hosts itself. The constructor links each holder's
 * drawable to this View so repaints reach it, and the attach and detach overrides pass window
 * lifecycle events on to both holders. onDraw stretches both drawables over the measured bounds,
 * and setIconUrls swaps controllers only for URLs that changed. setSize must come first for its
 * values to shape the animation's decode size.
 */
package com.netease.yanxuan.module.festival.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * 显示节日图标。
 */
public class ResourceIcon extends View {

    /**
     * The last URLs applied by setIconUrls; each new pair is compared with these, so an unchanged
     * URL does not restart loading.
     */
    public String imageUrl;
    public String animationUrl;
    public int iconWidth;
    public int iconHeight;

    // 0 index為普通圖片，1 index為動畫
    public DraweeHolder[] holders = new DraweeHolder[2];

    /**
     * Builds one FIT_XY hierarchy per slot, so each image is stretched to the view's full size
     * whatever its aspect ratio.
     */
    public ResourceIcon(Context context) {
        super(context);
        for (int i = 0; i < holders.length; i++) {
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .build();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            holders[i] = DraweeHolder.create(hierarchy, context);
            // Without this callback the holder's drawable could not ask the view to redraw or
            // animate, and verifyDrawable below must accept it for those requests to take effect.
            holders[i].getTopLevelDrawable().setCallback(this);
        }
    }

    /**
     * Accepts the top-level drawable of either holder, so invalidations from loading or animation
     * frames are honoured.
     */
    @Override
    public boolean verifyDrawable(Drawable who) {
        if (holders == null || holders.length == 0) {
            return super.verifyDrawable(who);
        }
        boolean result = false;
        for (DraweeHolder holder : holders) {
            if (holder.getTopLevelDrawable() == who) {
                result = true;
            }
            if (result) break;
        }
        return (result || super.verifyDrawable(who));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (holders == null || holders.length == 0) return;
        for (DraweeHolder holder : holders) {
            holder.onAttach();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (holders == null || holders.length == 0) return;
        for (DraweeHolder holder : holders) {
            holder.onDetach();
        }
    }

    /**
     * Slot 0 is drawn first and slot 1 second, so the animation paints over the static image.
     */
    @Override
    public void onDraw(Canvas canvas) {
        holders[0].getTopLevelDrawable().setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
        holders[0].getTopLevelDrawable().draw(canvas);
        holders[1].getTopLevelDrawable().setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
        holders[1].getTopLevelDrawable().draw(canvas);
    }


    /**
     * A temporary detach is mirrored by detaching and later reattaching the holders, just as the
     * full window attach and detach callbacks do.
     */
    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        if (holders == null || holders.length == 0) return;
        for (DraweeHolder holder : holders) {
            holder.onAttach();
        }
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        if (holders == null || holders.length == 0) return;
        for (DraweeHolder holder : holders) {
            holder.onDetach();
        }
    }

    public void setIconUrls(String imageUrl, String animationUrl) {
        if (!TextUtils.equals(imageUrl, this.imageUrl)) {
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(imageUrl)
                    .setOldController(holders[0].getController())
                    .build();
            holders[0].setController(controller);
            this.imageUrl = imageUrl;
        }
        if (!TextUtils.equals(animationUrl, this.animationUrl)) {
            ImageDecodeOptions decodeOptions = ImageDecodeOptions.newBuilder()
                    .setDecodePreviewFrame(true)
                    .build();
            // A null animation URL gives a null request, so the new controller loads nothing into
            // slot 1 in place of the previous animation.
            ImageRequest request = animationUrl == null ? null
                    : ImageRequestBuilder.newBuilderWithSource(Uri.parse(animationUrl))
                    .setImageDecodeOptions(decodeOptions)
                    .setResizeOptions(new ResizeOptions(iconWidth, iconHeight))
                    .build();
            // Passing the old controller lets Fresco reuse it where possible, and auto-play starts
            // the animation as soon as it has loaded.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setAutoPlayAnimations(true)
                    .setOldController(holders[1].getController())
                    .build();
            holders[1].setController(controller);
            this.animationUrl = animationUrl;
        }
    }

    /**
     * Only stores the size; it takes effect as resize options the next time setIconUrls receives a
     * different animation URL.
     */
    public void setSize(int width, int height) {
        this.iconWidth = width;
        this.iconHeight = height;
    }
}
