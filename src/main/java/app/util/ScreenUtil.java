/*
 * Screen and view geometry helpers for Android. They detect fullscreen from the theme, system UI
 * flags or window flags, convert dp to pixels, and measure screen and status bar sizes. They also
 * compute a view's on-screen rectangle and build a readable name for a view's resource id.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.AnyRes;

public class ScreenUtil {
    public static boolean isFullscreenUi(Context context) {
        View decorView;
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            // Bit 4 is View.SYSTEM_UI_FLAG_FULLSCREEN on the decor view; a context that is not an
            // Activity always gives false.
            if (window != null && (decorView = window.getDecorView()) != null && (decorView.getSystemUiVisibility() & 4) == 4) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static boolean isWindowFullscreen(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN.
        return (((Activity) context).getWindow().getAttributes().flags & 1024) == 1024;
    }

    public static boolean isThemeFullscreen(Context context) {
        Resources.Theme theme = context.getTheme();
        if (theme != null) {
            TypedValue typedValue = new TypedValue();
            if (theme.resolveAttribute(android.R.attr.windowFullscreen, typedValue, false)) {
                typedValue.coerceToString();
                // Type 18 is TypedValue.TYPE_INT_BOOLEAN, so only a boolean windowFullscreen
                // attribute set to true counts.
                return typedValue.type == 18 && typedValue.data != 0;
            }
        }
        return false;
    }

    public static boolean isFullscreen(Context context) {
        // Any one of the three checks is enough. The theme check runs first and works for any
        // context.
        return isThemeFullscreen(context) || isFullscreenUi(context) || isWindowFullscreen(context);
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) ((dp * scale) + 0.5f);
    }

    public static int getContentHeight(Context context) {
        // Subtracts the status bar from the full physical height. If the reflective lookup fails,
        // the real height is 0 and the result is negative.
        return getRealScreenHeight(context) - getStatusBarHeight(context);
    }

    public static String getViewIdName(View view) {
        int id = view.getId();
        StringBuilder str = new StringBuilder();
        if (id != -1) {
            try {
                Resources resources = view.getResources();
                if (id > 0 && isValidResourceId(id) && resources != null) {
                    // The top byte of a resource id is its package: 0x01 maps to "android", 0x7f
                    // to "app", and anything else is looked up. An id resource named foo in the
                    // framework package yields " android:id/foo" with a leading space. NO_ID (-1),
                    // non-positive ids and lookup misses give an empty string, because nothing is
                    // appended until all three lookups succeed.
                    int packageId = id & (-16777216);
                    String pkgname = packageId != 16777216 ? packageId != 2130706432 ? resources.getResourcePackageName(id) : "app" : "android";
                    String typename = resources.getResourceTypeName(id);
                    String entryname = resources.getResourceEntryName(id);
                    str.append(" ");
                    str.append(pkgname);
                    str.append(":");
                    str.append(typename);
                    str.append("/");
                    str.append(entryname);
                }
            } catch (Resources.NotFoundException e) {
            }
        }
        return str.toString();
    }

    public static int getRealScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService("window");
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        int screenHeight = 0;
        try {
            // Display.getRealMetrics is called through reflection; any failure returns 0.
            Class.forName("android.view.Display").getMethod("getRealMetrics", DisplayMetrics.class).invoke(display, outMetrics);
            screenHeight = outMetrics.heightPixels;
            return screenHeight;
        } catch (Exception e) {
            return screenHeight;
        }
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // If the platform has no such dimension, the id is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        return res.getDimensionPixelSize(resourceId);
    }

    public static Rect getViewScreenRect(View view) {
        Rect dummy = new Rect();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        dummy.left = location[0];
        dummy.top = location[1];
        // Outside fullscreen the top is shifted up by the status bar height, so it is measured
        // from below the status bar: a view at screen y 300 with a 75 px status bar gets top 225.
        if (!isFullscreen(view.getContext())) {
            dummy.top -= getStatusBarHeight(view.getContext());
        }
        dummy.right = dummy.left + view.getWidth();
        dummy.bottom = dummy.top + view.getHeight();
        return dummy;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService("window");
        // Returns 0 when the window service is unavailable.
        if (wm == null) {
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        return dm.widthPixels;
    }

    public static boolean isValidResourceId(@AnyRes int id) {
        // A nonzero top byte means a package id is present.
        return id >>> 24 != 0;
    }
}
