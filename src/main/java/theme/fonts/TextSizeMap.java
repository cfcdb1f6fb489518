/*
 * Maps text sizes in pixels to a line height and a line spacing, using pairs of dimension
 * resources resolved once in the initializers of four static SparseIntArray tables. The general
 * tables cover nine text sizes, while the R tables hold only the 14dp size and are consulted first
 * when isRFontFamily is set. Both getters return -1 when a size has no entry, so callers must pass
 * the exact pixel size produced by one of these text dimensions.
 */
package theme.fonts;

import android.util.SparseIntArray;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;

/**
 * textview的size和高度定义
 */
public class TextSizeMap {

    /**
     * 每种字体的高度
     */
    public static SparseIntArray FONT_HEIGHTS = new SparseIntArray() {
        {
            // Keys are pixel sizes at the density in effect when the class loads. If two text
            // dimensions resolve to the same pixel size, SparseIntArray.put keeps the later pair;
            // for example, if 10dp and 9dp text both came to 27 px, the 9dp height would win.
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_27dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_27dp_height));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_18dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_18dp_height));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_16dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_16dp_height));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_15dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_15dp_height));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_14dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_14dp_height));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_12dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_12dp_height));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_11dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_11dp_height));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_10dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_10dp_height));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_9dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_9dp_height));
        }
    };


    /**
     * 每种字体的行距
     */
    public static SparseIntArray FONT_LINE_SPACES = new SparseIntArray() {
        {
            // Uses the same nine keys as FONT_HEIGHTS, so a text size found in one general table
            // is found in the other.
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_27dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_27dp_line_space));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_18dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_18dp_line_space));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_16dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_16dp_line_space));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_15dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_15dp_line_space));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_14dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_14dp_line_space));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_12dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_12dp_line_space));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_11dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_11dp_line_space));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_10dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_10dp_line_space));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_9dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_9dp_line_space));
        }
    };

    /**
     * R字体的高度
     */
    public static SparseIntArray R_FONT_HEIGHTS = new SparseIntArray() {
        {
            // Single entry, so any other size in the R family falls back to the general tables in
            // the getters.
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_14dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_14dp_r_height));
        }
    };

    /**
     * R字体的行距
     */
    public static SparseIntArray R_FONT_LINE_SPACES = new SparseIntArray() {
        {
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_14dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_14dp_r_line_space));
        }
    };


    public static int getFontHeight(int value, boolean isRFontFamily) {
        // -1 is the not-found marker. With isRFontFamily the one-entry R table is tried first, a
        // miss there falls back to the general table, and a size in neither returns -1. For
        // example, the 14dp text size with isRFontFamily true takes the R entry, while the 12dp
        // size takes the general one.
        int num = -1;
        if (isRFontFamily) {
            num = R_FONT_LINE_SPACES.get(value, -1);
        }
        if (num == -1) {
            num = FONT_LINE_SPACES.get(value, -1);
        }

        return num;
    }

    public static int getFontLineSpace(int value, boolean isRFontFamily) {
        // Uses the same two-step lookup and -1 result as getFontHeight, over the other pair of
        // tables.
        int num = -1;
        if (isRFontFamily) {
            num = R_FONT_HEIGHTS.get(value, -1);
        }
        if (num == -1) {
            num = FONT_HEIGHTS.get(value, -1);
        }
        return num;
    }
}
