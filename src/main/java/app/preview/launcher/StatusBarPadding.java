/*
 * Adds or removes a status-bar-height top padding on an activity's decor view, but only when
 * StatusBarUtils.isSupported() is false. Applying is deferred by 300 ms through a Runnable posted
 * on the decor view and tracked per view in a static map. A later apply replaces the pending task;
 * a clear cancels it before zeroing the padding.
 */
package app.preview.launcher;

import android.app.Activity;
import android.view.View;

import app.statusbar2.StatusBarUtils;
import app.util3.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 状态栏 padding
 *
 */
public class StatusBarPadding {

    /**
     * Pending padding task per decor view. An entry is removed when its task runs or when the
     * padding is cleared.
     */
    private static final Map<View, Runnable> sPendingPadding = new HashMap<>();

    public static void applyStatusBarPadding(Activity activity) {
        if (activity == null) {
            return;
        }
        if (StatusBarUtils.isSupported()) {
            return;
        }
        final View decorView = activity.getWindow().getDecorView();
        Runnable pending = new Runnable() {
            @Override
            public void run() {
                sPendingPadding.remove(decorView);
                decorView.setPadding(0, ScreenUtil.getStatusBarHeight(), 0, 0);
            }
        };
        // Repeated applies within the delay keep only the newest task, so the padding is set once.
        Runnable previous = sPendingPadding.put(decorView, pending);
        if (previous != null) {
            decorView.removeCallbacks(previous);
        }
        decorView.postDelayed(pending, 300);

        // Layout is requested now, even though the padding itself changes only after the delay.
        activity.getWindow().getDecorView().requestLayout();
    }

    public static void clearStatusBarPadding(Activity activity) {
        if (activity == null) {
            return;
        }
        if (StatusBarUtils.isSupported()) {
            return;
        }
        // This clear is immediate. Called within 300 ms of apply, it also cancels the delayed
        // padding that is still pending.
        Runnable pending = sPendingPadding.remove(activity.getWindow().getDecorView());
        if (pending != null) {
            activity.getWindow().getDecorView().removeCallbacks(pending);
        }
        activity.getWindow().getDecorView().setPadding(0, 0, 0, 0);

        activity.getWindow().getDecorView().requestLayout();
    }

}
