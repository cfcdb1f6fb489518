/*
 * Static helpers that set, read and clear the window status bar, with separate paths for the ROMs
 * matched by SystemUtil2.isFlyme and RomUtil2.isMiui. Color writes blend the color with an alpha
 * level via StatusBarUtils, then read the result back. If it didn't take, the bar falls back to
 * black or the icon mode is reverted. A TintableColorDrawable on the decor's statusBarBackground
 * view marks a bar colored by applyStatusBarBackground. The icon and color setters do nothing
 * while GlobalInfo.isStatusBarSwitch() is off.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yxabstract.R;

import app.util.ResourceUtil;

import rom.RomUtil2;

import statusbar.StatusBarUtils;
import statusbar.TintableColorDrawable;

import util.clock.SystemUtil2;

/**
 * 状态栏工具类
 *
 */
public class StatusBarUtil {
    // ----------------- 返回状态栏-----------------

    /**
     * 返回状态栏颜色
     */
    public static int getStatusBarColor(Window window) {
        // A null window yields white as the default.
        if (window == null) {
            return Color.WHITE;
        }
        View statusBarBackground = window.getDecorView().findViewById(android.R.id.statusBarBackground);
        // A tintable drawable is taken to mean applyStatusBarBackground set the color, so the
        // stored color is returned; otherwise the window's own status bar color is read.
        if (statusBarBackground != null && statusBarBackground.getBackground() instanceof TintableColorDrawable) {
            return ((ColorDrawable) statusBarBackground.getBackground()).getColor();
        } else {
            return StatusBarUtils.getWindowStatusBarColor(window);
        }
    }

    // ---------------亮色状态字体-------------------

    /**
     * 设置亮色状态字体
     */
    public static void setLightStatusBar(Window window, boolean enable) {
        if (window == null || !GlobalInfo.isStatusBarSwitch()) {
            return;
        }
        // Both branches replace the whole system UI visibility value, dropping flags set earlier.
        // Both keep the layout fullscreen so content stays behind the bar; enable asks for dark
        // icons through the light-status-bar flag.
        if (enable) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        //兼容魅族与小米
        if (SystemUtil2.isFlyme()) {
            StatusBarUtils.setMeizuStatusBarLightMode(window, enable);
        } else if (RomUtil2.isMiui()) {
            StatusBarUtils.setMiuiStatusBarLightMode(window, enable);
        }
    }

    /**
     * 设置窗口状态栏颜色
     *
     * @param window         activity的window
     * @param statusBarColor 状态栏颜色
     * @param isAlpha        是否使用深色状态栏字体
     * @param alphaValue     透明度值
     */
    public static void setStatusBarColor(Window window, @ColorInt int statusBarColor, boolean isAlpha, int alphaValue) {
        if (window == null || !GlobalInfo.isStatusBarSwitch()) return;

        // On this path a false result from the icon-mode call skips coloring entirely. Otherwise
        // the tintable background is tried first, then the plain color. If the read-back color
        // differs from the blended color, the icon mode is set back to what the bar reports.
        if (SystemUtil2.isFlyme()) {
            // 给flyme 设置较特殊处理方式
            // 首先设置字体颜色
            if (StatusBarUtils.setMeizuStatusBarLightMode(window, isAlpha)) {
                // 背景设置失败，则使用老方案
                if (!applyStatusBarBackground(window, statusBarColor, alphaValue, true)) {
                    // Reached only when the window has no statusBarBackground view, since alter is
                    // true and any other background is replaced by a tintable one.
                    StatusBarUtils.applyStatusBarColor(window, statusBarColor, alphaValue);
                    if (getStatusBarColor(window) != StatusBarUtils.blendColorWithAlpha(statusBarColor, alphaValue)) {
                        Boolean lightStatusBar = StatusBarUtils.isStatusBarLight(window);
                        // 复原状态栏状态使颜色和字体匹配
                        if (lightStatusBar != null && lightStatusBar != isAlpha) {
                            StatusBarUtils.setMeizuStatusBarLightMode(window, lightStatusBar);
                        }
                    }
                }
            }
        } else if (RomUtil2.isMiui()) {
            // Here too coloring depends on the icon-mode call succeeding. On a mismatch the bar
            // becomes black with light mode off, so the icons match the dark bar.
            if (StatusBarUtils.setMiuiStatusBarLightMode(window, isAlpha)) {
                StatusBarUtils.applyStatusBarColor(window, statusBarColor, alphaValue);
                // 设置失败，则使用老方案
                if (!StatusBarUtils.isStatusBarColorMatching(window, statusBarColor, alphaValue)) {
                    StatusBarUtils.setMiuiStatusBarLightMode(window, false);
                    StatusBarUtils.applyStatusBarColor(window, ResourceUtil.getColor2(R.color.black), alphaValue);
                }
            }
        } else {
            // 其他情况，直接设置
            StatusBarUtils.applyStatusBarColor(window, statusBarColor, alphaValue);

            // Icons follow isAlpha only when the color took; otherwise the bar goes black with
            // SYSTEM_UI_FLAG_VISIBLE. Both calls replace the whole visibility value, clearing
            // layout-fullscreen flags set by setTransparentStatusBar or setLightStatusBar.
            if (StatusBarUtils.isStatusBarColorMatching(window, statusBarColor, alphaValue)) {
                window.getDecorView().setSystemUiVisibility(isAlpha ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_VISIBLE);
            } else {
                StatusBarUtils.applyStatusBarColor(window, ResourceUtil.getColor2(R.color.black), alphaValue);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }


    /**
     * Always true, so the isSupported guards in StatusBarTinter never return early.
     */
    public static boolean isSupported() {
        return true;
    }

    // ---------------透明样式-------------------

    /**
     * 直接透明
     */
    public static void setTransparent(Activity activity) {
        // The activity must be non-null; only the window is null-checked.
        setTransparentStatusBar(activity.getWindow());
    }

    /**
     * window设置状态栏透明
     */
    public static void setTransparentStatusBar(Window window) {
        if (window == null) {
            return;
        }
        // The translucent flag is cleared and system bar backgrounds are enabled so the
        // transparent color set below is drawn. Unlike the setters above, this method does not
        // check GlobalInfo.isStatusBarSwitch().
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // 内容延伸到状态栏下方
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 给状态栏背景设置可着色的颜色，成功时返回true
     */
    public static boolean applyStatusBarBackground(Window window, @ColorInt int color, int alpha, boolean alter) {
        if (window == null) {
            return false;
        }

        View statusBarBackground = window.getDecorView().findViewById(android.R.id.statusBarBackground);
        if (statusBarBackground != null) {
            // With alter false, an existing non-tintable background is left alone and the method
            // returns false.
            if (!(statusBarBackground.getBackground() instanceof TintableColorDrawable) && alter) {
                statusBarBackground.setBackground(new TintableColorDrawable());
            }

            if (statusBarBackground.getBackground() instanceof TintableColorDrawable) {
                TintableColorDrawable drawable = (TintableColorDrawable) statusBarBackground.getBackground();
                // The blended color is written twice: through setBackgroundColor, and through
                // setColorRaw into the drawable reference taken just before.
                int tintColor = StatusBarUtils.blendColorWithAlpha(color, alpha);
                statusBarBackground.setBackgroundColor(tintColor);
                drawable.setColorRaw(tintColor);
                return true;
            }
        }
        return false;
    }
}
