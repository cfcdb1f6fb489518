/*
 * One-shot image requests kept in a small pool of reusable objects. obtain() takes a pooled
 * instance or creates one and sets the view and URL. The caller then sets fields and calls show(),
 * which applies the request through FrescoUtil and recycles the object at once, so it must not be
 * used after show(). The pool is a singly linked list through nextInPool with at most 10 entries,
 * guarded by the class lock.
 */
package core.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qiyukf.unicorn.R;

import app.util3.ResourceUtil;
import app.image.fresco.FrescoUtil;

/**
 * 使用，复用
 */
public class PooledImageRequest {
    // 复用池代码
    public static PooledImageRequest pool;
    /**
     * Number of instances in the pool; recycle() stops adding at 10.
     */
    public static int poolSize;
    /**
     * Link to the next free instance while this one is pooled; it is null while the instance is in
     * use.
     */
    public PooledImageRequest nextInPool;

    /**
     * Pops the list head under the class lock and creates a new instance outside the lock when the
     * pool is empty.
     */
    public static PooledImageRequest obtain(SimpleDraweeView view, String url) {
        PooledImageRequest bean = null;
        synchronized (PooledImageRequest.class) {
            if (pool != null) {
                bean = pool;
                pool = bean.nextInPool;
                // Unlinked so that an instance in use no longer points into the free list.
                bean.nextInPool = null;
                poolSize--;
            }
        }
        if (bean == null) {
            bean = new PooledImageRequest();
        }
        bean.setView(view);
        bean.setUrl(url);
        return bean;
    }

    /**
     * Clears the gray placeholder that each instance starts with.
     */
    public PooledImageRequest withoutPlaceholder() {
        this.placeholderDrawable = null;
        return this;
    }

    /**
     * Restores every field to the same defaults as the field initializers, so a reused instance
     * behaves like a new one and no longer holds the view. If the pool already has 10 instances,
     * this one is simply not kept.
     */
    public final void recycle() {
        view = null;
        url = null;
        width = 0;
        height = 0;
        fadeDuration = 300;
        progressiveRender = false;
        cornerRadiusTopLeft = null;
        cornerRadiusTopRight = null;
        cornerRadiusBottomLeft = null;
        cornerRadiusBottomRight = null;
        actualScaleType = null;
        scaleType = ScalingUtils.ScaleType.CENTER;
        controllerListener = null;
        placeholderDrawable = ResourceUtil.getDrawable2(R.color.yx_gray);
        failureDrawable = null;
        retryDrawable = ResourceUtil.getDrawable2(com.netease.talnolor.R.mipmap.all_water_mark_least_solid_ic);
        tapToRetry = false;

        synchronized (PooledImageRequest.class) {
            if (poolSize < 10) {
                nextInPool = pool;
                pool = this;
                poolSize++;
            }
        }
    }

    public int width;
    public int height;
    public String url;
    // 圆角
    public Float cornerRadiusBottomLeft;
    public Float cornerRadiusBottomRight;
    public Float cornerRadiusTopLeft;
    public Float cornerRadiusTopRight;
    public int fadeDuration = 300;
    public boolean progressiveRender;
    @Nullable
    public ScalingUtils.ScaleType actualScaleType;
    @Nullable
    public ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.CENTER;

    @Nullable
    public ControllerListener controllerListener;
    @Nullable
    public Drawable placeholderDrawable = ResourceUtil.getDrawable2(R.color.yx_gray);
    @Nullable
    public Drawable retryDrawable = ResourceUtil.getDrawable2(com.netease.talnolor.R.mipmap.all_water_mark_least_solid_ic);
    @Nullable
    public Drawable failureDrawable;
    public SimpleDraweeView view;
    public boolean tapToRetry = false;

    public PooledImageRequest() {

    }

    public PooledImageRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public PooledImageRequest setView(SimpleDraweeView view) {
        this.view = view;
        return this;
    }

    /**
     * Applies the request and then recycles it, so each instance shows one request per obtain().
     */
    public void show() {
        FrescoUtil.applyRoundedImageFull(view, url, width, height, fadeDuration, progressiveRender, cornerRadiusTopLeft,
                cornerRadiusTopRight,
                cornerRadiusBottomRight, cornerRadiusBottomLeft,
                actualScaleType, scaleType, controllerListener,
                placeholderDrawable, failureDrawable,
                retryDrawable, tapToRetry);
        recycle();
    }
}
