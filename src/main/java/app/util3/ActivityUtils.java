/*
 * Helpers that find the Activity behind a Context, check whether that Activity can still host UI,
 * and request a screen orientation without letting a failure escape.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public class ActivityUtils {
    public ActivityUtils() {
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until it reaches an Activity. A chain
     * that ends in a non-wrapper Context, or a null context, gives null.
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }

            context = ((ContextWrapper)context).getBaseContext();
        }

        return null;
    }

    /**
     * Only Activity contexts are checked; any other Context, including null, counts as valid.
     */
    public static boolean isActivityValid(Context context) {
        boolean valid = true;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                LogUtils2.info("isActivityValid", "Activity is finishing");
                valid = false;
            } else {
                View contentView = activity.findViewById(android.R.id.content);
                // A content view without a window token is not attached to a window, so the
                // Activity is treated as unable to host UI.
                if (contentView == null || contentView.getWindowToken() == null) {
                    valid = false;
                }

                if (!valid) {
                    LogUtils2.info("isActivityValid", "Activity window token is null");
                }
            }
        }

        return valid;
    }

    public static boolean setOrientationSafely(Activity activity, boolean portrait) {
        int orientation;
        if (portrait) {
            // 1 and 0 are the platform's portrait and landscape orientation constants.
            orientation = 1;
        } else {
            orientation = 0;
        }

        // Any Throwable from the request is swallowed and reported as false.
        try {
            activity.setRequestedOrientation(orientation);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
