/*
 * Holds color constants read from color resources through ResourceUtil.getColor3 when the class is
 * first initialized, so each field is a resolved color int rather than a resource id. As static
 * finals set during class initialization, they keep those values and don't follow later theme or
 * configuration changes. Extending android.graphics.Color also lets callers reach Color's own
 * constants and helpers through this class.
 */
package theme.colors;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.qiyukf.unicorn.R;

import app.util3.ResourceUtil;

/**
 * 颜色值
 */
public class ThemeColors extends Color {
    @ColorInt
    public final static int BLACK_ALPHA50 = ResourceUtil.getColor3(R.color.black_alpha50);

    @ColorInt
    public final static int GRAY_F4 = ResourceUtil.getColor3(R.color.gray_f4);
    @ColorInt
    public final static int GRAY_D9 = ResourceUtil.getColor3(R.color.gray_d9);
    @ColorInt
    public final static int YX_RED = ResourceUtil.getColor3(R.color.yx_red);

    @ColorInt
    public final static int TEXT_COMMON = ResourceUtil.getColor3(R.color.yx_text_common);
    @ColorInt
    public final static int TEXT_DESC = ResourceUtil.getColor3(R.color.yx_text_desc);
    @ColorInt
    public final static int TEXT_DISABLED = ResourceUtil.getColor3(R.color.yx_text_disabled);

    static {
        // resolved once here, the value itself is not kept
        ResourceUtil.getColor3(R.color.gray_99);
    }

    @ColorInt
    public final static int WHITE = ResourceUtil.getColor3(R.color.white);
    /**
     * 浅灰色
     */
    @ColorInt
    public final static int GRAY_99 = ResourceUtil.getColor3(R.color.gray_99);
    @ColorInt
    public final static int WEAK_LINK = ResourceUtil.getColor3(R.color.yx_text_weak_link);
    @ColorInt
    public final static int STRONG_LINK = ResourceUtil.getColor3(R.color.yx_text_strong_link);
}
