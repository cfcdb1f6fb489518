/*
 * Dims the whole view with a mask color, leaving a clear rectangular hole where laserView sits.
 * Nothing is drawn until setLaserView has supplied a view. The hole's path is built on the first
 * draw after that and then reused.
 */
package com.netease.yanxuan.yxqrcode.qrcode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import bc.ScanMaskColors;

public class QRCodeMaskView extends View {
    public View laserView;
    public Paint maskPaint;
    public Path maskPath;

    public QRCodeMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        maskPaint = new Paint();
        maskPaint.setColor(ScanMaskColors.maskColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (laserView != null) {
            canvas.save();
            // The rectangle is captured once from laserView's bounds. Later moves or resizes, and
            // any later setLaserView, do not change it, because maskPath is not cleared anywhere
            // here.
            if (maskPath == null) {
                maskPath = new Path();
                // The bounds are laserView's position within its own parent, so the hole lines up
                // only if this view uses the same coordinate space.
                maskPath.addRect(laserView.getLeft(), laserView.getTop(),
                        laserView.getRight(), laserView.getBottom(), Path.Direction.CW);
            }
            // DIFFERENCE removes the rectangle from the clip, so the full-size fill below covers
            // only the area around it. The save and restore pair keeps the clip from affecting
            // later drawing.
            canvas.clipPath(maskPath, Region.Op.DIFFERENCE);
            canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), maskPaint);
            canvas.restore();
        }
    }

    public void setLaserView(View laserView) {
        this.laserView = laserView;
    }
}
