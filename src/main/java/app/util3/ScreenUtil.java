/*
 * Caches display measurements in static fields and serves them to layout code. init reads width,
 * height, density, DPI and the shorter side from the application's display metrics. The getters
 * rerun init while their field is still zero, so callers may use them before any explicit setup.
 * With swapping allowed, a landscape reading is stored with width and height exchanged, so
 * screenWidth holds the shorter side. Other helpers convert between dp and px, measure the real
 * and visible display heights, and read the status and navigation bar heights.
 */
package app.util3;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.netease.yanxuan.application.AppContext;
import app.util2.SystemUtils2;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ScreenUtil {
    public static int screenHeight;
    public static int screenWidth;
    public static float density;
    public static int dialogWidth;
    public static int densityDpi;
    public static int minScreenSize;
    // 状态栏高度，从id为com.android.internal.R.dimen.status_bar_height的资源中读取
    public static int statusBarHeight = 0;

    public static void init(Context context) {
        loadScreenMetrics(context, true);
    }

    public static void loadScreenMetrics(Context context, boolean allowSwipe) {
        if (null == context) {
            return;
        }

        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        boolean swipeScreenSize = false;
        // Example: a 2340 x 1080 landscape reading is stored as width 1080 and height 2340.
        if (allowSwipe && screenWidth > screenHeight) {
            swipeScreenSize = true;
        }
        // Computed before any swap, so it is the shorter side either way.
        minScreenSize = screenWidth > screenHeight ? screenHeight : screenWidth;
        density = dm.density;
        float scaledDensity = dm.scaledDensity;
        densityDpi = dm.densityDpi;

        readStatusBarHeight(context);
        getNavigationBarHeight(context);

        if (swipeScreenSize) {
            swapScreenSize();
        }

        Log.d("TalnoLor.ScreenUtil", "screenWidth=" + screenWidth + " screenHeight=" + screenHeight + " sDensity=" + density);
    }

    /**
     * 将dp值转换成px值
     */
    public static int dpToPx(float dpValue) {
        // Rounds half up for positive values: at density 2.75, 10 dp gives 27.5 + 0.5, truncated
        // to 28 px.
        return (int) (dpValue * getDensity() + 0.5f);
    }

    public static void swapScreenSize() {
        int tempVar = screenHeight;
        screenHeight = screenWidth;
        screenWidth = tempVar;
    }

    public static int getDialogWidth() {
        // 采用屏幕短边的85%作为弹窗的宽度
        dialogWidth = (int) (getMinScreenSize() * 0.85);
        return dialogWidth;
    }

    /**
     * 获取屏幕密度
     */
    public static float getDensity() {
        // Zero means not yet loaded; init then reads the application's metrics.
        if (density == 0) {
            init(AppContext.getApplication());
        }
        return density;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        if (screenHeight == 0) {
            init(AppContext.getApplication());
        }
        return screenHeight;
    }

    public static int getScreenWidth() {
        if (screenWidth == 0) {
            init(AppContext.getApplication());
        }
        return screenWidth;
    }

    /**
     * 获取屏幕的真实高度
     */
    public static int getRealScreenHeight() {
        WindowManager windowManager = (WindowManager) AppContext.getApplication().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();

        // From API 17 the public getRealMetrics call fills in the full display size including
        // system bars; older versions try the same method through reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(realDisplayMetrics);
        } else {
            Method mGetRawH;
            try {
                mGetRawH = display.getClass().getDeclaredMethod("getRealMetrics");
                mGetRawH.setAccessible(true);
                mGetRawH.invoke(display, realDisplayMetrics);
            } catch (NoSuchMethodException e) {
                // When the method cannot be found, the visible height is returned instead; on an
                // invoke or access failure the error is reported and the metrics object stays
                // unfilled.
                return getMetricsScreenHeight();
            } catch (InvocationTargetException e) {
                LogUtils2.reportException(new Exception("android " + SystemUtils2.getSdkVersion(), e));
            } catch (IllegalAccessException e) {
                LogUtils2.reportException(new Exception("android " + SystemUtils2.getSdkVersion(), e));
            }
        }
        return realDisplayMetrics.heightPixels;
    }

    /**
     * 获取屏幕可显示区域的高度
     */
    public static int getMetricsScreenHeight() {
        WindowManager windowManager = (WindowManager) AppContext.getApplication().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metricsDisplayMetrics = new DisplayMetrics();
        display.getMetrics(metricsDisplayMetrics);
        return metricsDisplayMetrics.heightPixels;
    }

    public static int getNavigationBarHeight(Context context) {
        int navigationBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The bar height is the full display height minus the area the app may use; for
            // example, 2340 real minus 2214 visible gives 126. Negative results are clamped to 0.
            navigationBarHeight = ScreenUtil.getRealScreenHeight() - ScreenUtil.getMetricsScreenHeight();
        } else if (SystemUtils2.hasNavigationBar(context)) {
            Resources resources = context.getResources();
            // Before API 17 it uses the system navigation_bar_height dimension, read only when a
            // bar is reported present.
            int resIdBottom = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resIdBottom > 0) {
                navigationBarHeight = resources.getDimensionPixelSize(resIdBottom);
            }
        }
        return navigationBarHeight > 0 ? navigationBarHeight : 0;
    }

    public static int getMinScreenSize() {
        if (minScreenSize == 0) {
            init(AppContext.getApplication());
        }
        return minScreenSize;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        return readStatusBarHeight(AppContext.getApplication());
    }

    /**
     * 将px值转换为dp值，保证尺寸大小不变
     *
     * @param pxValue 像素值
     */
    public static int pxToDp(float pxValue) {
        // Example: 31 px at density 3 gives 10.33 + 0.5, truncated to 10 dp.
        return (int) (pxValue / getDensity() + 0.5f);
    }

    public static int readStatusBarHeight(Context context) {
        // Cached after the first positive read, so later calls return the stored value without
        // reflection.
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }

        try {
            // Reads the resource id from the platform's internal dimen class through reflection,
            // then resolves it to pixels; any failure is reported and leaves the height at its
            // current value, 0 if never read.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            LogUtils2.reportException(e);
        }
        return statusBarHeight;
    }

    /**
     * 获取 View 在窗口中的 y 坐标
     *
     * @param hostView 用来获取对应 y 轴方向的偏移量
     */
    public static int getViewWindowY(@NonNull View hostView) {
        int[] locations = new int[2];
        hostView.getLocationInWindow(locations);
        return locations[1];
    }

    /**
     * @return 是否是 densityDpi 不超过 240 的屏幕
     */
    public static boolean isSmallScreen() {
        // A non-positive DPI means not yet loaded, so init runs first.
        if (densityDpi <= 0) {
            init(AppContext.getApplication());
        }
        return densityDpi <= 240;
    }
}
