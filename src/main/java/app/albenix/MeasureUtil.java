package app.albenix;

import android.view.View;

public class MeasureUtil {

    /**
     * Returns the view's preferred width at an exact height; passing 0 measures it at zero height.
     */
    public static int measureWidth(View view, int height){
        // width is bounded only by the largest spec size, height is fixed
        int widthSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredWidth();
    }
}
