/*
 * Shrinks a title and a description side by side until their combined measured width fits
 * totalWidth or both reach their minimum sizes. Both views are first reset to their original
 * sizes. A separate TextPaint then measures the strings while both sizes step down together, one
 * density unit per pass. The final sizes are written back to the views. An empty description hides
 * its view but still takes part in the loop with zero width.
 */
package app.ui.widget;

import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * <p>说明：保证标题和描述文本在指定的区域中可完全显示。</p>
 */
public class TextAutoFitter {
    /**
     * 自动更新标题和描述文字的字体。
     *
     * @param title      标题的文本
     * @param desc       描述的文本
     * @param titleTv    标题TextView
     * @param descTv     描述TextView
     * @param titleSize  标题TextView原始字体(px）
     * @param descSize   描述TextView原始字体(px）
     * @param titleMin   标题TextView在不折行的情况下最小可用字体(px)
     * @param descMin    描述TextView在不折行的情况下最小可用字体(px)
     * @param totalWidth 两个TextView可用的最大总宽度(包括TextView的padding, margin等)
     */
    public static void setAutoFitText(String title, String desc,
                                      TextView titleTv, TextView descTv,
                                      float titleSize, float descSize,
                                      float titleMin, float descMin,
                                      int totalWidth) {
        // Null strings are treated as empty, so setText and measureText always get text.
        title = title == null ? "" : title;
        desc = desc == null ? "" : desc;

        titleTv.setText(title);
        descTv.setText(desc);

        descTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, descSize);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

        // 如果desc为空，不显示desc
        if (desc.isEmpty()) {
            descTv.setVisibility(View.GONE);
        } else {
            descTv.setVisibility(View.VISIBLE);
        }

        TextPaint paint = new TextPaint();
        float curTitleSize = titleTv.getTextSize();
        float curDescSize = descTv.getTextSize();
        // The step is one density unit in px, taken from the title's paint; for example, 3 px at a
        // density of 3.
        paint.density = titleTv.getPaint().density;

        // 计算标题和描述总宽度，如果总宽度没超过可用的总宽度，则不进行字体调整
        paint.setTextSize(curTitleSize);
        float titleMeasure = paint.measureText(title);
        paint.setTextSize(curDescSize);
        float descMeasure = paint.measureText(desc);
        // Runs while either size is still above its minimum. If both start at or below their
        // minimums, the loop never runs and the original sizes stay.
        while (!(curTitleSize <= titleMin) || !(curDescSize <= descMin)) {
            // 如果标题宽度过大， 则将标题字体降低
            if (curTitleSize > titleMin) {
                paint.setTextSize(curTitleSize);
                titleMeasure = paint.measureText(title);
                // Width is measured before the step, so after a break the measured width belongs
                // to the size one step larger than curTitleSize.
                curTitleSize -= paint.density;
            }
            // 将描述字体降低
            if (curDescSize > descMin) {
                paint.setTextSize(curDescSize);
                descMeasure = paint.measureText(desc);
                curDescSize -= paint.density;
            }
            // 满足条件，则退出循环
            if (!(titleMeasure + descMeasure > totalWidth)) {
                break;
            }
        }

        // 设置TextView字体为适当字体
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                curTitleSize < titleTv.getTextSize() ? curTitleSize + paint.density : curTitleSize);
        descTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                curDescSize < descTv.getTextSize() ? curDescSize + paint.density : curDescSize);
    }
}
