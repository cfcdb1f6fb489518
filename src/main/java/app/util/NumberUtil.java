/*
 * Compares floats and doubles within fixed tolerances and formats doubles with one or two
 * decimals.
 */
package app.util;

import androidx.annotation.Nullable;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtil {

    public static boolean floatNearlyEquals(float a1, float a2) {
        // Uses an inclusive 1e-6 tolerance; any NaN makes the result false.
        return Math.abs(a1 - a2) <= (float) 1e-6;
    }

    public static boolean floatEqualsOrBothNaN(float a1, float a2) {
        if (!Float.isNaN(a1) && !Float.isNaN(a2)) {
            return Math.abs(a2 - a1) < 1e-5F;
        } else {
            // Two NaNs count as equal, but one NaN against a number does not; numbers use a strict
            // 1e-5 tolerance.
            return Float.isNaN(a1) && Float.isNaN(a2);
        }
    }
    /**
     * 1：小数点后一位；其他：小数点后两位
     */
    public static String formatDouble(@Nullable Double number, int returnType) {
        String pattern;
        if (returnType == 1) {
            pattern = "#######.#";
        } else {
            pattern = "#######.##";
        }
        // The '#' digits drop trailing zeros and HALF_UP rounds ties upward: 3.0 gives "3", 2.25
        // with type 1 gives "2.3", and null gives "0".
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(number == null ? 0 : number);
    }


    /**
     * 判断 Double是否相等
     */
    public static boolean doubleEquals(double d1, double d2) {
        return Math.abs(d1 - d2) <= (double) 1e-12;
    }


    /**
     * 判断 d1 - d2 是否小于阈值
     */
    public static boolean doubleLessThanEpsilon(double d1, double d2) {
        // The threshold is the float 1e-6 widened to double, and the test is one-sided, so any d1
        // below d2 (for example 1 and 5) also returns true.
        return (d1 - d2) < (double) 1e-6F;
    }


    /**
     * 判断 Double是否为0
     */
    public static boolean isZeroDouble(double d1) {
        return Math.abs(d1) <= (double) 1e-12;
    }


    /**
     * 判断 Float是否为0
     */
    public static boolean isZeroFloat(float value) {
        return Math.abs(value) <= 1e-6F;
    }
}
