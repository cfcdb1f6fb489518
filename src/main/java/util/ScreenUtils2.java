/*
 * Screen measurements come from display metrics, mostly the application's through AppContext, and
 * a few methods take a Context instead. Many methods are aliases that delegate to one base method
 * per value (width, app height, status bar height, dp-to-px), so changing a base method changes
 * all of its aliases. The navigation bar height is worked out by comparing the real display height
 * with the app's height.
 */
package util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.netease.yanxuan.R;

import com.netease.yanxuan.application.AppContext;

/**
 * 屏幕尺寸相关工具：宽高、状态栏、导航栏与 dp/px 换算，按应用的显示参数计算。
 */
public class ScreenUtils2 {

    /**
     * Fetched anew on every call from the application's resources; nothing is cached here.
     */
    private static DisplayMetrics metrics() {
        return AppContext.getApplication().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    /**
     * Reads the given context's resources instead of the application's.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int getWindowWidth() {
        return getScreenWidth();
    }

    public static int e() {
        return getScreenWidth();
    }

    /** Width of the thumbnails asked of the image server: the full screen width. */
    public static int getThumbnailWidth() {
        return getScreenWidth();
    }

    /** Height of the area the app draws in, without the navigation bar. */
    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getWindowHeight() {
        return getScreenHeight();
    }

    public static int getHeight() {
        return getScreenHeight();
    }

    /** Height of the whole display, system bars included. */
    public static int getFullScreenHeight() {
        WindowManager wm = (WindowManager) AppContext.getApplication().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics real = new DisplayMetrics();
        // getRealMetrics reports the whole display, whereas heightPixels from resources covers
        // only the app's area.
        wm.getDefaultDisplay().getRealMetrics(real);
        return real.heightPixels;
    }

    public static int getNavigationBarHeight() {
        // For example, a real height of 2400 and an app height of 2274 give 126; Math.max turns a
        // negative difference into 0.
        return Math.max(getFullScreenHeight() - getScreenHeight(), 0);
    }

    /**
     * Taking the min and max of width and height gives the short and long side whatever the
     * orientation.
     */
    public static int getAppMinScreenSide() {
        return Math.min(getScreenWidth(), getScreenHeight());
    }

    public static int getAppMaxScreenSide() {
        return Math.max(getScreenWidth(), getScreenHeight());
    }

    /** 顶部状态栏高度，取系统资源 status_bar_height；没有时为 0 */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static int getStatusBarHeight() {
        return getStatusBarHeight(AppContext.getApplication());
    }

    public static int getAppStatusBarHeight() {
        return getStatusBarHeight();
    }

    /** Height of the app's title bar (action bar). */
    public static int getTitleBarHeight() {
        return AppContext.getApplication().getResources().getDimensionPixelSize(R.dimen.action_bar_height);
    }

    /** densityDpi 不超过 240（hdpi）的屏幕 */
    public static boolean isSmallScreen() {
        return metrics().densityDpi <= DisplayMetrics.DENSITY_HIGH;
    }

    /** dp 转 px，四舍五入；例如密度 2.75 时 10dp 为 28px */
    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds positive values, but negative ones truncate toward
        // zero, so -10dp at density 2.75 gives -27.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static int a(int dp) {
        return dpToPx(dp);
    }
}
