/*
 * Holds app colors as static ints, each read from a color resource once when the class is
 * initialized, so code refers to one field per color instead of repeating resource lookups.
 * Extending Color also makes its constants reachable through this class.
 */
package color;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.netease.yxabstract.R;

import app.util.ResourceUtil;

/**
 * 合适的颜色调用这里，保持每个色值在一个位置，增加清晰度
 */

public class ColorResources extends Color {

    /**
     * Being static final, these values are not read again if resources change after class
     * initialization.
     */
    @ColorInt
    public static final int blackAlpha50 = ResourceUtil.getColor2(R.color.black_alpha50);
    @ColorInt
    public static final int gray99 = ResourceUtil.getColor2(R.color.gray_99);
    @ColorInt
    public static final int gray_f4 = ResourceUtil.getColor2(R.color.gray_f4);
    @ColorInt
    public static final int gray_d9 = ResourceUtil.getColor2(R.color.gray_d9);
    @ColorInt
    public static final int white = ResourceUtil.getColor2(R.color.white);
    @ColorInt
    public static final int yxRed = ResourceUtil.getColor2(R.color.yx_red);
    @ColorInt
    public static final int textCommon = ResourceUtil.getColor2(R.color.yx_text_common);
    @ColorInt
    public static final int textDesc = ResourceUtil.getColor2(R.color.yx_text_desc);
    /**
     * Reads the same resource as gray99, so both fields hold the same value.
     */
    @ColorInt
    public static final int gray99Secondary = ResourceUtil.getColor2(R.color.gray_99);
    @ColorInt
    public static final int textDisabled = ResourceUtil.getColor2(R.color.yx_text_disabled);
    @ColorInt
    public static final int textWeakLink = ResourceUtil.getColor2(R.color.yx_text_weak_link);
    @ColorInt
    public static final int textStrongLink = ResourceUtil.getColor2(R.color.yx_text_strong_link);

    /** 链接文字的颜色，同 textStrongLink */
    @ColorInt
    public static final int themeTextLink = textStrongLink;
}
