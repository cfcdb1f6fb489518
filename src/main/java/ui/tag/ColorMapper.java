/*
 * Maps an int text type to a color from ColorResources.
 */
package ui.tag;

import androidx.annotation.ColorInt;

import color.ColorResources;

public class ColorMapper {

    @ColorInt
    public static int colorForType(int type) {
        switch (type) {
            case 0:
                return ColorResources.textCommon;
            case 1:
                return ColorResources.textStrongLink;
            case 2:
                return ColorResources.yxRed;
            case 3:
                return ColorResources.textDesc;
            // Unknown types fall back to the same color as type 0.
            default:
                return ColorResources.textCommon;
        }
    }
}
