/*
 * Maps a font size in pixels to a line height and a line spacing in pixels, all read from
 * dimension resources once, when the class loads. Four static tables are keyed by the pixel text
 * size that the same resource call returns. The two R tables hold an entry only for the 14dp size.
 * Both lookups try the R table first when asked, then fall back to the general table, and return
 * -1 for a size that no table holds. A caller must therefore pass the size as resolved in pixels,
 * or no key will match.
 */
package font;

import android.util.SparseIntArray;

import com.netease.yxabstract.R;

import app.util.ResourceUtil;

public class FontMetrics {

    /**
     * Text pixel size to height pixels. If two text dimens resolve to the same pixel size, the
     * later put replaces the earlier value, so the smaller font's entry wins.
     */
    public static SparseIntArray textToHeight;
    public static SparseIntArray textToLineSpace;
    /**
     * Holds only the 14dp entry, so every other size falls through to textToHeight.
     */
    public static SparseIntArray textToRHeight;
    public static SparseIntArray textToRLineSpace;

    static {
        textToHeight = new SparseIntArray() {{
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_27dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_27dp_height));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_18dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_18dp_height));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_16dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_16dp_height));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_15dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_15dp_height));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_14dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_14dp_height));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_12dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_12dp_height));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_11dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_11dp_height));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_10dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_10dp_height));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_9dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_9dp_height));
        }};

        textToLineSpace = new SparseIntArray() {{
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_27dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_27dp_line_space));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_18dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_18dp_line_space));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_16dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_16dp_line_space));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_15dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_15dp_line_space));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_14dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_14dp_line_space));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_12dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_12dp_line_space));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_11dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_11dp_line_space));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_10dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_10dp_line_space));
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_9dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_9dp_line_space));
        }};

        textToRHeight = new SparseIntArray() {{
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_14dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_14dp_r_height));
        }};

        textToRLineSpace = new SparseIntArray() {{
            put(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_14dp_text), ResourceUtil.getDimensionPixelSize2(R.dimen.yx_font_14dp_r_line_space));
        }};
    }

    /**
     * For example, a 14dp size with isRFont true returns the R line space. A 12dp size with
     * isRFont true misses the R table, gets -1, and falls back to textToLineSpace. A size in
     * neither table returns -1.
     */
    public static int getLineSpace(int fontSize, boolean isRFont) {
        int lineSpace = -1;
        if (isRFont) {
            lineSpace = textToRLineSpace.get(fontSize, -1);
        }
        // This also covers isRFont false, because lineSpace is still -1 at this point.
        if (lineSpace == -1) {
            lineSpace = textToLineSpace.get(fontSize, -1);
        }
        return lineSpace;
    }

    /**
     * Works the same way as getLineSpace, but reads the height tables: the R table first when
     * isRFont is set, then the general table, then -1.
     */
    public static int getHeight(int fontSize, boolean isRFont) {
        int height = -1;
        if (isRFont) {
            height = textToRHeight.get(fontSize, -1);
        }
        if (height == -1) {
            height = textToHeight.get(fontSize, -1);
        }
        return height;
    }
}
