/*
 * Adapter that forwards a storage permission result to the caller's callback. Grants pass straight
 * through. Plain denial and never-ask-again both go to the owning StoragePermission's dialog
 * handlers with the storage tip. StoragePermission creates it after the user accepts its guide
 * dialog.
 */
package app.permission;

import androidx.fragment.app.FragmentActivity;

import com.netease.yxabstract.R;

import app.util.ResourceUtil;
import permission.EmptyPermissionCallback;

import java.util.Map;

public class StorageCallback extends EmptyPermissionCallback {
    /**
     * Supplies handleDenied and handleNeverAsk, so an override of those in a subclass changes this
     * flow.
     */
    final StoragePermission storagePermission;
    final EmptyPermissionCallback callback;
    final FragmentActivity activity;

    public StorageCallback(StoragePermission storagePermission, EmptyPermissionCallback callback, FragmentActivity activity) {
        this.storagePermission = storagePermission;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onGranted(int requestCode, String[] grantedPermissions) {
        callback.onGranted(requestCode, grantedPermissions);
    }

    @Override
    public void onDenied(int requestCode, Map<String, Integer> deniedPermissions) {
        // The caller's onDenied runs later, only if the user closes the settings dialog.
        this.storagePermission.handleDenied(activity, callback, requestCode, deniedPermissions, ResourceUtil.getString(R.string.pia_open_storage_permission_alert));
    }

    @Override
    public void onNeverAsk(int requestCode, Map<String, Integer> alwaysDeniedPermission) {
        this.storagePermission.handleNeverAsk(activity, callback, requestCode, alwaysDeniedPermission, ResourceUtil.getString(R.string.pia_open_storage_permission_alert));

    }
}
