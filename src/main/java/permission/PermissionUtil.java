package permission;

import android.content.Context;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.netease.permissioncompat.HelpDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PermissionUtil {


    public static List getPendingActivities() {
        return pendingActivities;
    }

    /**
     * While an activity is listed here, more requests from it are dropped with no callback at all.
     */
    public static List<FragmentActivity> pendingActivities = new ArrayList<>();

    /**
     * check if permissions have already been granted
     *
     * @param context   Context
     * @param permissions Array of needed permissions
     * @return boolean
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Before Android M, permissions are granted at install time, so there is nothing to check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return PermissionHelper.checkPermissions(context, permissions);
    }

    /**
     * request for permissions to access system resources
     * before request for permissions, we would check if the permissions have already been granted.
     *
     * @param activity       Activity
     * @param permissions    Array of needed permissions
     * @param requestCode    requestCode to mark the request and result
     * @param permissionCallback the listener
     */
    public static void requestPermissions(final FragmentActivity activity, final String[] permissions, final int requestCode, final PermissionCallback permissionCallback) {
        if (activity == null) return;
        // This guard keeps a second dialog from opening while one for the same activity is
        // pending.
        if (!pendingActivities.contains(activity)) {
            pendingActivities.add(activity);
            // On first use the activity is added before checking, and every path below removes it
            // again.
            if (!PermissionUtil.hasPermissions(activity, permissions)) {
                //1:need request permission
                HelpDialogFragment helpFragment = HelpDialogFragment.newInstance();
                helpFragment.showHelpDialog(activity, permissions, requestCode, new PermissionCallback() {
                    @Override
                    public void onGranted(int requestCode, String[] permissionsGranted) {
                        // The activity is removed before the caller's callback runs, so that
                        // callback may start a new request for the same activity.
                        pendingActivities.remove(activity);
                        if (null != permissionCallback)
                            permissionCallback.onGranted(requestCode, permissionsGranted);
                    }

                    @Override
                    public void onDenied(int requestCode, Map<String, Integer> permissionsDenied) {
                        pendingActivities.remove(activity);
                        if (null != permissionCallback)
                            permissionCallback.onDenied(requestCode, permissionsDenied);
                    }

                    @Override
                    public void onNeverAsk(int requestCode, Map<String, Integer> permissionsDenied) {
                        pendingActivities.remove(activity);
                        if (null != permissionCallback)
                            permissionCallback.onNeverAsk(requestCode, permissionsDenied);
                    }

                });
            } else {
                // No dialog is shown here, so the activity is removed at once and the caller hears
                // onGranted with the permissions it passed.
                pendingActivities.remove(activity);
                if (null != permissionCallback)
                    permissionCallback.onGranted(requestCode, permissions);
            }
        }
    }

}
