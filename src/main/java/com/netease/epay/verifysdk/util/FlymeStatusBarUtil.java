package com.netease.epay.verifysdk.util;

import android.app.Activity;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * Flyme's own switch for dark status bar icons: its window flag MEIZU_FLAG_DARK_STATUS_BAR_ICON in
 * the window's meizuFlags. Other systems have no such fields, and nothing changes there.
 */
public class FlymeStatusBarUtil {

    public static void setStatusBarDarkIcon(Activity activity, boolean darkIcon) {
        try {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int flags = meizuFlags.getInt(params);
            meizuFlags.setInt(params, darkIcon ? flags | bit : flags & ~bit);
            activity.getWindow().setAttributes(params);
        } catch (Exception e) {
            LogUtil2.error("Flyme status bar", e);
        }
    }
}
