package app.util3;

import android.view.View;

public class ViewMeasureUtil {

    /**
     * 测量指定width的大小模式的情况下控件的高度
     *
     * @param view 需要测量的控件
     * @param width 期望的宽度
     * @return 控件的高度
     */
    public static int measureHeight(View view, int width) {
        // width is in pixels and is applied exactly. The height may grow up to (1 << 30) - 1, the
        // largest size a MeasureSpec holds, since its top two bits carry the mode.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // 最大可用尺寸的AT_MOST
        int heightSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);

        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    /**
     * 测量指定height的大小模式的情况下控件的宽度
     *
     * @param view 需要测量的控件
     * @param height 期望的高度
     * @return 控件的宽度
     */
    public static int measureWidth(View view, int height) {
        // 最大可用尺寸的AT_MOST
        int widthSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        // Mirror of measureHeight: height is fixed in pixels and the width is capped only by the
        // MeasureSpec limit.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);

        view.measure(widthSpec, heightSpec);
        return view.getMeasuredWidth();
    }
}
