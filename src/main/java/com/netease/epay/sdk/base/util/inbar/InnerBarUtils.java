package com.netease.epay.sdk.base.util.inbar;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Colours the status bar of an SDK page.
 */
public class InnerBarUtils {

    public static void initStatusBarColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
