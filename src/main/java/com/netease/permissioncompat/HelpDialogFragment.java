/*
 * Runs a runtime permission request inside a dialog fragment that can't be cancelled and doesn't
 * dim the screen, then reports the outcome through a PermissionCallback. A caller creates it with
 * newInstance and calls showHelpDialog. That method shows the fragment and then stores the
 * callback, the permissions and the request code. Showing commits the fragment transaction
 * asynchronously, so onCreate runs after those fields are set and can pass them to
 * requestPermissions. The system result arrives in onRequestPermissionsResult, which picks one
 * callback and then dismisses the fragment.
 */
package com.netease.permissioncompat;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import permission.PermissionCallback;
import permission.PermissionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于申请权限的透明dialog，结果通过回调返回
 */
public class HelpDialogFragment extends DialogFragment {
    public PermissionCallback callback;
    public String[] permissions;
    public int requestCode;

    public static HelpDialogFragment newInstance() {
        return new HelpDialogFragment();
    }

    /**
     * Any exception from show is swallowed, and the three fields below are still assigned
     * afterwards.
     */
    public void showHelpDialog(FragmentActivity activity, String permissions[], int requestCode, PermissionCallback callback) {
        try {
            show(activity.getSupportFragmentManager(), "");
        } catch (Exception e) {
        }
        this.callback = callback;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so the back key or an outside tap can't close the dialog before the
        // result arrives.
        setCancelable(false);
        // Reads the permissions and request code that showHelpDialog stored.
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (callback != null) {
            // Below API 23, when isDeclaredInManifest returns false, success is reported at once
            // and grantResults is never read.
            if (PermissionUtils.getSdkInt(getActivity()) < 23
                    && !PermissionUtils.isDeclaredInManifest(getActivity(), permissions)) {
                callback.onGranted(requestCode, permissions);
                return;
            }
            if (PermissionUtils.allGranted(grantResults)) {
                callback.onGranted(requestCode, permissions);
            } else {
                // Pairs each permission with its result by index, so grantResults must be at least
                // as long as permissions. A duplicate permission keeps only its last result.
                Map<String, Integer> permissionMap = new HashMap<>();
                for (int i = 0; i < permissions.length; i++) {
                    permissionMap.put(permissions[i], grantResults[i]);
                }
                // When canShowRationale returns false the denial goes to onNeverAsk, otherwise to
                // onDenied.
                boolean canShowReq = PermissionUtils.canShowRationale(getActivity(), permissions);
                if (!canShowReq) {
                    callback.onNeverAsk(requestCode, permissionMap);
                } else {
                    callback.onDenied(requestCode, permissionMap);
                }
            }
        }
        // Runs whether or not a callback was set. The state-loss variant doesn't throw if the host
        // has already saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog().getWindow() != null) {
            // A dim amount of zero keeps the screen behind the dialog from being darkened.
            getDialog().getWindow().setDimAmount(0);
        }
    }
}
