/*
 * Low-level status bar styling across Android versions and the Flyme and MIUI ROMs.
 * setTransparentWindow lays content under a transparent bar, and setStatusBarLightMode picks dark
 * or light icons for it. setStatusBarColor colours an opaque bar, checks whether the colour stuck
 * and otherwise falls back. applyStatusBarColor and getStatusBarColor share a TintDrawable
 * installed on the system's status bar background view. Setting icons and colour does nothing
 * while GlobalInfo.isStatusBarSwitch() is off.
 */
package app.statusbar2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.qiyukf.unicorn.R;

import app.statusbar.StatusBarCompat;
import app.statusbar.TintDrawable;
import app.util2.SystemUtils2;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import e.i.r.h.d.rom.MiuiSupport;

public class StatusBarUtils {

    /**
     * A null window gives white. On Lollipop and later, a colour set through applyStatusBarColor
     * is read back from its TintDrawable; otherwise StatusBarCompat answers.
     */
    public static int getStatusBarColor(Window window) {
        if (window == null) {
            return Color.WHITE;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View statusBarBackground = window.getDecorView().findViewById(android.R.id.statusBarBackground);
            if (statusBarBackground != null && statusBarBackground.getBackground() instanceof TintDrawable) {
                ColorDrawable bg = (ColorDrawable) statusBarBackground.getBackground();
                return bg.getColor();
            }
        }

        return StatusBarCompat.getStatusBarColor(window);
    }

    public static boolean isSupported() {
        // KitKat, API 19, is the lowest level accepted for styling.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * isDarkMode true asks for dark icons, that is the light status bar flag, on a transparent
     * bar.
     */
    public static void setStatusBarLightMode(Window window, boolean isDarkMode) {
        if (window == null) {
            return;
        }

        if (!GlobalInfo.isStatusBarSwitch()) {
            //设置不接入沉浸系统之前，沉浸模式下全部显示白色字体（默认状态）
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isDarkMode) {
                // setSystemUiVisibility replaces all flags, so LAYOUT_FULLSCREEN is repeated to
                // keep content under the bar; the dark case leaves out LAYOUT_STABLE.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            // Flyme and MIUI also get their own dark-icon calls on top of the standard flag.
            if (SystemUtils2.isFlyme()) {
                StatusBarCompat.setMeizuDarkMode(window, isDarkMode);
            } else if (MiuiSupport.isMiui()) {
                StatusBarCompat.setMiuiDarkMode(window, isDarkMode);
            }
        } else {
            if (SystemUtils2.isFlyme()) {
                StatusBarCompat.setMeizuDarkMode(window, isDarkMode);
            } else if (MiuiSupport.isMiui()) {
                StatusBarCompat.setMiuiDarkMode(window, isDarkMode);
            } else if (MiuiSupport.isMiuiBelowNine()) {
                StatusBarCompat.setMiuiDarkMode(window, isDarkMode);
            }
        }
    }

    public static void setStatusBarColor(Window window, @ColorInt int color, boolean isStatusBarTextDark, int alpha) {
        if (window == null) {
            return;
        }

        if (!GlobalInfo.isStatusBarSwitch()) {
            //设置不接入沉浸系统之前，沉浸模式下全部显示白色字体（默认状态）
            return;
        }

        // On Flyme the ROM's dark mode must take effect first; if it fails, the bar is left as it
        // is.
        if (SystemUtils2.isFlyme()) {
            if (!StatusBarCompat.setMeizuDarkMode(window, isStatusBarTextDark)) {
                return;
            }
            // With setup allowed, this succeeds on Lollipop and later whenever the system status
            // bar background view exists, ending the work.
            if (applyStatusBarColor(window, color, alpha, true)) {
                return;
            }
            StatusBarCompat.applyStatusBarColor(window, color, alpha);
            // Compares the colour read back with the blended colour that was asked for.
            if (getStatusBarColor(window) != StatusBarCompat.blendStatusBarColor(color, alpha)) {
                Boolean flymeLightStatusBar = StatusBarCompat.isLightStatusBar(window);
                // The null check must come first, because comparing the Boolean with a boolean
                // unboxes it. On a mismatch the ROM mode is set again to the value read back.
                if (flymeLightStatusBar != null && flymeLightStatusBar != isStatusBarTextDark) {
                    //Flyme模式又损坏了，强制改回来
                    StatusBarCompat.setMeizuDarkMode(window, flymeLightStatusBar);
                }
            }
        } else {
            if (MiuiSupport.isMiui()) {
                // As on Flyme, a failed MIUI dark mode call leaves the bar untouched.
                if (!StatusBarCompat.setMiuiDarkMode(window, isStatusBarTextDark)) {
                    return;
                }
                StatusBarCompat.applyStatusBarColor(window, color, alpha);
                if (!StatusBarCompat.isStatusBarColorMatch(window, color, alpha)) {
                    //Miui模式又损坏了，强制改回来
                    StatusBarCompat.setMiuiDarkMode(window, false);
                    // The fallback pairs light icons with a black bar and keeps the requested
                    // alpha.
                    StatusBarCompat.applyStatusBarColor(window, ResourceUtil.getColor3(R.color.black), alpha);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarCompat.applyStatusBarColor(window, color, alpha);
                if (StatusBarCompat.isStatusBarColorMatch(window, color, alpha)) {
                    // Icons follow the request only once the colour is confirmed;
                    // setSystemUiVisibility replaces the whole flag set, including any layout
                    // flags set earlier.
                    window.getDecorView().setSystemUiVisibility(isStatusBarTextDark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_VISIBLE);
                } else {
                    StatusBarCompat.applyStatusBarColor(window, ResourceUtil.getColor3(R.color.black), alpha);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            } else {
                //系统版本小于6.0，无法改变状态栏字体颜色
                StatusBarCompat.applyStatusBarColor(window, ResourceUtil.getColor3(R.color.black), alpha);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    /**
     * Grows the navigation bar container to the action bar height plus one status bar height and
     * fills the new top strip with an opaque placeholder in the title bar colour. It then pushes
     * the navigation bar view down by the same height, which requires FrameLayout params on that
     * view. The placeholder is returned so callers can restyle it.
     */
    public static View addNavigationBarPlaceHolder(BaseActionBarActivity activity) {
        ViewGroup navigationBarContainer = (ViewGroup) activity.getNavigationBarContainer();
        navigationBarContainer.getLayoutParams().height = ResourceUtil.getDimensionPixelSize2(R.dimen.action_bar_height) + ScreenUtil.getStatusBarHeight();
        View placeHolderView = new View(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getStatusBarHeight());
        navigationBarContainer.addView(placeHolderView, lp);
        placeHolderView.setBackgroundColor(ResourceUtil.getColor3(R.color.yx_title_bottom_bar));
        placeHolderView.setAlpha(1.0f);
        FrameLayout.LayoutParams actionbarLayoutParams = (FrameLayout.LayoutParams) activity.getNavigationBarView().getLayoutParams();
        actionbarLayoutParams.topMargin = ScreenUtil.getStatusBarHeight();
        navigationBarContainer.requestLayout();
        return placeHolderView;
    }

    public static void setTransparent(Activity activity) {
        setTransparentWindow(activity.getWindow());
    }

    public static void setTransparentWindow(Window window) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }

        if (window == null) {
            return;
        }

        // From Android 6 the bar is made fully transparent with content laid out beneath it;
        // KitKat and Lollipop get the translucent flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Before Android 6, full transparency is used only when a Flyme or MIUI dark-mode call
        // succeeds, and only from Lollipop. Those calls switch the icons dark as a side effect,
        // even on KitKat. MIUI is tried only if the Flyme branch failed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if ((SystemUtils2.isFlyme() && StatusBarCompat.setMeizuDarkMode(window, true))
                || (MiuiSupport.isMiui() && StatusBarCompat.setMiuiDarkMode(window, true))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Returns true only when the system status bar background view exists on Lollipop or later and
     * carries a TintDrawable, installing one first if setupStatusBarIfNotExists allows.
     * StatusBarCompat blends the colour with alpha, and the result is written both as the view
     * background and as the drawable's tint.
     */
    public static boolean applyStatusBarColor(Window window, @ColorInt int color, int alpha, boolean setupStatusBarIfNotExists) {
        if (window == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View statusBarBackground = window.getDecorView().findViewById(android.R.id.statusBarBackground);
            if (statusBarBackground != null) {
                if (!(statusBarBackground.getBackground() instanceof TintDrawable) && setupStatusBarIfNotExists) {
                    statusBarBackground.setBackground(new TintDrawable());
                }
                if (statusBarBackground.getBackground() instanceof TintDrawable) {
                    TintDrawable bg = (TintDrawable) statusBarBackground.getBackground();
                    int finalStatusBarColor = StatusBarCompat.blendStatusBarColor(color, alpha);
                    statusBarBackground.setBackgroundColor(finalStatusBarColor);
                    bg.setTintColor(finalStatusBarColor);
                    return true;
                }
            }
        }

        return false;
    }

}
