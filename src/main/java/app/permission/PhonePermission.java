/*
 * Requests the phone-state permission for the app and handles refusals. A grant is forwarded to
 * the caller's callback, while both denial and never-ask open the settings dialog with the same
 * phone-permission message. The caller learns of a refusal only through onNeverAsk, and only when
 * the user closes that dialog.
 */
package app.permission;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;
import permission.EmptyPermissionCallback;
import permission.PermissionUtil;

import java.util.Map;

public class PhonePermission extends PermissionDialogHelper {

    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE
    };

    public PhonePermission() {
    }

    /**
     * The instance is built on the first getInstance call, when this nested class is initialized.
     */
    public static class Holder {
        public static final PhonePermission INSTANCE = new PhonePermission();

        public static PhonePermission get() {
            return INSTANCE;
        }
    }

    public static PhonePermission getInstance() {
        return Holder.get();
    }


    /**
     * 没有权限时申请，申请通过后，执行回调，调用完成后清理接口
     */
    public void requestPermission(final FragmentActivity activity, final EmptyPermissionCallback callback) {

        // Request code 0 is echoed back through every callback below and into the dialog's
        // onNeverAsk report.
        PermissionUtil.requestPermissions(activity, PERMISSIONS, 0, new EmptyPermissionCallback() {
            @Override
            public void onGranted(int requestCode, String[] permission) {
                // Only the grant path calls the caller's callback directly.
                callback.onGranted(requestCode, permission);
            }

            @Override
            public void onNeverAsk(int requestCode, Map<String, Integer> permissionResults) {
                // A never-ask-again result shows the settings dialog instead of reaching the
                // caller.
                showDeniedDialog(activity, callback, requestCode, permissionResults, ResourceUtil.getString3(R.string.pia_open_phone_permission_alert));
            }

            @Override
            public void onDenied(int requestCode, Map<String, Integer> permissionResults) {
                // A plain denial shows the same dialog and message as the never-ask case.
                showRationaleDialog(activity, callback, requestCode, permissionResults, ResourceUtil.getString3(R.string.pia_open_phone_permission_alert));
            }
        });
    }


}
