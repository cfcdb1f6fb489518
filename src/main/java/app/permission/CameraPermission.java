/*
 * Requests the camera permission. When it is not yet held, a guide dialog comes first; when it is
 * held, the code goes straight to the system request. Confirming the guide runs
 * requestPermissionDirect. Declining it reports onDenied with code 0 and a null map, so callers
 * must accept a null map. Inside the direct request, grant and denial pass through, and
 * never-ask-again opens the settings dialog with the camera tip. One shared instance comes from
 * Holder.
 */
package app.permission;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.application.AppContext;
import com.netease.yxabstract.R;

import app.util.ResourceUtil;
import permission.EmptyPermissionCallback;
import permission.PermissionRequester;

import java.util.Map;

public class CameraPermission extends PermissionDialogs {
    public static final String[] PERMISSIONS = {"android.permission.CAMERA"};

    public static class Holder {
        public static final CameraPermission INSTANCE = new CameraPermission();

        public static CameraPermission get() {
            return INSTANCE;
        }
    }

    public boolean hasPermission() {
        // Names the camera permission directly instead of using PERMISSIONS, so the two must be
        // kept naming the same permission.
        return PermissionRequester.hasPermissions(AppContext.getContext(), "android.permission.CAMERA");
    }

    public void requestPermission(final FragmentActivity activity, final EmptyPermissionCallback callback) {
        // When the permission is already held, the guide is skipped, but the request still runs so
        // the callback arrives through PermissionRequester.
        if (hasPermission()) {
            requestPermissionDirect(activity, callback);
            return;
        }
        PermissionDialogs.showGrantDialog(activity,
                (dialog, which, index) -> onGuideConfirmed(activity, callback, dialog, which, index),
                (dialog, which, index) -> onGuideDenied(callback, dialog, which, index),
                ResourceUtil.getString(R.string.camera_permmission_guide_tips));
    }

    private boolean onGuideConfirmed(final FragmentActivity activity, final EmptyPermissionCallback callback,
                                     AlertDialog dialog, int which, int index) {
        requestPermissionDirect(activity, callback);
        return true;
    }

    private static boolean onGuideDenied(final EmptyPermissionCallback callback,
                                         AlertDialog dialog, int which, int index) {
        // Code 0 and a null map are passed because no system request was made; callers that read
        // the map must handle null.
        callback.onDenied(0, null);
        return true;
    }

    /**
     * Public entry that bypasses the guide dialog, for callers that have already explained the
     * request.
     */
    public final void requestPermissionDirect(final FragmentActivity activity, final EmptyPermissionCallback callback) {
        PermissionRequester.requestPermissions(activity, PERMISSIONS, 0, new EmptyPermissionCallback() {
            @Override
            public void onGranted(int i, String[] permissions) {
                callback.onGranted(i, permissions);
            }

            @Override
            public void onDenied(int i, Map<String, Integer> map) {
                callback.onDenied(i, map);
            }

            @Override
            public void onNeverAsk(int i, Map<String, Integer> map) {
                // Only the never-ask case gets a dialog; plain denial goes straight to the caller.
                String tips = ResourceUtil.getString(R.string.pia_open_camera_permission_alert);
                handleNeverAsk(activity, callback, i, map, tips);
            }
        });
    }

    public static CameraPermission getInstance() {
        return Holder.get();
    }

}
