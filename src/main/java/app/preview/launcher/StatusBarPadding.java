package app.preview.launcher;

import android.app.Activity;
import android.view.View;

import app.statusbar2.StatusBarUtils;
import app.util3.ScreenUtil;

/**
 * 状态栏 padding
 *
 */
public class StatusBarPadding {

    public static void applyStatusBarPadding(Activity activity) {
        if (activity == null) {
            return;
        }
        // Padding is applied only when StatusBarUtils reports no support. Otherwise nothing
        // changes.
        if (StatusBarUtils.isSupported()) {
            return;
        }
        final View decorView = activity.getWindow().getDecorView();
        // The padding lands 300 ms later, after the requestLayout below has already run.
        decorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                decorView.setPadding(0, ScreenUtil.getStatusBarHeight(), 0, 0);
            }
        }, 300);

        activity.getWindow().getDecorView().requestLayout();
    }

    public static void clearStatusBarPadding(Activity activity) {
        if (activity == null) {
            return;
        }
        if (StatusBarUtils.isSupported()) {
            return;
        }
        // This clear is immediate. Called within 300 ms of apply, it runs before the delayed
        // padding is set.
        activity.getWindow().getDecorView().setPadding(0, 0, 0, 0);

        activity.getWindow().getDecorView().requestLayout();
    }

}
