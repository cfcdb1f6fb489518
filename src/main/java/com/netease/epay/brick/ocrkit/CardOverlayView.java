/*
 * Draws a card-shaped window centred in the view, with a width-to-height ratio of 1.6. In portrait
 * the window takes 80% of the view width, and in landscape 80% of the height. buildMaskPath stores
 * the window in maskRect. drawCorners and the bounds getters then read that same rectangle, so
 * they reflect the last frame drawn.
 */
package com.netease.epay.brick.ocrkit;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.epay.brick.stface.util.DensityUtil;

/**
 * 识别相关视图绘制类
 */
public class CardOverlayView extends AbstractOverlayView {
    public RectF maskRect = new RectF();

    /**
     * Any value other than portrait or landscape leaves both sizes at 0, so the window collapses
     * to the centre point and the corners are skipped.
     */
    public int orientation = Configuration.ORIENTATION_PORTRAIT;


    public CardOverlayView(Context context) {
        super(context);
    }

    public CardOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CardOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The orientation is stored and the view redrawn, so the new shape is applied on the next
     * frame.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        invalidate();
    }

    @Override
    public int buildMaskPath(@NonNull Path path, int width, int height) {
        int spaceX = 0;
        int spaceY = 0;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // For example, a width of 1000 gives a window 800 wide and 500 high.
            spaceX = (int) (width * 0.8f);
            spaceY = (int) (spaceX / 1.6f);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            spaceY = (int) (height * 0.8f);
            spaceX = (int) (spaceY / 1.6f);
        }
        // With the example in a view 1600 high, left is 100 and top is 550.
        int left = (width - spaceX) / 2;

        int top = (height - spaceY) / 2;
        // The right and bottom edges mirror left and top, which keeps the window centred: 900 and
        // 1050 in the example.
        int right = width - left;

        int bottom = height - top;
        maskRect.set(left, top, right, bottom);
        // A corner radius of 0 makes this a sharp rectangle.
        path.addRoundRect(maskRect, 0, 0, Path.Direction.CW);
        return top;
    }

    @Override
    public void drawCorners(Canvas canvas, Paint paint, Path path1, Path path2, Path path3, Path path4) {
        // Before the first layout, or with a collapsed window, there are no corners to draw.
        if (maskRect == null || maskRect.isEmpty()) {
            return;
        }
        float left = maskRect.left;
        float top = maskRect.top;
        float right = maskRect.right;
        float bottom = maskRect.bottom;
        // Each arm of a corner mark is 15 dp long.
        float offset = DensityUtil.dp2px(getContext(), 15);
        // Each path forms an L shape: it starts on one edge, runs into the corner and continues
        // along the other edge.
        path1.moveTo(left, top + offset);
        path1.lineTo(left, top);
        path1.lineTo(left + offset, top);
        canvas.drawPath(path1, paint);

        path2.moveTo(right - offset, top);
        path2.lineTo(right, top);
        path2.lineTo(right, top + offset);
        canvas.drawPath(path2, paint);

        path3.moveTo(left, bottom - offset);
        path3.lineTo(left, bottom);
        path3.lineTo(left + offset, bottom);
        canvas.drawPath(path3, paint);

        path4.moveTo(right - offset, bottom);
        path4.lineTo(right, bottom);
        path4.lineTo(right, bottom - offset);
        canvas.drawPath(path4, paint);
    }

    @Override
    public Rect getMaskBounds() {
        Rect result = new Rect();
        // The float edges are rounded to the nearest whole pixel.
        maskRect.round(result);
        return result;
    }

    public float getRectBottomMarginTop() {
        if (maskRect == null || maskRect.isEmpty()) {
            // Until a window has been built, a fixed dimension resource is used instead of the
            // window's bottom.
            return getContext().getResources().getDimension(R.dimen.epayocr_overlay_tip_margin_top);
        }
        return maskRect.bottom;
    }
}
