/*
 * Clips drawn content to rounded corners. drawWithMask draws the content into an offscreen layer,
 * RoundCornerPainter erases the corner areas with DST_OUT, and restore composites the layer back.
 * When no radius is positive, the content is drawn directly and no layer is allocated.
 */
package app.ui.cornermask;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * 圆角遮罩工具类
 */
public class CornerMaskHelper {
    public final RoundCornerPainter painter;
    public final Paint paint;

    /**
     * The arguments run clockwise, but RoundCornerPainter.setRadii takes top-left, top-right,
     * bottom-left, bottom-right, so the last two are swapped in the call.
     */
    public CornerMaskHelper(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // The painter starts with zero size. applyMask sets the canvas size before every draw.
        this.painter = new RoundCornerPainter(0, 0);
        this.painter.setRadii(topLeft, topRight, bottomLeft, bottomRight);

        // 初始化绘制工具
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setXfermode(null);
    }

    /**
     * 绘制带圆角遮罩的内容
     */
    public void drawWithMask(Canvas canvas, Runnable drawContent) {
        // 如果没有圆角，直接绘制内容
        if (painter == null || painter.hasNoRadius()) {
            drawContent.run();
            return;
        }

        // The layer confines the erasure. Without it, DST_OUT would clear pixels already on the
        // canvas beneath the content.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), paint,
                Canvas.ALL_SAVE_FLAG);

        // 绘制实际内容
        drawContent.run();

        // 应用圆角遮罩
        applyMask(canvas, canvas.getWidth(), canvas.getHeight());

        canvas.restore();
    }

    /**
     * 应用圆角遮罩
     */
    public final void applyMask(Canvas canvas, int width, int height) {
        if (painter == null) return;

        painter.setSize(width, height);
        painter.drawCorners(canvas);
    }

    /**
     * 设置圆角半径
     */
    public void setCornerRadius(float radius) {
        if (painter != null) {
            painter.setRadius(radius);
        }
    }

    /**
     * 设置各个角的圆角半径
     */
    public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        if (painter != null) {
            painter.setRadii(topLeft, topRight, bottomLeft, bottomRight);
        }
    }
}
