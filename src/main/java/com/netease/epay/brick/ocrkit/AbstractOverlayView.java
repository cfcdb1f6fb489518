/*
 * Draws a dimmed overlay with a clear window cut into it. A subclass supplies the window's shape
 * and corner marks, and this class handles clipping, fill, outline and captions. Each frame,
 * onDraw resets the five paths and asks buildMaskPath for the window and its top edge. It clips
 * that window out, fills everything else with maskBackgroundColor, outlines the window and calls
 * drawCorners. It then centres up to two text lines just above the window. All paints are built by
 * initPaints from every constructor, before the first draw.
 */
package com.netease.epay.brick.ocrkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.epay.brick.stface.util.DensityUtil;

public abstract class AbstractOverlayView extends View {
    /**
     * A gray, 2-pixel stroke that outlines the window edge after clipping is undone.
     */
    public Paint maskPaint;
    public Paint boundaryPaint;
    public Path maskPath = new Path();
    public Path cornerPath1 = new Path();
    public Path cornerPath2 = new Path();
    public Path cornerPath3 = new Path();
    public Path cornerPath4 = new Path();
    public Paint backgroundPaint;
    /**
     * Black here, but initPaints replaces it with a colour resource, and setBackgroundColor can
     * replace it later.
     */
    public int maskBackgroundColor = Color.BLACK;
    public Paint textPaint;
    public String topText = null;
    public String bottomText = null;
    /**
     * This gap is in pixels between the two caption baselines, and it is not scaled by screen
     * density.
     */
    public int textGap = 15;
    /**
     * Set from the text paint's font metrics in initPaints, and used to place both captions above
     * the window.
     */
    public float textLineHeight;

    public AbstractOverlayView(Context context) {
        super(context);
        initPaints();
    }

    public AbstractOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public AbstractOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private Paint getBackgroundPaint() {
        if (backgroundPaint != null) {
            return backgroundPaint;
        }
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.clearShadowLayer();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(maskBackgroundColor);
        return backgroundPaint;
    }

    /**
     * Being final, no subclass override can run from these constructors before the subclass's own
     * fields are set.
     */
    public final void initPaints() {
        maskPaint = new Paint();
        maskPaint.setStyle(Paint.Style.STROKE);
        maskPaint.setColor(Color.GRAY);
        maskPaint.setStrokeWidth(2);
        maskBackgroundColor = getResources().getColor(R.color.epayocr_scan_bg_color);

        // 初始化边界画笔
        boundaryPaint = new Paint();
        boundaryPaint.setStyle(Paint.Style.STROKE);
        boundaryPaint.setColor(getResources().getColor(R.color.epayocr_rect_boundary_color));
        // 3 dp converted to pixels, so the corner marks look the same thickness on any density.
        boundaryPaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 3));
        boundaryPaint.setAntiAlias(true);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(getResources().getDimension(R.dimen.epayocr_overlay_text_size));
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Ascent is negative, so this adds up. For example, ascent -30, descent 8 and leading 2
        // give a line height of 40.
        textLineHeight = fontMetrics.descent - fontMetrics.ascent + fontMetrics.leading;
    }


    /**
     * 子类实现，填充背景区域，返回rect的top值
     */
    public abstract int buildMaskPath(@NonNull Path path, int width, int height);

    /**
     * The four paths arrive already reset by onDraw, and the subclass appends one corner mark to
     * each.
     */
    public abstract void drawCorners(Canvas canvas, Paint boundaryPaint, Path path1, Path path2, Path path3, Path path4);

    public abstract Rect getMaskBounds();

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // save and restore limit the clip to the background fill, so the outline and corners drawn
        // afterwards are not cut off.
        canvas.save();

        // The builders append to these paths, so without a reset each frame would add to the
        // previous frame's shapes.
        maskPath.reset();

        cornerPath1.reset();

        cornerPath2.reset();

        cornerPath3.reset();

        cornerPath4.reset();

        // The returned value is the window's top y, which anchors the captions below.
        int rectTop = buildMaskPath(maskPath, getWidth(), getHeight());
        // clipOutPath exists from API 26. Older releases get the same cut-out through clipPath
        // with the DIFFERENCE op.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            canvas.clipOutPath(maskPath);
        } else {
            canvas.clipPath(maskPath, Region.Op.DIFFERENCE);
        }
        // Because of the clip, this fill covers only the area outside the window.
        canvas.drawColor(maskBackgroundColor);
        canvas.restore();
        canvas.drawPath(maskPath, maskPaint);
        drawCorners(canvas, boundaryPaint, cornerPath1, cornerPath2, cornerPath3, cornerPath4);

        float originTextTop = 0f;
        if (!TextUtils.isEmpty(bottomText)) {
            // drawText takes a baseline, so the bottom caption sits one line above the window top.
            // With rectTop 400 and a line height of 40, the baseline is at 360.
            originTextTop = rectTop - textLineHeight;
            canvas
                    .drawText(bottomText, (getWidth() - textPaint.measureText(bottomText)) / 2, originTextTop, textPaint);
        }
        if (!TextUtils.isEmpty(topText)) {
            // If a bottom caption was drawn with a positive baseline, the top caption goes one gap
            // and one line higher: 360 - 15 - 40 = 305. Otherwise it takes the slot just above the
            // window.
            if (originTextTop > 0) {
                originTextTop = originTextTop - textGap - textLineHeight;
            } else {
                originTextTop = rectTop - textLineHeight;
            }
            canvas.drawText(topText, (getWidth() - textPaint.measureText(topText)) / 2, originTextTop, textPaint);
        }
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // This overrides the View method: it only recolours the dimmed area and redraws, and does
        // not set the view's own background.
        maskBackgroundColor = color;
        invalidate();
    }

    public void setMaskPathColor(@ColorInt int color) {
        maskPaint.setColor(color);
        invalidate();
    }

    /**
     * There is no invalidate here, so new captions appear only on the next redraw.
     */
    public void setTopText(String top, String bottom) {
        topText = top;
        bottomText = bottom;
    }
}
