/*
 * Parses a color string with Color.parseColor and returns defaultColor when the string is null or
 * cannot be parsed.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.graphics.Color;

public final class ColorUtil {
    public static final int parseColorOrDefault(final String colorStr, final int defaultColor) {
        int value;
        try {
            value = Color.parseColor(colorStr);
        } catch (IllegalArgumentException | NullPointerException e) {
            value = defaultColor;
        }
        return value;
    }

}
