/*
 * Small Android helpers for the picker: dp and screen sizes from display metrics, the activity
 * that hosts a view, whether an activity can still be used, and whether a cursor has rows.
 */
package app.picker.gallery.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.view.View;

/**
 * Sizes, hosts and cursors for the image picker.
 */
public class ImageUtils {

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel. For example, 10dp at density 2.75 is 27.5, which gives 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The activity that hosts view, or null.
     */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        // Unwraps base contexts until it finds an Activity. A context that is not a ContextWrapper
        // ends the walk, and the method returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * True while activity is neither finishing nor destroyed.
     */
    public static boolean isActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isCursorEmpty(Cursor cursor) {
        // The checks run in order, so a closed cursor is never asked for its count.
        return cursor == null || cursor.isClosed() || cursor.getCount() <= 0;
    }
}
