package com.netease.yanxuan.module.qrcode.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.netease.yanxuan.R;

public class QRCodeFrameView extends View {

    private int lineColor;
    private int strokeWidth;
    private int cornerLength;

    private Paint strokePaint;
    private Bitmap lineBitmap;
    /**
     * Top y of the scan line for the current frame; it can be negative only between frames, just
     * after a reset.
     */
    private int scanOffset;
    private final int scanStep = 5;

    public QRCodeFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starting at minus one step makes the first draw place the line at y = 0.
        scanOffset = -scanStep;
        // Attributes must be read first, because setup copies lineColor and strokeWidth into the
        // paint.
        readAttributes(context, attrs);
        setup();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QRCodeFrameView);
        // Reads by position in the QRCodeFrameView styleable array; the defaults are white and 10
        // px.
        lineColor = a.getColor(1, Color.WHITE);
        strokeWidth = a.getDimensionPixelOffset(2, 10);
        cornerLength = a.getDimensionPixelOffset(0, 10);
        a.recycle();
    }

    private void setup() {
        lineBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.qrcode_richscan_line);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(lineColor);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        //top left corner
        canvas.drawLine(0, 0, cornerLength, 0, strokePaint);
        canvas.drawLine(0, 0, 0, cornerLength, strokePaint);

        //bottom left corner
        canvas.drawLine(0, height, cornerLength, height, strokePaint);
        canvas.drawLine(0, height, 0, height - cornerLength, strokePaint);

        //top right corner
        canvas.drawLine(width, 0, width - cornerLength, 0, strokePaint);
        canvas.drawLine(width, 0, width, cornerLength, strokePaint);

        //bottom right corner
        canvas.drawLine(width, height, width - cornerLength, height, strokePaint);
        canvas.drawLine(width, height, width, height - cornerLength, strokePaint);

        drawScanLine(canvas);
    }

    private void drawScanLine(Canvas canvas) {
        if (lineBitmap == null) {
            return;
        }
        scaleBitmapToWidth();
        // The clamp stops the line at the bottom: with height 400 and a 20 px bitmap, offsets run
        // 0, 5, … 380.
        scanOffset = Math.min(scanOffset + scanStep, getMeasuredHeight() - lineBitmap.getHeight());
        canvas.drawBitmap(lineBitmap, 0, scanOffset, strokePaint);
        // When the clamp is reached the offset resets to -5, so the next frame draws at 0 again.
        if (scanOffset == getMeasuredHeight() - lineBitmap.getHeight()) {
            scanOffset = -scanStep;
        }
        // Each draw schedules the next one, so the line keeps moving for as long as the view is
        // drawn.
        postInvalidateDelayed(10L);
    }

    private void scaleBitmapToWidth() {
        // Only a narrower bitmap is stretched, and it keeps its height. The field is replaced, so
        // for a given width the scaling happens once.
        if (lineBitmap.getWidth() < getMeasuredWidth()) {
            lineBitmap = Bitmap.createScaledBitmap(lineBitmap, getMeasuredWidth(), lineBitmap.getHeight(), false);
        }
    }
}
