/*
 * Decides whether an on-screen navigation bar is visible by combining the system dimension
 * resource for its height, two global settings flags and the gap between real and visible display
 * metrics.
 */
package app.util

import android.content.Context
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import rom.RomFeatures

object NavigationBarUtils {
    /**
     * 底部navigationBar高度（虚拟按键高度）
     *
     * @param context 上下文
     * @return 高度
     */
    fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        // Looks up the framework dimen by name. An id of 0 means the resource is absent, so a
        // height of 0 is returned.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    /**
     * 判断底部navigationBar是否展示（虚拟按键是否展示）
     *
     * @param context 上下文
     * @return true/false
     */
    fun isNavigationBarShown(context: Context): Boolean {
        val canBeShown = getNavigationBarHeight(context) != 0
        // The ROM setting checks come first: a minimized bar or forced gesture navigation reports
        // the bar as hidden even when a height resource exists.
        if (RomFeatures.hasNavigationBarMinSetting() && isNavigationBarMinimized(context)) {
            return false
        }
        if (RomFeatures.hasForceGestureNavSetting() && isFullScreenGestureNavBarForced(context)) {
            return false
        }
        return canBeShown && hasNavigationBarSpace(context)
    }

    /**
     * 判断屏幕实际尺寸与可见尺寸之间是否有放置navigationBar的空间
     */
    private fun hasNavigationBarSpace(context: Context): Boolean {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        display.getRealMetrics(metrics)

        // 屏幕宽高（用户不可见,包含navigationBar）
        val heightRealOriginal = metrics.heightPixels
        val widthRealOriginal = metrics.widthPixels

        val visibleMetrics = DisplayMetrics()
        display.getMetrics(visibleMetrics)
        // 屏幕宽高（用户可见,不包含navigationBar）
        val heightOriginal = visibleMetrics.heightPixels
        val widthOriginal = visibleMetrics.widthPixels
        // Orientation is inferred from the visible metrics, and the bar must fit in the real extra
        // space. For example, with a visible height of 2160, a real height of 2340 and a bar of
        // 126, 126+2160 ≤ 2340, so the check passes.
        if (heightOriginal > widthOriginal) {
            // 判断竖屏时,在高出的空间能否放下navigationBar
            if (getNavigationBarHeight(context) + heightOriginal > heightRealOriginal) {
                return false
            }
        } else {
            // 判断横屏时,在宽出的空间能否放下navigationBar
            if (getNavigationBarHeight(context) + widthOriginal > widthRealOriginal) {
                return false
            }
        }
        // Any remaining positive gap in height, or else in width, counts as space for the bar.
        val spaceH = heightRealOriginal - heightOriginal
        return if (spaceH > 0) {
            true
        } else {
            widthRealOriginal - widthOriginal > 0
        }
    }

    /**
     * navigationBar是否处于最小化状态
     *
     * @param context 上下文
     * @return true/false
     */
    fun isNavigationBarMinimized(context: Context): Boolean {
        val contentResolver = context.contentResolver
        val defaultMin = 0
        // An absent setting defaults to 0, meaning not minimized, and any nonzero value counts as
        // minimized.
        return Settings.Global.getInt(contentResolver, "navigationbar_is_min", defaultMin) != 0
    }

    /**
     * 强制全面屏手势导航是否开启
     *
     * @param context 上下文
     * @return true/false
     */
    fun isFullScreenGestureNavBarForced(context: Context): Boolean {
        val contentResolver = context.contentResolver
        val defaultMin = 0
        // Follows the same pattern as above: a missing key reads as 0, meaning not forced.
        return Settings.Global.getInt(contentResolver, "force_fsg_nav_bar", defaultMin) != 0
    }
}
