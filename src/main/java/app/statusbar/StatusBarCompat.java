/*
 * Colors and inspects a Window's status bar, darkening a requested color by an alpha amount before
 * use. On API 21 and above the color goes straight to the window. On API 19 and 20 the window is
 * made translucent, a StatusBarView kept as the last child of the decor view carries the color,
 * and content is pushed below it. getStatusBarColor reads from those same places, so
 * isStatusBarColorMatch and isLightStatusBar depend on applyStatusBarColor having set things up
 * that way. Two reflection helpers toggle dark status bar icons and report whether the change went
 * through.
 */
package app.statusbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;

import com.netease.yanxuan.common.view.statusbarview.StatusBarView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Android状态栏兼容工具类
 */

public class StatusBarCompat {

    /**
     * Scales each RGB channel by getAlphaFraction, rounds to nearest and forces full opacity,
     * ignoring the input's own alpha byte. E.g. 0xFF8040 with alpha 128 gives a fraction of 0.498
     * and channels 127, 64 and 32, so 0xFF7F4020. Alpha 0 keeps the color and alpha 255 yields
     * black.
     */
    public static int blendStatusBarColor(@ColorInt int color, int alpha) {
        float f = getAlphaFraction(alpha);
        int red = (int)(((color >> 16) & 0xff) * f + 0.5);
        int green = (int)(((color >> 8) & 0xff) * f + 0.5);
        int blue = (int)((color & 0xff) * f + 0.5);
        return red << 16 | 0xFF000000 | green << 8 | blue;
    }

    public static float getAlphaFraction(int alpha) {
        // Expects alpha in 0..255: 0 gives 1 and 255 gives 0, while values outside that range give
        // fractions outside 0..1.
        return 1f - alpha / 255f;
    }

    public static boolean isStatusBarColorMatch(Window window, int color, int alpha) {
        int sc = getStatusBarColor(window);
        return sc == blendStatusBarColor(color, alpha);
    }

    public static int getStatusBarColor(Window window) {
        if (window == null) {
            return Color.WHITE;
        }
        // -1 is opaque white as an ARGB int, so the result reads as white below API 19, and on 19
        // and 20 when there is no trailing StatusBarView.
        int statusBarColor = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarColor = window.getStatusBarColor();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            int count = decorView.getChildCount();
            if (count > 0 && decorView.getChildAt(count - 1) instanceof StatusBarView) {
                // A StatusBarView whose background is not a ColorDrawable reports 0, which is
                // fully transparent.
                statusBarColor = 0;
                Drawable background = decorView.getChildAt(count - 1).getBackground();
                if (background instanceof ColorDrawable) {
                    statusBarColor = ((ColorDrawable) background).getColor();
                }
            }
        }
        return statusBarColor;
    }

    public static void applyStatusBarColor(Window window, @ColorInt int color, int alpha) {
        if (window == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect when the window draws system bar backgrounds and
            // the translucent status flag is cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(blendStatusBarColor(color, alpha));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            int count = decorView.getChildCount();
            // Reusing the trailing StatusBarView keeps repeated calls from stacking extra views,
            // but the check only finds it while it is still the last child.
            if (count > 0 && decorView.getChildAt(count - 1) instanceof StatusBarView) {
                decorView.getChildAt(count - 1).setBackgroundColor(blendStatusBarColor(color, alpha));
            } else {
                StatusBarView statusBarView = createStatusBarView(getWindowContext(window), color, alpha);
                decorView.addView(statusBarView);
            }
            // With a translucent status bar, content draws under the bar, so the content children
            // are refitted to sit below it.
            fitContentBelowStatusBar(window);
        }
    }

    public static void fitContentBelowStatusBar(Window window) {
        if (window == null) {
            return;
        }
        ViewGroup contentFrameLayout = (ViewGroup) window.findViewById(android.R.id.content);
        int count = contentFrameLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View contentChild = contentFrameLayout.getChildAt(i);
            if (contentChild instanceof ViewGroup) {
                // fitsSystemWindows gives each ViewGroup child top padding for the status bar, and
                // clipToPadding keeps its drawing inside that padding; views that are not
                // ViewGroups are left as they are.
                contentChild.setFitsSystemWindows(true);
                ((ViewGroup) contentChild).setClipToPadding(true);
            }
        }
    }

    public static StatusBarView createStatusBarView(Context context, @ColorInt int color, int alpha) {
        StatusBarView statusBarView = new StatusBarView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                StatusBarCompat.getStatusBarHeight(context));
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(blendStatusBarColor(color, alpha));
        return statusBarView;
    }

    public static int getStatusBarHeight(Context context) {
        // If the platform dimension is not found, the id is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    public static Context getWindowContext(Window window) {
        return window.getDecorView().getContext();
    }

    public static boolean setMiuiDarkMode(Window window, boolean darkmode) {
        boolean result = false;
        if (window != null) {
            Class<?> clazz = window.getClass();
            // Returns true only after the reflected calls complete; a missing class, field or
            // method is printed and leaves the result false.
            try {
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager" + "$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_TRANSPARENT");
                int transparentFlag = field.getInt(layoutParams);

                field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkmodeFlag = field.getInt(layoutParams);

                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkmode) {
                    extraFlagField.invoke(window, darkmodeFlag, darkmodeFlag);
                    result = true;
                } else {
                    extraFlagField.invoke(window, darkmodeFlag | transparentFlag, darkmodeFlag | transparentFlag);
                    extraFlagField.invoke(window, 0, darkmodeFlag);
                    result = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static boolean setMeizuDarkMode(Window window, boolean darkmode) {
        if (window == null) {
            return false;
        }
        boolean result = false;
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            // The hidden flags field is read, its dark-icon bit is set or cleared, and the field
            // is written back; setAttributes then pushes the edited params to the window.
            int value = meizuFlags.getInt(lp);
            if (darkmode) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
        }
        // Reached only after an exception, such as the hidden fields being absent, and returns
        // false.
        return result;
    }

    /**
     * Null for a null window; otherwise true when the integer average of red, green and blue
     * exceeds 50, e.g. 0x303030 averages 48, giving false.
     */
    public static Boolean isLightStatusBar(Window window) {
        Boolean isLS = null;
        // With a null window this returns white, but the result is discarded; a -1 read-back
        // counts as white, averages 255 and gives true.
        int color = getStatusBarColor(window);
        if (window != null) {
            int red = (color >> 16) & 0xff;
            int green = (color >> 8) & 0xff;
            int blue = color & 0xff;
            int avg = (red + green + blue) / 3;
            isLS = avg > 50;
        }
        return isLS;
    }

}
