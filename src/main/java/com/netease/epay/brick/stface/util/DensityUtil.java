/*
 * Converts dp lengths to whole pixels at the screen's density.
 */
package com.netease.epay.brick.stface.util;

import android.content.Context;

public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
