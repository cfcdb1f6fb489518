/*
 * Lets the user pan and zoom an image behind a fixed crop frame, then exports the framed region at
 * a set output size. setOutput stores the output width and height, and the frame is derived from
 * them and the view size, again on each layout change. When either output value is not positive
 * there is no frame, and cropping returns the whole image. Releasing a touch or ending a gesture
 * calls adjustToCropBounds, which slides the image back when one of its edges has moved inside the
 * frame. getCroppedBitmap maps the frame through the current image matrix into bitmap pixels and
 * scales the region to outputX wide; getCroppedImage and saveCroppedBitmap turn that into JPEG
 * bytes or a file.
 */
package com.netease.hearttouch.htimagepicker.core.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;

import com.netease.hearttouch.htimagepicker.core.view.base.BaseZoomableImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import app.image5.BitmapUtils;

public class ImageCropView extends MultiTouchZoomableImageView {
    public Paint borderPaint;
    public Rect cropRect;
    public Paint maskPaint;
    /**
     * Target pixel size of the cropped output; their ratio also fixes the frame's shape.
     */
    public int outputX;
    public int outputY;
    /**
     * Scratch rect reused for each mask strip, so onDraw allocates no Rect per draw.
     */
    public Rect maskRect;

    public ImageCropView(Context context) {
        super(context);
        init(context);
    }

    private Bitmap getCroppedBitmap() {
        Bitmap bitmap = getImageBitmap();
        if (bitmap == null) {
            return null;
        }
        if (this.cropRect == null) {
            return bitmap;
        }
        // In Android's 3x3 matrix, entries 2, 5 and 0 are the x translation, y translation and x
        // scale, and undoing them turns view coordinates into bitmap pixels. Example: a frame at
        // left 50, top 300, size 980, with translation (50, 200) and scale 2, gives left 0, top 50
        // and a 490 by 490 region.
        Matrix imageViewMatrix = getImageViewMatrix();
        float translateX = getValue(imageViewMatrix, 2);
        float translateY = getValue(imageViewMatrix, 5);
        float scale = getValue(imageViewMatrix, 0);
        int left = (int) ((this.cropRect.left - translateX) / scale);
        int top = (int) ((this.cropRect.top - translateY) / scale);
        int cropWidth = (int) (this.cropRect.width() / scale);
        int cropHeight = (int) (this.cropRect.height() / scale);
        int srcX = left < 0 ? 0 : left;
        int srcY = top < 0 ? 0 : top;
        // Clamp the region to the bitmap. With a 400x600 bitmap, the 490 width above becomes 400,
        // while the 490 height still fits in 550.
        if (cropWidth > bitmap.getWidth() - srcX) {
            cropWidth = bitmap.getWidth() - srcX;
        }
        if (cropHeight > bitmap.getHeight() - srcY) {
            cropHeight = bitmap.getHeight() - srcY;
        }
        // Shrink one side so the crop keeps the output aspect ratio
        float outputRatio = (float) this.outputY / this.outputX;
        // Continuing the example with a square output: ratio 1 is below 490/400, so the height is
        // cut to 400, giving a 400x400 region.
        if (outputRatio < (float) cropHeight / cropWidth) {
            cropHeight = (int) (cropWidth * outputRatio);
        } else {
            cropWidth = (int) (cropHeight / outputRatio);
        }
        Matrix matrix = new Matrix();
        // Scaling by outputX over the region width makes the result outputX pixels wide; 500/400 =
        // 1.25 turns the example into 500x500.
        float outputScale = (float) this.outputX / cropWidth;
        matrix.setScale(outputScale, outputScale);
        try {
            return Bitmap.createBitmap(bitmap, srcX, srcY, cropWidth, cropHeight, matrix, false);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Maps the bitmap's corners into view coordinates. If the image no longer covers the frame on
     * a side, it computes the shift that brings that edge back onto the frame; for example, an
     * image left edge at x 80 with the frame at 50 gives dx -30. Returns whether any shift is
     * needed, and animates the shift only when asked.
     */
    public boolean adjustToCropBounds(boolean animate) {
        Bitmap bitmap = this.imageBitmap;
        if (bitmap == null || this.cropRect == null) {
            return false;
        }
        Matrix imageViewMatrix = getImageViewMatrix();
        float[] topLeft = {0.0f, 0.0f};
        float[] bottomRight = {bitmap.getWidth(), bitmap.getHeight()};
        BaseZoomableImageView.mapPoint(imageViewMatrix, topLeft);
        BaseZoomableImageView.mapPoint(imageViewMatrix, bottomRight);
        float dx;
        float dy = 0.0f;
        boolean horizontalOut = false;
        if (topLeft[0] > this.cropRect.left) {
            dx = this.cropRect.left - topLeft[0];
            horizontalOut = true;
        } else if (bottomRight[0] < this.cropRect.right) {
            dx = this.cropRect.right - bottomRight[0];
            horizontalOut = true;
        } else {
            dx = 0.0f;
        }
        boolean outOfBounds = true;
        if (topLeft[1] > this.cropRect.top) {
            dy = this.cropRect.top - topLeft[1];
        } else if (bottomRight[1] < this.cropRect.bottom) {
            dy = this.cropRect.bottom - bottomRight[1];
        } else {
            // With no vertical gap, the result rests only on the horizontal check.
            outOfBounds = horizontalOut;
        }
        if (animate && outOfBounds) {
            animateTranslate(dx, dy, 200.0f);
        }
        return outOfBounds;
    }

    public void init(Context context) {
        Paint paint = new Paint();
        this.maskPaint = paint;
        paint.setColor(Color.argb(153, 0, 0, 0));
        Paint paint2 = new Paint();
        this.borderPaint = paint2;
        paint2.setColor(Color.rgb(153, 153, 153));
        this.maskRect = new Rect();
        this.cropMode = true;
    }

    public boolean saveCroppedBitmap(String path) {
        Bitmap croppedBitmap = getCroppedBitmap();
        // Only a newly created bitmap is recycled, never the displayed one.
        boolean saved = BitmapUtils.saveToFile(croppedBitmap, path);
        if (croppedBitmap != null && croppedBitmap != this.imageBitmap) {
            croppedBitmap.recycle();
        }
        return saved;
    }

    /**
     * Unlike adjustToCropBounds, this acts only when the image has moved entirely past the frame
     * on a checked axis. It then pulls the image's nearer edge back to the frame's far edge, so
     * the two touch again.
     */
    @Override
    public void moveIntoBounds(boolean checkVertical, boolean checkHorizontal, boolean animate) {
        Bitmap bitmap = this.imageBitmap;
        if (bitmap == null) {
            return;
        }
        if (this.cropRect == null) {
            invalidate();
            return;
        }
        Matrix imageViewMatrix = getImageViewMatrix();
        float[] topLeft = {0.0f, 0.0f};
        float[] bottomRight = {bitmap.getWidth(), bitmap.getHeight()};
        BaseZoomableImageView.mapPoint(imageViewMatrix, topLeft);
        BaseZoomableImageView.mapPoint(imageViewMatrix, bottomRight);
        float dy = checkVertical ? topLeft[1] > ((float) this.cropRect.bottom) ? this.cropRect.bottom - topLeft[1] : bottomRight[1] < ((float) this.cropRect.top) ? this.cropRect.top - bottomRight[1] : 0.0f : 0.0f;
        float dx = checkHorizontal ? topLeft[0] > ((float) this.cropRect.right) ? this.cropRect.right - topLeft[0] : bottomRight[0] < ((float) this.cropRect.left) ? this.cropRect.left - bottomRight[0] : 0.0f : 0.0f;
        panBy(dx, dy);
        if (animate) {
            // panBy moves the image at once. The animation starts offset by the opposite amount,
            // so the image appears to slide from its old place to the new one.
            TranslateAnimation translateAnimation = new TranslateAnimation(-dx, 0.0f, -dy, 0.0f);
            translateAnimation.setStartTime(SystemClock.elapsedRealtime());
            translateAnimation.setDuration(250L);
            setAnimation(translateAnimation);
        }
        setImageMatrix(getImageViewMatrix());
    }

    public byte[] getCroppedImage() {
        Bitmap croppedBitmap = getCroppedBitmap();
        if (croppedBitmap == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Encodes as JPEG at quality 90. The bitmap is recycled only after compressing, and never
        // when it is the displayed image, which getCroppedBitmap returns when there is no frame.
        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
        if (croppedBitmap != this.imageBitmap) {
            croppedBitmap.recycle();
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        try {
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byteArray;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = this.cropRect;
        if (rect != null) {
            canvas.drawLine(rect.left, this.cropRect.top, this.cropRect.right, this.cropRect.top, this.borderPaint);
            canvas.drawLine(this.cropRect.left, this.cropRect.top, this.cropRect.left, this.cropRect.bottom, this.borderPaint);
            canvas.drawLine(this.cropRect.right, this.cropRect.top, this.cropRect.right, this.cropRect.bottom, this.borderPaint);
            canvas.drawLine(this.cropRect.left, this.cropRect.bottom, this.cropRect.right, this.cropRect.bottom, this.borderPaint);
            this.maskRect.set(0, 0, getRight(), this.cropRect.top);
            canvas.drawRect(this.maskRect, this.maskPaint);
            this.maskRect.set(0, this.cropRect.top, this.cropRect.left, this.cropRect.bottom);
            canvas.drawRect(this.maskRect, this.maskPaint);
            this.maskRect.set(this.cropRect.right, this.cropRect.top, getRight(), this.cropRect.bottom);
            canvas.drawRect(this.maskRect, this.maskPaint);
            this.maskRect.set(0, this.cropRect.bottom, getRight(), getBottom());
            canvas.drawRect(this.maskRect, this.maskPaint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A size change recomputes the frame, which is null if no positive output has been set.
        if (changed) {
            this.cropRect = computeCropRect();
        }
    }

    @Override
    public void onGestureEnd() {
        adjustToCropBounds(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean onTouchEvent = super.onTouchEvent(motionEvent);
        // On release, a zoomed-out image that leaves a gap is refit with zoomToFit instead of
        // slid. Otherwise any gap is closed with an animation.
        if (this.imageBitmap != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (isZoomedOut()) {
                if (adjustToCropBounds(false)) {
                    zoomToFit();
                }
            } else {
                adjustToCropBounds(true);
            }
        }
        return onTouchEvent;
    }

    @Override
    public Rect computeCropRect() {
        // Without a positive output size there is no frame, which turns off cropping and the
        // bounds checks.
        if (this.outputX <= 0 || this.outputY <= 0) {
            return null;
        }
        int width = getWidth();
        int height = getHeight();
        int outputY = this.outputY;
        int outputX = this.outputX;
        // The frame fills the limiting dimension less a 50 px margin on each side and is centered
        // along the other. Example: a 1080x1920 view with output 600x400 compares 0.667 with
        // 1.778, so the width is 980, the height is 980*400/600 = 653 and the top is (1920-653)/2
        // = 633, giving Rect(50, 633, 1030, 1286).
        if ((float) outputY / outputX < (float) height / width) {
            int cropWidth = width - 100;
            int cropHeight = (cropWidth * outputY) / outputX;
            int cropTop = (height - cropHeight) / 2;
            return new Rect(50, cropTop, cropWidth + 50, cropHeight + cropTop);
        }
        int cropHeight = height - 100;
        int cropWidth = (cropHeight * outputX) / outputY;
        int cropLeft = (width - cropWidth) / 2;
        return new Rect(cropLeft, 50, cropWidth + cropLeft, cropHeight + 50);
    }

    public void setOutput(int outputX, int outputY) {
        this.outputX = outputX;
        this.outputY = outputY;
        // The frame depends on the current view size, so onLayout recomputes it when that size
        // changes.
        this.cropRect = computeCropRect();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Passes the bitmap to the superclass overload together with the current frame, which is
        // null until a positive output is set.
        super.setImageBitmap(bitmap, this.cropRect);
    }

    public ImageCropView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }
}
