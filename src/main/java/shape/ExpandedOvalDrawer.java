/*
 * Draws an oval on the child view's bounds grown by radius on every side; for example, bounds of
 * 50 by 30 with radius 4 give a 58 by 38 oval.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.viewinfo.ChildViewInfo;
import view.Drawer;

public class ExpandedOvalDrawer implements Drawer {

    public int radius;

    public ExpandedOvalDrawer(int radius) {
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, ChildViewInfo info) {
        canvas.drawOval(new RectF(
                info.bounds.left - radius,
                info.bounds.top - radius,
                info.bounds.right + radius,
                info.bounds.bottom + radius), paint);
    }
}
