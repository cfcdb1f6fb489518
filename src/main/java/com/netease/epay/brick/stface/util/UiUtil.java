package com.netease.epay.brick.stface.util;

import android.graphics.Color;
import android.widget.TextView;

public class UiUtil {

    /**
     * Colours the links of the text, e.g. a phone number or url in a message.
     */
    public static void setLinkTextColor(TextView textView, int color) {
        if (textView != null) {
            textView.setLinkTextColor(color);
        }
    }

    /**
     * Whether light text reads better on this colour (its luminance is below half).
     */
    public static boolean isDarkColor(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance < 0.5;
    }
}
