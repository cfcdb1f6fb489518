package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.util.Arrays;

/**
 * Checks behind a permission request's result: the app's target SDK, the manifest and the grants.
 */
public class PermissionUtils {

    /** The SDK the app targets, which decides whether permissions are asked at run time. */
    public static int getSdkInt(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    /** True when the manifest requests every one of the permissions. */
    public static boolean isDeclaredInManifest(Context context, String[] permissions) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions == null) {
                return permissions.length == 0;
            }
            return Arrays.asList(info.requestedPermissions).containsAll(Arrays.asList(permissions));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when the system would still show the request for one of the permissions. */
    public static boolean canShowRationale(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
