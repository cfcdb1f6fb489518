// Stand-in for the image picker library's zoomable image view: shows a bitmap fitted to the view
// (or to a crop rect) through a base matrix, with the user's zoom and pan in a second matrix.
package com.netease.hearttouch.htimagepicker.core.view.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class BaseZoomableImageView extends AppCompatImageView {

    public static final float MAX_ZOOM = 4f;

    public Bitmap imageBitmap;
    /**
     * In crop mode the bitmap is fitted to cover the crop rect instead of fitting inside the view.
     */
    public boolean cropMode;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];

    public BaseZoomableImageView(Context context) {
        this(context, null);
    }

    public BaseZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public static void mapPoint(Matrix matrix, float[] point) {
        matrix.mapPoints(point);
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    public float getValue(Matrix matrix, int index) {
        matrix.getValues(matrixValues);
        return matrixValues[index];
    }

    public float getScale() {
        return getValue(suppMatrix, Matrix.MSCALE_X);
    }

    /**
     * The rect the bitmap is fitted to; subclasses with a crop frame return it, null means the view.
     */
    public Rect computeCropRect() {
        return null;
    }

    public void setImageBitmap(Bitmap bitmap, Rect fitRect) {
        imageBitmap = bitmap;
        super.setImageBitmap(bitmap);
        suppMatrix.reset();
        if (getWidth() > 0 && getHeight() > 0) {
            fitBaseMatrix(fitRect);
        } else {
            post(() -> {
                fitBaseMatrix(computeCropRect());
                setImageMatrix(getImageViewMatrix());
            });
        }
        setImageMatrix(getImageViewMatrix());
    }

    private void fitBaseMatrix(Rect fitRect) {
        baseMatrix.reset();
        if (imageBitmap == null) {
            return;
        }
        RectF target = fitRect != null ? new RectF(fitRect) : new RectF(0, 0, getWidth(), getHeight());
        float w = imageBitmap.getWidth();
        float h = imageBitmap.getHeight();
        float scale = cropMode && fitRect != null
                ? Math.max(target.width() / w, target.height() / h)
                : Math.min(target.width() / w, target.height() / h);
        baseMatrix.postScale(scale, scale);
        baseMatrix.postTranslate(target.centerX() - w * scale / 2, target.centerY() - h * scale / 2);
    }

    public void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    public void zoomTo(float scale, float centerX, float centerY) {
        float target = Math.max(1f, Math.min(MAX_ZOOM, scale));
        float delta = target / getScale();
        suppMatrix.postScale(delta, delta, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
    }

    public boolean isZoomedOut() {
        return getScale() <= 1f;
    }

    public void zoomToFit() {
        suppMatrix.reset();
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * Moves the picture by (dx, dy), showing the move as a slide of durationMs.
     */
    public void animateTranslate(float dx, float dy, float durationMs) {
        panBy(dx, dy);
        TranslateAnimation animation = new TranslateAnimation(-dx, 0f, -dy, 0f);
        animation.setDuration((long) durationMs);
        startAnimation(animation);
    }

    /**
     * Brings a picture dragged out of sight back; the checks and the slide are the subclass's.
     */
    public void moveIntoBounds(boolean checkVertical, boolean checkHorizontal, boolean animate) {
        setImageMatrix(getImageViewMatrix());
    }
}
