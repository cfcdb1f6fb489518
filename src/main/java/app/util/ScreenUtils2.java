/*
 * Screen measurements and unit conversions computed from the application context held in a static
 * field, plus a few helpers that take a caller's Context. Pixel sizes come from the default
 * display or the context's resources. The dp conversions round to nearest using the shared
 * density. The App-prefixed and parameterless overloads pass the application into the Context
 * versions.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.context.AppContextHolder;

/**
 * 屏幕相关操作
 */
public class ScreenUtils2 {
    /**
     * This field is read once, when the class is initialised, so AppContextHolder must already
     * hold the application before any method here is first used.
     */
    public static final Application application = AppContextHolder.getApplication();

    /** A pad: the smallest screen width is at least 600dp. */
    public static boolean isPad() {
        return application.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static int getScreenRealHeight() {
        WindowManager wm = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics size = new DisplayMetrics();
        // getRealMetrics includes system decorations such as the navigation bar, while getMetrics
        // excludes them. getNavigationBarHeight returns the difference between the two.
        display.getRealMetrics(size);
        return size.heightPixels;
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics size = new DisplayMetrics();
        display.getMetrics(size);
        return size.heightPixels;
    }

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics size = new DisplayMetrics();
        display.getMetrics(size);
        return size.widthPixels;
    }

    public static int getNavigationBarHeight() {
        // The result is clamped at zero; for example, a real height of 2400 and a usable height of
        // 2280 give 120.
        return Math.max(getScreenRealHeight() - getScreenHeight(), 0);
    }

    public static int getMinScreenSide(Context context) {
        return Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
    }

    public static int getMaxScreenSide(Context context) {
        return Math.max(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
    }

    /**
     * 顶部状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name at runtime and converts it
        // to whole pixels.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int result = context.getResources().getDimensionPixelSize(resId);
        return result;
    }

    public static int getViewWindowY(@NonNull View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    /**
     * 判断是否是低像素密度机器（densityDpi 不高于 hdpi）
     */
    public static boolean isLowDensity() {
        return application.getResources().getDisplayMetrics().densityDpi <= DisplayMetrics.DENSITY_HIGH;
    }

    public static int pxToDp(float value) {
        // Adding 0.5 before the int cast rounds positive values to nearest. At density 2.75, 100px
        // is 36.36 + 0.5, which gives 36dp.
        return (int) (value / getDensity() + 0.5f);
    }

    public static int dpToPx(float value) {
        // Uses the same rounding: at density 2.75, 10dp is 27.5 + 0.5 = 28px.
        return (int) (value * getDensity() + 0.5f);
    }

    public static int dp2px(float value) {
        return dpToPx(value);
    }

    public static float getDensity() {
        return application.getResources().getDisplayMetrics().density;
    }

    /**
     * 窗口宽度，取屏幕最短边的 85%
     *
     * @return 窗口宽度
     */
    public static int getDialogWidth() {
        // Using the shorter side keeps the width the same in portrait and landscape. A 1080 x 2400
        // screen gives (int) 918.0 = 918.
        return (int) (ScreenUtils2.getAppMinScreenSide() * 0.85);
    }

    public static int getAppMaxScreenSide() {
        return getMaxScreenSide(application);
    }

    public static int getAppMinScreenSide() {
        return getMinScreenSide(application);
    }

    public static int getMinScreenSideCompat(Context context) {
        return getMinScreenSide(context);
    }

    public static int getStatusBarHeight() {
        return getStatusBarHeight(application);
    }

    public static int getAppStatusBarHeight() {
        return getStatusBarHeight(application);
    }
}
