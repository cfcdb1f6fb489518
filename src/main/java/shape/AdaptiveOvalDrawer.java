/*
 * Draws an oval around a child view's bounds. A square view gets a circle grown by radius on every
 * side. A non-square view has its shorter side stretched to match the longer one, which gives a
 * circle with no radius padding.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.viewinfo.ChildViewInfo;
import view.Drawer;

/**
 * 自适应椭圆辅助线边框
 */
public class AdaptiveOvalDrawer implements Drawer {

    public int radius;

    public AdaptiveOvalDrawer(int radius) {
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, ChildViewInfo info) {
        int left = info.bounds.left;
        int top = info.bounds.top;
        int right = info.bounds.right;
        int bottom = info.bounds.bottom;

        int height = bottom - top;
        int width = right - left;

        if (height == width) { // 宽高相等时，行为等效于ExpandedOvalDrawer
            canvas.drawOval(new RectF(
                    info.bounds.left - radius,
                    info.bounds.top - radius,
                    info.bounds.right + radius,
                    info.bounds.bottom + radius), paint);
        } else if (width < height) {
            // Example: bounds 40 wide and 100 tall give an offset of 30, so the box is 100 by 100;
            // an odd difference such as 41 by 100 gives an offset of 29.5.
            float offset = (height - width) / 2.0f;
            canvas.drawOval(new RectF(
                    info.bounds.left - offset,
                    info.bounds.top,
                    info.bounds.right + offset,
                    info.bounds.bottom), paint);
        } else {
            float offset = (width - height) / 2.0f;
            canvas.drawOval(new RectF(
                    info.bounds.left,
                    info.bounds.top - offset,
                    info.bounds.right,
                    info.bounds.bottom + offset), paint);
        }
    }
}
