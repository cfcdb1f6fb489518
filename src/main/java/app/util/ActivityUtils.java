/*
 * Static helpers for Android activities: finding the Activity behind a wrapped Context, checking
 * whether an activity can still show UI, and requesting portrait or landscape orientation.
 * setFullScreen only forwards to setScreenOrientation, which catches any Throwable and reports it
 * as false.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.netease.talnolor.common.util.LogUtil;

public class ActivityUtils {

    /**
     * 沿 ContextWrapper 链查找 Activity
     * @param context context
     * @return 找到的 Activity，找不到返回 null
     */
    public static Activity getActivity(Context context) {
        // Each pass unwraps one ContextWrapper layer. If the chain reaches a context that is not a
        // wrapper without meeting an Activity, the loop ends and the method returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    public static boolean isActivityValid(Context context) {
        // A context that is not an Activity is always treated as valid. An activity must not be
        // finishing, and its content view must exist and be attached to a window.
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                LogUtil.logDebugNoThrowable("isActivityValid", "Activity is finishing");
                return false;
            }
            // The content view's window token is null while the view is not attached to a window,
            // so a live but detached activity is also rejected.
            View decorView = activity.findViewById(android.R.id.content);
            boolean isValid = decorView != null && decorView.getWindowToken() != null;
            if (!isValid) {
                LogUtil.logDebugNoThrowable("isActivityValid", "Activity window token is null");
            }
            return isValid;
        }
        return true;
    }

    public static boolean setScreenOrientation(Activity activity, boolean isPortrait) {
        try {
            int orientation = isPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            activity.setRequestedOrientation(orientation);
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * The video and image pages' name for the orientation lock: portrait when leaving full screen
     * (true), landscape when entering it (false).
     */
    public static boolean setFullScreen(Activity activity, boolean isPortrait) {
        return setScreenOrientation(activity, isPortrait);
    }
}
