/*
 * Checks the named permissions one by one through ContextCompat and stops at the first that is not
 * granted.
 */
package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 权限检查：所给权限是否都已授予。
 */
public class PermissionHelper {

    public static boolean checkPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // An empty list reaches here untouched, so no permissions counts as all granted.
        return true;
    }
}
