/*
 * Measures a view's natural size with one dimension fixed and the other effectively unbounded.
 */
package app.util;

import android.view.View;

public class ViewMeasureUtil {

    /**
     * 用来获取某个view在指定宽度下的高度
     */
    public static int measureHeight(View view, int width) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // (1 << 30) - 1 is the largest size a MeasureSpec can hold, since its top two bits carry
        // the mode; AT_MOST with this size lets the view take the height it needs.
        int heightSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        // measure overwrites the view's measured size until its next layout pass.
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    /**
     * 用来获取某个view在指定高度下的宽
     */
    public static int measureWidth(View view, int height) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredWidth();
    }
}
