/*
 * Helpers that turn a scroll offset into a shrinking bottom margin and linearly remap a value into
 * clamped bounds.
 */
package app.userutil;

import android.view.View;
import android.view.ViewGroup;

public class ViewOffsetUtils {
    // 将offset映射到maxMargin的留白
    public static void applyBottomMargin(int scrollY, int maxMargin, View view) {
        // For example, scrollY -30 with maxMargin 100 gives a bottom margin of 70. Any scrollY
        // whose absolute value is 100 or more gives 0.
        int value = Math.min(Math.abs(scrollY), maxMargin);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, maxMargin - value);
        view.setLayoutParams(marginLayoutParams);
    }

    // 按比例线性换算，结果限定在offset与maxOffset之间
    public static float remap(float offset, float maxOffset, float alphaOffset, float startValue, float targetMaxValue) {
        // Trace: offset 50, maxOffset 100, alphaOffset 10, startValue 0 and targetMaxValue 200
        // give percent -5 and alpha -900, which the final line clamps to 50.
        float percent = (offset - maxOffset) / (alphaOffset - startValue);
        float alpha = percent * targetMaxValue + (maxOffset - startValue * percent);
        return Math.min(Math.max(alpha, Math.min(offset, maxOffset)), Math.max(offset, maxOffset));
    }
}
