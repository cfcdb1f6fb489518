/*
 * Fills the view with a mask colour, leaving a rectangular hole where the view passed to
 * setLaserView lies. Nothing is drawn until that view is set. The hole's path is built on the
 * first draw from that view's left, top, right and bottom, then cached. Later moves of that view,
 * or a different view set afterwards, don't change the hole.
 */
package com.netease.yanxuan.module.qrcode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.netease.yanxuan.comp.ColorPalette;

public class QRCodeMaskView extends View {

    private Paint maskPaint;
    private View laserView;
    private Path mPath;

    public QRCodeMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        maskPaint = new Paint();
        maskPaint.setColor(ColorPalette.MASK_COLOR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (laserView != null) {
            // Save and restore keep the DIFFERENCE clip from affecting anything drawn on this
            // canvas later.
            canvas.save();
            if (mPath == null) {
                mPath = new Path();
                mPath.addRect(laserView.getLeft(), laserView.getTop(), laserView.getRight(), laserView.getBottom(), Path.Direction.CW);
            }
            //该部分操作从Canvas中移除，根据不同Region.Op可以产生不同的效果
            //DIFFERENCE：两个形状都除去重合部分，不重合的部分显示出来　　等待融合的图像是：路径剪切区域+路径剪切区域外的画布部分　绘制出来的图像就是剪切区域外的画布部分。
            canvas.clipPath(mPath, Region.Op.DIFFERENCE);
            canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), maskPaint);
            canvas.restore();
        }
    }

    /**
     * Must be called before the first draw that should show a hole; the cached path is not cleared
     * here.
     */
    public void setLaserView(View laserView) {
        this.laserView = laserView;
    }
}
