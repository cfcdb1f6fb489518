package com.netease.yanxuan.common.talnolor.util.dialog;

import android.app.Activity;
import android.view.View;

/**
 * Immersive full screen for a page whose media is playing: the system bars are hidden over it
 * (they come back on a swipe from the edge) until the screen is restored.
 */
public class DialogUtils {

    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (activity == null) {
            return;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(fullScreen
                ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                : View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public static void restoreScreen(Activity activity) {
        setFullScreen(activity, false);
    }
}
