/*
 * Draws one child view's content onto a canvas with the given paint.
 */
package view;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.viewinfo.ChildViewInfo;

public interface Drawer {
    void draw(Canvas canvas, Paint paint, ChildViewInfo viewInfo);
}
