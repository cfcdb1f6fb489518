/*
 * Tolerance-based comparisons for float and double. The zero and equality tests use an inclusive
 * absolute-difference check with a fixed epsilon per type. approxEqualsWithNaN uses a larger,
 * strict bound and treats two NaNs as equal.
 */
package app.util3;

/**
 * float/double类型判断大小
 */
public class FloatUtil {
    private static final float EPSILON_FLOAT = 1e-6f;
    private static final double EPSILON_DOUBLE = 1e-12;
    private static final float EPSILON_FLOAT_BIG = 1e-5f;

    public static boolean isZeroFloat(float num) {
        return isApproximatelyEqualFloat(num, 0.0f, EPSILON_FLOAT);
    }

    public static boolean isZeroDouble(double num) {
        return isApproximatelyEqualDouble(num, 0.0, EPSILON_DOUBLE);
    }

    public static boolean approxEqualsFloat(float num1, float num2) {
        return isApproximatelyEqualFloat(num1, num2, EPSILON_FLOAT);
    }

    public static boolean approxEqualsDouble(double num1, double num2) {
        return isApproximatelyEqualDouble(num1, num2, EPSILON_DOUBLE);
    }


    /**
     * True when num1 is below num2 or above it by less than the epsilon, so equal inputs give
     * true: 1.0 against 1.0 gives 0, which is less than the epsilon.
     */
    public static boolean lessThanWithTolerance(double num1, double num2) {
        double epsilon = 0.0000009999999974752427;
        return num1 - num2 < epsilon;
    }

    /**
     * 允许val1和val2都是NAN的情况
     *
     * @param val1 值1
     * @param val2 值2
     * @return 是否近似相等
     */
    public static boolean approxEqualsWithNaN(float val1, float val2) {
        // Example: 0.5f and 0.500005f differ by about 5e-6, which is under 1e-5, so the result is
        // true. If only one side is NaN, the else branch returns false.
        if (!Float.isNaN(val1) && !Float.isNaN(val2)) {
            return Math.abs(val2 - val1) < EPSILON_FLOAT_BIG;
        } else {
            return Float.isNaN(val1) && Float.isNaN(val2);
        }
    }

    private static boolean isApproximatelyEqualFloat(float num1, float num2, float range) {
        // A NaN operand makes the comparison false.
        return Math.abs(num1 - num2) <= range;
    }

    private static boolean isApproximatelyEqualDouble(double num1, double num2, double range) {
        return Math.abs(num1 - num2) <= range;
    }
}
