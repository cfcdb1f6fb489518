/*
 * Sets and inspects the status bar color and icon tone of a Window. applyStatusBarColor darkens
 * the requested color by an alpha through blendColorWithAlpha and sets it, and
 * isStatusBarColorMatching compares the current color against that same blend. isStatusBarLight
 * judges brightness from the current color. The MIUI and Flyme methods switch dark icons by
 * reflection on vendor fields and return false whenever that reflection throws.
 */
package statusbar;

import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    private static final int LIGHT_BIGNESS = 50;


    /**
     * 改变状态栏颜色，体现色彩与灰度强度之间的效果
     *
     * @param window         当前页面的window，用于获取和设置颜色
     * @param color          预期状态栏颜色
     * @param alpha          预期透明度，必须是0-255之内的，color依照透明度对window背景颜色的叠加结果
     */
    public static void applyStatusBarColor(final Window window, @ColorInt int color, int alpha) {
        if (window == null) {
            return;
        }
        // The system-bar-backgrounds flag lets setStatusBarColor take effect, and translucent
        // status must be cleared for the color to be drawn.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(blendColorWithAlpha(color, alpha));
    }

    /**
     * for MIUI
     *
     * @param window 当前页面的window，用于获取和设置颜色
     * @param dark   是否为黑体，true代表黑体，亮色的状态栏
     * @return 是否设置成功
     */
    public static boolean setMiuiStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // On devices without this class, Class.forName throws and the catch leaves result
                // false.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_TRANSPARENT");
                int transparentFlag = field.getInt(layoutParams);
                field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    method.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    method.invoke(window, transparentFlag | darkModeFlag, transparentFlag | darkModeFlag);
                    method.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * for Flyme
     *
     * @param window 当前页面的window，用于获取和设置颜色
     * @param dark   是否为黑体，true代表黑体，亮色的状态栏
     * @return 是否设置成功
     */
    public static boolean setMeizuStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static, hence getInt(null). The bit is then set or cleared,
                // e.g. value 0b0100 with bit 0b0001 becomes 0b0101 for dark and stays 0b0100
                // otherwise.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Changes to lp take effect only once the attributes are set back on the window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                // do nothing
            }
        }
        return result;
    }

    public static Boolean isStatusBarLight(Window window) {
        // A null window gives -1 here, but the null check below returns before that value is used.
        int color = getWindowStatusBarColor(window);
        // A null window has no status bar color to judge.
        if (window == null) {  // 没有设置
            return null;
        }
        int red = (0x00ff0000 & color) >> 16; // 取得r
        int green = (0x0000ff00 & color) >> 8; // 取得g
        int blue = (0x000000ff & color); // 取得b

        // Averages the three channels and compares the result with 50. For example, 0xFF333333
        // averages 51 and counts as light, while 0xFF303030 averages 48 and does not.
        int avg = (red + green + blue)/3;
        return avg > LIGHT_BIGNESS;
    }

    /**
     * 让透明色参与色彩叠加用于状态栏或者ActivityBar
     */
    public static int blendColorWithAlpha(@ColorInt int color, int alpha) {
        // The input's alpha byte is masked off, and each channel is scaled by 1 - alpha/255,
        // rounded, and made opaque. E.g. 0x80C0FF with alpha 51 (ratio 0.8) gives 102, 154, 204,
        // i.e. 0xFF669ACC; alpha 0 keeps the color and 255 gives black. Alpha is not clamped to
        // 0–255.
        float transparencyRatio = getTransparencyRatio(alpha);

        int r = (color & 0xff0000) >> 16;
        int g = (color & 0x00ff00) >> 8;
        int b = color & 0x0000ff;
        r = (int) (r * transparencyRatio + 0.5);
        g = (int) (g * transparencyRatio + 0.5);
        b = (int) (b * transparencyRatio + 0.5);
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }

    public static float getTransparencyRatio(int alpha) {
        return 1.0f - alpha / 255.0f;
    }

    public static int getWindowStatusBarColor(Window window) {
        if (window == null) {
            // -1 is the same int as opaque white 0xFFFFFFFF.
            return -1;
        }

        return window.getStatusBarColor();
    }

    public static boolean isStatusBarColorMatching(Window window, @ColorInt int color, int alpha) {
        int windowColor = getWindowStatusBarColor(window);
        return windowColor == blendColorWithAlpha(color, alpha);
    }
}
