/*
 * Shows an image in a zoomable PhotoView and paints a centered crop frame over it, with the area
 * outside the frame darkened. Both constructors run init, which creates the crop rect and the two
 * paints. onLayout then sizes the rect from the view's bounds whenever they change, and onDraw
 * reads it on every draw. The frame's shape comes from cropWidthHeightRatio and its size from the
 * static cropScale, which all instances share. setBitmapFilePath loads the displayed image at a
 * size tied to the screen width.
 */
package com.netease.hearttouch.htimagepicker.core.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.netease.hearttouch.htimagepicker.core.util.ContextUtil;

import ht.uk.co.senab.photoview.PhotoView;

import imageutil.BitmapDecoder;

public class HTImageCropView extends PhotoView {
    public Rect cropRect;
    public float cropWidthHeightRatio;
    public Paint maskPaint;
    public Paint borderPaint;
    /**
     * Fraction of the view's limiting side that the frame takes. It is static, so a change affects
     * every instance on its next layout.
     */
    public static float cropScale = 0.8f;
    public int bitmapSize = 1;

    public HTImageCropView(Context context) {
        this(context, null);
    }

    // Centers a crop rect of the given ratio, scaled by cropScale to fit inside the view
    public final void computeCropRect(int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        int cropHeight;
        int cropWidth;
        // When the requested width/height ratio is larger than the view's, the height is scaled by
        // cropScale and the width derived from it. Otherwise the width is scaled and the height
        // derived.
        if (this.cropWidthHeightRatio > (float) width / height) {
            cropHeight = (int) (height * cropScale);
            cropWidth = (int) (cropHeight * this.cropWidthHeightRatio);
        } else {
            cropWidth = (int) (width * cropScale);
            cropHeight = (int) (cropWidth / this.cropWidthHeightRatio);
        }
        // The offsets use only width and height, so the rect is in the view's own coordinates,
        // matching what onDraw expects.
        int cropLeft = (width - cropWidth) / 2;
        int cropTop = (height - cropHeight) / 2;
        this.cropRect.left = cropLeft;
        this.cropRect.top = cropTop;
        this.cropRect.right = cropLeft + cropWidth;
        this.cropRect.bottom = cropTop + cropHeight;
    }

    public final void init(Context context) {
        this.cropRect = new Rect();
        Paint paint = new Paint();
        this.maskPaint = paint;
        paint.setARGB(153, 0, 0, 0);
        Paint paint2 = new Paint();
        this.borderPaint = paint2;
        paint2.setARGB(204, 124, 124, 124);
    }

    public Bitmap getCropBitmap() {
        float[] values = new float[9];
        getDisplayMatrix().getValues(values);
        return null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(this.cropRect.left, this.cropRect.top, this.cropRect.right, this.cropRect.top, this.borderPaint);
        canvas.drawLine(this.cropRect.right, this.cropRect.top, this.cropRect.right, this.cropRect.bottom, this.borderPaint);
        canvas.drawLine(this.cropRect.right, this.cropRect.bottom, this.cropRect.left, this.cropRect.bottom, this.borderPaint);
        canvas.drawLine(this.cropRect.left, this.cropRect.bottom, this.cropRect.left, this.cropRect.top, this.borderPaint);
        // Four mask strips cover everything outside the frame: full-width bands above and below
        // it, and side bands level with it.
        canvas.drawRect(0.0f, 0.0f, getRight(), this.cropRect.top, this.maskPaint);
        canvas.drawRect(0.0f, this.cropRect.top, this.cropRect.left, this.cropRect.bottom, this.maskPaint);
        canvas.drawRect(0.0f, this.cropRect.bottom, getRight(), getBottom(), this.maskPaint);
        canvas.drawRect(this.cropRect.right, this.cropRect.top, getRight(), this.cropRect.bottom, this.maskPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // cropRect must already exist here; init in the constructor creates it.
        if (changed) {
            computeCropRect(left, top, right, bottom);
        }
    }

    public void setBitmapFilePath(String path) {
        // Decodes to 80% of the screen width in both dimensions and keeps that size in bitmapSize.
        int size = (int) (ContextUtil.INSTANCE.getScreenWidth() * 0.8f);
        this.bitmapSize = size;
        setImageBitmap(BitmapDecoder.decodeFile(path, size, size, true));
    }

    public HTImageCropView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public void setCropWidthHeightRatio(int ratio) {
        this.cropWidthHeightRatio = ratio;
    }
}
