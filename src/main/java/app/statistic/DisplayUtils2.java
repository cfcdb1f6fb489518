/*
 * Static screen helpers. They convert px to dp and back using display density, read the screen
 * width, the real screen height and the status bar height, and run three separate full-screen
 * checks: the theme attribute, the decor view's system UI flag and the window layout flag.
 * isFullscreenMode combines the three checks, and getViewScreenRect uses it to decide whether a
 * view's on-screen top is shifted up by the status bar height. It also builds a "pkg:type/entry"
 * name from a view's id and formats a color as hex.
 */
package app.statistic;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.AnyRes;
import androidx.annotation.ColorInt;

import java.lang.reflect.Method;

import app.context.AppContextHolder;

/**
 * 屏幕显示相关工具
 */
public class DisplayUtils2 {


    /**
     * get display width
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a WindowManager the width is reported as 0.
        if (manager == null) return 0;
        // getMetrics gives the display's app-usable size, which can be smaller than the
        // getRealMetrics size read in getRealScreenHeight.
        manager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getContentHeight(Context context) {
        // If the reflective real-height lookup fails it yields 0, so the result becomes minus the
        // status bar height.
        return getRealScreenHeight(context) - getStatusBarHeight(context);
    }

    /**
     * px转dp
     *
     * @param pxValue 像素值
     */
    public static int pxToDp(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest whole number for non-negative input:
        // 101 px at density 3.0 gives 33.67 + 0.5, which truncates to 34.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * According to the resolution of the mobile phone from the dp unit becomes px(pixels)
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding: 10.5 dp at density 2.75 gives 28.875 + 0.5, which truncates to 29.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 通过主题属性判断 layout是否full screen
     */
    public static boolean isThemeFullscreen(Context context) {
        boolean fullscreen = false;
        Resources.Theme theme = context.getTheme();

        if (theme != null) {
            TypedValue typed = new TypedValue();
            // Because resolveRefs is false, a reference is not followed and leaves a reference
            // type, so only a direct boolean value can count.
            boolean handled = theme.resolveAttribute(android.R.attr.windowFullscreen, typed, false);

            if (handled) {
                typed.coerceToString();

                // Full screen only when the attribute resolved to a boolean whose data is nonzero.
                if (typed.type == TypedValue.TYPE_INT_BOOLEAN
                        && typed.data != 0) {
                    fullscreen = true;
                }
            }
        }
        return fullscreen;
    }

    /**
     * 检测 View 是否满屏
     *
     * @param context context
     * @return boolean
     */
    public static boolean isFullscreen(Context context) {
        boolean result = false;
        // Non-Activity contexts, a missing window or a missing decor view all give false.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            if (window != null) {
                View dv = window.getDecorView();
                if (dv != null) {
                    if ((dv.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 当拥有window flag fullscreen的时候
     *
     * @param context context
     * @return boolean
     */
    public static boolean hasFullscreenWindowFlag(Context context) {
        boolean result = false;
        // Only an Activity context can report true here.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
                result = true;
            }
        }
        return result;
    }


    /**
     * 提取view的resource 信息，简易版的实现
     * <p>
     * 如果有 error将会得到空的 返回 string
     *
     * @return resource name
     */

    public static String getViewResourceName(View view) {
        int id = view.getId();
        StringBuilder rName = new StringBuilder();
        // The result is empty when the view has no id, the id is not positive, it has no package
        // byte, or any lookup throws NotFoundException; otherwise it starts with a space, as in "
        // app:id/title".
        if (id != View.NO_ID) {
            Resources resource = view.getResources();
            // Requiring id > 0 excludes ids whose top bit is set, i.e. package bytes 0x80 and
            // above.
            if (id > 0 && hasPackageId(id) && resource != null) {
                // The top byte is the package id: 0x7f and 0x01 map to fixed names without a
                // lookup, and any other value is asked of Resources.
                int pkgId = id & 0xff000000;
                String pkgName = null;
                try {
                    switch (pkgId) {
                        case 0x7f000000:
                            pkgName = "app";
                            break;
                        case 0x01000000:
                            pkgName = "android";
                            break;
                        default:
                            pkgName = resource.getResourcePackageName(id);

                    }
                    String typeName = resource.getResourceTypeName(id);
                    String entryName = resource.getResourceEntryName(id);
                    rName.append(" ").append(pkgName).append(":").append(typeName).append("/").append(entryName);
                } catch (Resources.NotFoundException e) {
                    // 找不到资源时返回空串
                }
            }
        }
        return rName.toString();
    }


    public static boolean hasPackageId(@AnyRes int resourceId) {
        // The unsigned shift keeps only the top byte, so any id below 0x01000000 has no package
        // id.
        return (resourceId >>> 24) != 0;
    }

    /**
     * 获取手机屏幕高度
     */
    public static int getRealScreenHeight(final Context context) {
        final WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        final Display display = windowManager.getDefaultDisplay();

        final DisplayMetrics displayMetrics = new DisplayMetrics();

        // Stays 0 if reflection or invoke throws, because the exception is swallowed.
        int realHeight = 0;
        // 获得getRealMetrics方法
        try {
            @SuppressWarnings("rawtypes")
            final Class displayClass = Class
                    .forName("android.view.Display");
            @SuppressWarnings("unchecked")
            final Method getRealMetrics = displayClass.getMethod(
                    "getRealMetrics", DisplayMetrics.class);

            // getRealMetrics fills the full display size, including system decoration areas.
            getRealMetrics.invoke(display, displayMetrics);
            realHeight = displayMetrics.heightPixels;
        } catch (final Exception ex) {
            // ignore
        }
        return realHeight;
    }

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the name is not found, and getDimensionPixelSize then
        // throws NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");

        return resources.getDimensionPixelSize(resourceId);
    }


    /**
     * 是否全屏模式
     */
    public static boolean isFullscreenMode(Context context) {
        // Any of the three checks suffices; the theme is checked first and later checks are
        // skipped once one is true.
        return isThemeFullscreen(context) || isFullscreen(context) || hasFullscreenWindowFlag(context);
    }

    /**
     * 获取指定view在手机屏幕上的位置大小
     */
    public static Rect getViewScreenRect(View view) {
        Rect rect = new Rect();

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        rect.left = location[0];
        rect.top = location[1];

        // Outside full screen the top is measured below the status bar: a view at screen y 300
        // with a 75 px bar gets top 225, and bottom 225 plus its height.
        if (!isFullscreenMode(view.getContext())) {
            rect.top -= getStatusBarHeight(view.getContext());
        }

        rect.right = rect.left + view.getWidth();
        rect.bottom = rect.top + view.getHeight();
        return rect;
    }

    public static String toHexColor(@ColorInt int color) {
        // Masking drops the alpha byte, so 0x80FF0000 becomes "#FF0000".
        return String.format("#%06X", (0xFFFFFF & color));
    }

    public static int pxToDpDouble(int pxValue) {
        // Uses the context from AppContextHolder; doubling happens after rounding, so the result
        // is always even: 101 px at density 3 gives 34, then 68.
        return pxToDp(AppContextHolder.getContext(), pxValue) * 2;
    }

}
