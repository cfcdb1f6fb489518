/*
 * Requests read and write external storage together, and launches the image picker once access is
 * granted. When the permission is already held, the code goes straight to the system request and
 * forwards only a grant. Otherwise a guide dialog comes first, and accepting it runs the request
 * with a StorageCallback, which sends denials to the settings dialog. Declining the guide reports
 * onDenied with code 0 and a null map. One shared instance comes from Holder.
 */
package app.permission;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.netease.hearttouch.htimagepicker.core.HTImagePicker;
import com.netease.hearttouch.htimagepicker.core.HTPickParamConfig;
import com.netease.yanxuan.application.AppContext;
import com.netease.yxabstract.R;

import app.util.ResourceUtil;
import permission.EmptyPermissionCallback;
import permission.PermissionRequester;
import media.thumbnail.holder.ClassSource;
import ui.imagepick.ImagePickCallback;

public class StoragePermission extends PermissionDialogs {
    public static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static class Holder {
        public static final StoragePermission INSTANCE = new StoragePermission();

        public static StoragePermission get() {
            return INSTANCE;
        }
    }

    public boolean hasPermission() {
        return PermissionRequester.hasPermissions(AppContext.getContext(), PERMISSIONS);
    }

    public void requestPermission(final FragmentActivity activity, final EmptyPermissionCallback callback) {
        if (hasPermission()) {
            // Only onGranted is overridden on this path, so other outcomes never reach the
            // caller's callback from here.
            PermissionRequester.requestPermissions(activity, PERMISSIONS, 0, new EmptyPermissionCallback() {
                @Override
                public void onGranted(int requestCode, String[] grantedPermissions) {
                    callback.onGranted(requestCode, grantedPermissions);
                }
            });
        } else {
            PermissionDialogs.showGrantDialog(activity,
                    (dialog, which, index) -> onGuideConfirmed(activity, callback, dialog, which, index),
                    (dialog, which, index) -> onGuideDenied(callback, dialog, which, index),
                    ResourceUtil.getString(R.string.img_permmission_guide_tips));
        }
    }

    private boolean onGuideConfirmed(final FragmentActivity activity, final EmptyPermissionCallback callback,
                                     AlertDialog dialog, int which, int index) {
        // StorageCallback routes denials through this instance's dialog handlers.
        PermissionRequester.requestPermissions(activity, PERMISSIONS, 0, new StorageCallback(this, callback, activity));
        return true;
    }

    private static boolean onGuideDenied(final EmptyPermissionCallback callback,
                                         AlertDialog dialog, int which, int index) {
        // Code 0 and a null map are passed because no system request was made.
        callback.onDenied(0, null);
        return true;
    }

    public void startPick(final Context context, final HTPickParamConfig.Builder builder, final ClassSource.PickCallback imageSelection, final ImagePickCallback callback) {
        // Only a FragmentActivity can request permissions here; any other context returns without
        // picking and without calling back.
        if (context instanceof FragmentActivity) {
            requestPermission((FragmentActivity) context, new EmptyPermissionCallback() {
                @Override
                public void onGranted(int i, String[] permissions) {
                    // Both builders are built at grant time, so any changes made to them before
                    // the grant are included.
                    HTImagePicker.INSTANCE.launch(context, builder.build(), imageSelection.build(), callback);
                }
            });
        }
    }

    public static StoragePermission getInstance() {
        return Holder.get();
    }
}
