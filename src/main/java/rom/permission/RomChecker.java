/*
 * Base for ROM-specific checkers. A subclass decides whether its ROM is present, usually from a
 * system property read by readSystemProperty, and may supply an intent for that ROM's permission
 * screen. openPermissionSettings tries that intent first and falls back to the platform's
 * app-details settings for this package. It returns true only if some activity was actually
 * started.
 */
package rom.permission;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.List;

public abstract class RomChecker {

    private static final String TAG = "RomBase";

    public abstract boolean isAvailable();

    public abstract Intent resolveIntent(Context context);

    /**
     * The fallback runs both when resolveIntent returns null and when starting its intent fails.
     */
    public boolean openPermissionSettings(Context context) {
        boolean success = false;
        Intent permissionIntent = resolveIntent(context);
        if (permissionIntent != null) {
            success = startIntent(context, permissionIntent);
        }
        if (!success) {
            Intent defaultIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            defaultIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
            success = startIntent(context, defaultIntent);
        }
        return success;
    }

    /**
     * MATCH_DEFAULT_ONLY keeps only activities in the default category, which startActivity
     * requires for implicit intents. A non-empty list means at least one activity can handle the
     * intent.
     */
    public static boolean canResolve(Context context, Intent intent) {
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return !list.isEmpty();
    }

    public static boolean startIntent(Context context, Intent intent) {
        boolean success = false;
        if (canResolve(context, intent)) {
            // setFlags replaces any flags already on the intent with NEW_TASK, which lets a
            // non-Activity context start the activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // Any exception from startActivity is swallowed and reported only as a false
                // return.
                context.startActivity(intent);
                success = true;
            } catch (Exception ignored) {
            }
        } else {
            Log.i(TAG, "Intent is not available! " + intent);
        }
        return success;
    }

    /**
     * This calls the hidden SystemProperties.get(String) through reflection; since get is static,
     * the receiver passed to invoke is ignored. The result is an empty string when the property is
     * empty or any step fails, and type appears only in log text.
     */
    public String readSystemProperty(String propName, String type) {
        String result = "";
        try {
            @SuppressLint("PrivateApi")
            Class<?> clz = Class.forName("android.os.SystemProperties");
            @SuppressLint("PrivateApi")
            Method get = clz.getDeclaredMethod("get", new Class[] {
                    String.class
            });
            String rawValue = (String) get.invoke(clz,
                    new Object[] {
                        propName
                    });
            Log.i(TAG, type + " version is:" + rawValue);
            if (!TextUtils.isEmpty(rawValue)) {
                result = rawValue;
            }
        } catch (ClassNotFoundException e) {
            Log.e(TAG, type + " getVersion wrong, ClassNotFoundException");
        } catch (LinkageError e) {
            Log.e(TAG, type + " getVersion wrong, LinkageError");
        } catch (NoSuchMethodException e) {
            Log.e(TAG, type + " getVersion wrong, NoSuchMethodException");
        } catch (NullPointerException e) {
            Log.e(TAG, type + " getVersion wrong, NullPointerException");
        } catch (Exception e) {
            Log.e(TAG, type + " getVersion wrong");
        }
        return result;
    }
}
