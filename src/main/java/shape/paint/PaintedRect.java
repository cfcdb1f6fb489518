/*
 * Holds an anti-aliased paint and a rectangle pinned to the bottom band of a given screen height;
 * the rectangle's horizontal span is set on each draw call.
 */
package shape.paint;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class PaintedRect {

    public Paint paint;
    public RectF rect;

    public PaintedRect(int color, int height, int screenHeight) {
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        rect = new RectF();
        // For example, height 100 on a screenHeight of 1920 spans y from 1820 to 1920.
        rect.top = screenHeight - height;
        rect.bottom = screenHeight;
    }


    public void drawRect(Canvas canvas,int startX,int endX){
        rect.left = startX;
        rect.right = endX;
        canvas.drawRect(rect,paint);
    }

}
