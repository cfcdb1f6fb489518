/*
 * Maps a numeric tag kind to a theme colour for tag text.
 */
package app.ui.tag;

import androidx.annotation.ColorInt;

import theme.colors.ThemeColors;

public class TagColor {

    /**
     * 获取标签文字的颜色
     */
    @ColorInt
    public static int getTagColor(int tagKind) {
        int color;
        // Kind 0 and any unlisted value, negatives included, fall back to TEXT_COMMON; for example
        // kind 3 gives YX_RED and kind 2 gives STRONG_LINK.
        switch (tagKind) {
            case 1:
                color = ThemeColors.TEXT_DESC;
                break;
            case 3:
                color = ThemeColors.YX_RED;
                break;
            case 2:
                color = ThemeColors.STRONG_LINK;
                break;
            case 0:
                color = ThemeColors.TEXT_COMMON;
                break;
            default:
                color = ThemeColors.TEXT_COMMON;
                break;
        }
        return color;
    }
}
