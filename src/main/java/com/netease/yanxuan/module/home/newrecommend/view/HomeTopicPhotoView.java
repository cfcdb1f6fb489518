/*
 * Draws a fixed number of images in a two-column grid with rounded corners, a white background and
 * divider lines, without using child views. Each image lives in a Fresco DraweeHolder created from
 * the styled attributes. The view therefore forwards attach, detach and temporary-detach events to
 * every holder, and accepts their drawables in verifyDrawable so their invalidations redraw it.
 * Callers set the square image size with setSize and then the URLs with setPhotos. onMeasure
 * rebuilds the clip path, and onDraw places each drawable and the dividers.
 */
package com.netease.yanxuan.module.home.newrecommend.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;

import java.util.List;

/**
 * 多张图片的圆角网格显示，每行两张，带分割线
 *
 */
public class HomeTopicPhotoView extends View {
    /**
     * One holder per grid cell. The array length is the image count read from the attributes, and
     * setPhotos requires exactly that many URLs.
     */
    public DraweeHolder[] photoHolders;
    /**
     * Edge of each square image in pixels. It stays 0 until setSize, and while it is 0 onDraw
     * draws only the background.
     */
    public int photoSize;

    public int photoCount;
    public Paint dividerPaint;
    public float cornerRadius;
    public Path clipPath;
    public Paint backgroundPaint;

    public HomeTopicPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        int count;
        // Attribute 0 is the image count, default 4; attribute 1 is the corner radius, default 0.
        // The TypedArray is recycled even if reading fails.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.HomeTopicPhotoView);
        try {
            count = arr.getInteger(0, 4);
            cornerRadius = arr.getDimensionPixelSize(1, 0);
        } finally {
            arr.recycle();
        }
        photoHolders = new DraweeHolder[count];
        for (int i = 0; i < count; i++) {
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .build();
            photoHolders[i] = DraweeHolder.create(hierarchy, getContext());
            // The view becomes the drawable's callback, so invalidations from loading images reach
            // it; verifyDrawable must accept these drawables for that to cause a redraw.
            photoHolders[i].getTopLevelDrawable().setCallback(this);
        }
        photoCount = count;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(getResources().getColor(R.color.suggest_divider_color));

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.WHITE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (photoHolders == null) {
            return;
        }
        for (DraweeHolder photoHolder : photoHolders) {
            photoHolder.onAttach();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (photoHolders == null) {
            return;
        }
        for (DraweeHolder photoHolder : photoHolders) {
            photoHolder.onDetach();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Everything is drawn inside the rounded clip. The finally block restores the canvas on
        // the early return as well.
        int saved = canvas.save();
        try {
            canvas.clipPath(clipPath);
            canvas.drawRoundRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), cornerRadius, cornerRadius, backgroundPaint);
            if (photoHolders == null || photoSize == 0) {
                return;
            }
            // Each column is half the width, and each row is the height divided by photoCount / 2;
            // left and top centre a photo in its cell. For example, 600x600 with 4 photos of size
            // 200 gives left = (300 - 200) / 2 = 50 and top = (300 - 200) / 2 = 50.
            int paddingH = getMeasuredWidth() / 2;
            int left = (paddingH - photoSize) / 2;
            int top = (getMeasuredHeight() / (photoCount / 2) - photoSize) / 2;
            int l = left;
            int t = top;
            for (int i = 0; i < photoHolders.length; i++) {
                Drawable d = photoHolders[i].getTopLevelDrawable();
                d.setBounds(l, t, l + photoSize, t + photoSize);
                d.draw(canvas);
                // After an odd index, the next photo starts a new row at left, one cell lower.
                // After an even index it moves to the right column, and for every even index
                // except 0 a horizontal divider is drawn at the top of the current cell row. In
                // the example, photo 2 yields a line at y = 350 - 50 = 300.
                if (i % 2 == 1) {
                    l = left;
                    t += photoSize + 2 * top;
                } else {
                    l += photoSize + 2 * left;
                    if (i != 0) {
                        canvas.drawLine(0, t - top, getMeasuredWidth(), t - top, dividerPaint);
                    }
                }
            }
            // The vertical divider runs the full height at the column boundary.
            canvas.drawLine(paddingH, 0, paddingH, getMeasuredHeight(), dividerPaint);
        } finally {
            canvas.restoreToCount(saved);
        }
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        boolean verify = false;
        if (photoHolders != null) {
            for (DraweeHolder photoHolder : photoHolders) {
                if (who == photoHolder.getTopLevelDrawable()) {
                    verify = true;
                    break;
                }
            }
        }

        return verify || super.verifyDrawable(who);
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        if (photoHolders == null) {
            return;
        }
        for (DraweeHolder photoHolder : photoHolders) {
            photoHolder.onAttach();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (clipPath == null) {
            clipPath = new Path();
        }
        // The path is reused across passes and rebuilt at the new measured size with the corner
        // radius; onDraw clips to it.
        clipPath.reset();
        clipPath.addRoundRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        if (photoHolders == null) {
            return;
        }
        for (DraweeHolder photoHolder : photoHolders) {
            photoHolder.onDetach();
        }
    }

    /**
     * Does nothing for a null list or for a size different from the holder count. Each URL becomes
     * a thumbnail URL of the current photoSize, so setSize should be called first. Passing the old
     * controller lets Fresco reuse it where possible.
     */
    public void setPhotos(List<String> urls) {
        if (urls == null) {
            return;
        }
        if (urls.size() != photoHolders.length) {
            return;
        }
        for (int i = 0; i < urls.size(); i++) {
            String url = urls.get(i);
            url = UrlGenerator.buildThumbnailUrlQ75(url, photoSize, photoSize);
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(url)
                    .setOldController(photoHolders[i].getController())
                    .build();
            photoHolders[i].setController(controller);
        }
    }

    /**
     * Only stores the size; nothing here invalidates the view, so the new size shows on the next
     * draw.
     */
    public void setSize(int size) {
        photoSize = size;
    }
}
