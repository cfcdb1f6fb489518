package app.util3;

import android.graphics.Color;
import android.text.TextUtils;

import com.qiyukf.unicorn.R;

/**
 * @desc 颜色值解析类
 */
public class ColorUtils2 {
    /**
     * 字符串颜色值解析成int颜色值 - 默认红色
     *
     * @param colorString 字符串颜色值
     * @return 颜色值
     */
    public static int parseColor(String colorString) {
        // Falls back to the yx_red resource color when parsing fails.
        return parseColorOrDefault(colorString, ResourceUtil.getColor(R.color.yx_red));
    }

    /**
     * 字符串颜色值解析成int颜色值 - 可传入默认颜色值
     *
     * @param colorString 字符串颜色值
     * @param defaultColor 默认颜色值
     * @return 颜色值
     */
    public static int parseColorOrDefault(String colorString, int defaultColor) {
        //设置默认值
        int color = defaultColor;
        try {
            if (!TextUtils.isEmpty(colorString)) {
                // A missing "#" is added, so "ff0000" and "#ff0000" parse the same. Parse errors
                // keep defaultColor.
                if (!colorString.startsWith("#")) {
                    colorString = "#" + colorString;
                }
                color = Color.parseColor(colorString);
            }
        } catch (Throwable t) {
        }
        return color;
    }

    /**
     * 整数颜色值转换成int颜色值
     *
     * @param alpha 透明度，0~1
     * @param r  红色通道
     * @param g  绿色通道
     * @param b  蓝色通道
     * @return 颜色值
     */
    public static int makeColor(float alpha, int r, int g, int b) {
        // Channels must be 0–255, because they are added rather than masked. For example, (0.5,
        // 255, 0, 0) gives a=127, which is 0x7FFF0000.
        int a = (int) (alpha * 255);
        return (a << 24) + (r << 16) + (g << 8) + b;
    }

    public static int getColorWithAlpha(float alpha, int r, int g, int b) {
        return makeColor(alpha, r, g, b);
    }

    public static int parseColor(String colorString, int defaultColor) {
        return parseColorOrDefault(colorString, defaultColor);
    }


}
