/*
 * Colors the status bar and chooses light or dark icons to match. setStatusBarColor sets the
 * window color, asks UiUtil whether that color is dark, and passes the answer to setDarkStatusBar.
 * setDarkStatusBar branches by vendor: MIUI 7 and later, and all other builds that are neither
 * MIUI nor Flyme, use SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. Older MIUI sets a vendor window flag
 * through reflection, and Flyme hands off to FlymeStatusBarUtil.
 */
package com.netease.epay.verifysdk.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

import com.netease.epay.brick.stface.util.UiUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
    public static void setStatusBarColor(Activity activity, @ColorInt int statusColor) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
        boolean dark = UiUtil.isDarkColor(statusColor);
        setDarkStatusBar(activity, dark);
    }

    public static void setDarkStatusBar(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        if (RomUtil2.isMiui()) {
            if (RomUtil2.isMiuiVersionAtLeast7()) {
                setAndroidDarkMode(dark, activity);
            } else {
                setMiuiDarkMode(dark, activity);
            }
        } else if (RomUtil2.isFlyme()) {
            // The Flyme helper is passed !dark, so a dark bar gets light icons and a light bar
            // gets dark icons.
            FlymeStatusBarUtil.setStatusBarDarkIcon(activity, !dark);
        } else {
            int prop;
            if (dark) {
                // For a dark bar, only the light-status flag is cleared and the other visibility
                // flags are kept, so the icons turn light. For a light bar, the flag is set on its
                // own, which replaces any other visibility flags.
                prop = activity.getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                prop = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(prop);
        }
    }

    /**
     * Uses the same flag logic as the generic branch. The light case also sets the
     * draw-backgrounds flag and clears FLAG_TRANSLUCENT_STATUS before setting the light-status
     * flag on its own.
     */
    public static void setAndroidDarkMode(boolean darkmode, Activity activity) {
        if (darkmode) {
            int prop = activity.getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            activity.getWindow().getDecorView().setSystemUiVisibility(prop);
        } else {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private static void setMiuiDarkMode(boolean darkmode, Activity activity) {
        Class clazz = activity.getWindow().getClass();
        try {
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. Passing the dark-mode flag as both sets it;
            // passing 0 with the same mask clears it. Any reflection failure is printed and
            // otherwise ignored.
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
