/*
 * Rectangle helpers: one builds a rect around a view's on-screen center with a rescaled height,
 * and the other two convert between Rect and a four-int array.
 */
package app.transition;

import android.graphics.Rect;
import android.view.View;

public class RectUtils {

    public static Rect getScaledViewRect(View v, int pointer, int target) {
        int[] location = new int[2];
        int width = v.getWidth();
        int height = v.getHeight();
        int[] center = new int[2];
        v.getLocationOnScreen(location);
        int cx = location[0] + width / 2;
        int cy = location[1] + height / 2;
        center[0] = cx;
        center[1] = cy;
        Rect scaledRect = new Rect();
        // The height comes from the width times target/pointer, while the horizontal span keeps
        // the view's own left and width: width 200 with pointer 4 and target 3 gives height 150,
        // centered on cy.
        float scale = (float) target / (float) pointer;
        int scaledHeight = (int) (width * scale);
        scaledRect.set(location[0], cy - scaledHeight / 2, location[0] + width, cy + scaledHeight / 2);
        v.getHeight();
        v.getWidth();
        return scaledRect;
    }

    public static Rect arrayToRect(int[] array) {
        // Only exactly four ints are accepted, in left, top, right, bottom order, matching
        // rectToArray.
        if (array.length != 4) {
            throw new IllegalArgumentException("array length must be 4");
        }
        return new Rect(array[0], array[1], array[2], array[3]);
    }

    public static int[] rectToArray(Rect rect) {
        return new int[]{rect.left, rect.top, rect.right, rect.bottom};
    }
}
