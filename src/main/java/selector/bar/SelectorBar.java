/*
 * Draws a filled, anti-aliased bar whose bottom edge sits at lineTop and whose height is fixed in
 * the constructor. drawRange changes only the left and right edges of the shared rectangle, so
 * that vertical band stays the same on every call.
 */
package selector.bar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class SelectorBar {
    public Paint paint;
    public RectF rect;

    public SelectorBar(int barColor, int height, int lineTop) {
        paint = new Paint();
        paint.setColor(barColor);
        paint.setAntiAlias(true);

        rect = new RectF();
        rect.top = lineTop - height;
        rect.bottom = lineTop;
    }

    public void drawRange(Canvas canvas, int begin, int end) {
        rect.left = begin;
        rect.right = end;
        canvas.drawRect(rect, paint);
    }
}
