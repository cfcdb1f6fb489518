/*
 * Draws a scanning frame: four L-shaped corner marks at the view's edges, plus a scan-line bitmap
 * that moves down the view. The stroke paint takes its color and width from XML attributes. Each
 * onDraw draws the corners and then calls drawScanLine. drawScanLine moves linePosition by
 * scanStep and schedules another redraw 10 ms later, so the view keeps animating for as long as it
 * is drawn. linePosition is the only state that carries over from one frame to the next.
 */
package com.netease.yanxuan.yxqrcode.qrcode.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.netease.yanxuan.yxqrcode.R;

public class QRCodeFrameView extends View {
    public int strokeColor;
    public int strokeWidth;
    public int cornerLength;
    public Paint paint;
    public Bitmap lineBitmap;

    // Pixels the scan line moves down per frame
    public final int scanStep = 5;
    /**
     * Starting one step above zero means the first increment in drawScanLine puts the line at 0.
     */
    public int linePosition = -scanStep;

    public QRCodeFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The order matters because initResources copies strokeColor and strokeWidth into the
        // paint, so the attributes must already be read.
        initAttributes(context, attrs);
        initResources();
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QRCodeFrameView);
        strokeColor = ta.getColor(R.styleable.QRCodeFrameView_frame_stroke_color, 0xFFFFFFFF);
        // When the attribute is absent, both fallbacks are 10 raw pixels, not density-scaled
        // units.
        strokeWidth = ta.getDimensionPixelOffset(R.styleable.QRCodeFrameView_frame_stroke_width, 10);
        cornerLength = ta.getDimensionPixelOffset(R.styleable.QRCodeFrameView_frame_corner_length, 10);
        ta.recycle();
    }

    public final void initResources() {
        lineBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.qrcode_richscan_line);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * Only widens: a bitmap narrower than the measured width is stretched to that width at its own
     * height, and a wider one is kept. Because the field is replaced, later calls skip the scaling
     * unless the view grows.
     */
    public final void scaleBitmapToWidth() {
        if (lineBitmap.getWidth() < getMeasuredWidth()) {
            lineBitmap = Bitmap.createScaledBitmap(lineBitmap, getMeasuredWidth(), lineBitmap.getHeight(), false);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Each pair of lines forms one corner of length cornerLength. The lines run along the
        // view's edges, so half of each stroke's width lies outside the view's bounds.
        canvas.drawLine(0, 0, cornerLength, 0, paint);
        canvas.drawLine(0, 0, 0, cornerLength, paint);
        canvas.drawLine(0, height, cornerLength, height, paint);
        canvas.drawLine(0, height, 0, height - cornerLength, paint);
        canvas.drawLine(width, 0, width - cornerLength, 0, paint);
        canvas.drawLine(width, 0, width, cornerLength, paint);
        canvas.drawLine(width, height, width - cornerLength, height, paint);
        canvas.drawLine(width, height, width, height - cornerLength, paint);

        drawScanLine(canvas);
    }

    public final void drawScanLine(Canvas canvas) {
        if (lineBitmap==null){
            return;
        }
        // This runs on every frame, so the bitmap follows the current measured width before any
        // position is computed.
        scaleBitmapToWidth();
        linePosition += scanStep;
        // Clamping keeps the bitmap's bottom inside the view. For example, with height 500 and a
        // 20 px bitmap the cap is 480, and the line steps 0, 5, 10 and so on up to 480. With a cap
        // of 478, the step from 475 to 480 is clamped to 478.
        linePosition = Math.min(linePosition, getMeasuredHeight() - lineBitmap.getHeight());
        canvas.drawBitmap(lineBitmap, 0, linePosition, paint);
        // Reaching the cap resets the position to -5, so the next frame draws the line at 0 again
        // and the sweep restarts from the top.
        if (linePosition == getMeasuredHeight() - lineBitmap.getHeight()) {
            linePosition = -scanStep;
        }
        // Scheduling a redraw from inside drawing makes the animation drive itself, about one step
        // every 10 ms.
        postInvalidateDelayed(10);
    }

}
