/*
 * Compares two decimal integer strings numerically, so 10 against 9 gives 1. It returns 2 when the
 * first is smaller, 0 when they are equal, and -1 when either is empty or can't be parsed.
 */
package app.config;

import android.text.TextUtils;

public class VersionComparator {
    public static int compareNumeric(String first, String second) {
        try {
            if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
                int firstValue = Integer.valueOf(first);
                int secondValue = Integer.valueOf(second);
                if (firstValue > secondValue) {
                    return 1;
                } else {
                    return firstValue < secondValue ? 2 : 0;
                }
            } else {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }
    }
}
