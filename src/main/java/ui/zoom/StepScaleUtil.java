/*
 * Damps a scale past startStep: each successive dp of excess counts one percent less, from 100
 * percent down to a floor of 31.
 */
package ui.zoom;

public class StepScaleUtil {
    /**
     * 计算当前缩放阶段值
     * 如果当前值小于起始值，则返回当前值本身
     *
     * @param cur       当前缩放阶段值
     * @param startStep 当前缩放阶段下限
     * @param dp        需要比起始值大的缩放比例值
     */
    public static float stepScale(float cur, float startStep, float dp) {
        if (cur < 0 || startStep < 0 || dp < 0) {
            return cur;
        }

        if (cur < startStep) {
            return cur;
        }

        float result = startStep;
        int i = 100;
        float lastDp = cur - startStep;
        float dpPer = 0.01f;

        // With cur 1.05, startStep 1 and dp 0.02, two full steps add 0.02 and 0.0198, and the 0.01
        // remainder adds 0.0098, giving about 1.0496.
        while (lastDp - dp > 0) {
            result += i * dpPer * dp;
            lastDp -= dp;

            if (i > 31){
                i--;
            }
        }

        result += lastDp * dpPer * i;

        return result;
    }
}
