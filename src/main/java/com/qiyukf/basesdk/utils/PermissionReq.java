package com.qiyukf.basesdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for runtime permissions on behalf of a fragment:
 * PermissionReq.with(fragment).permissions(...).result(result).request().
 *
 * When every permission is already granted, onGranted runs at once. Otherwise the fragment asks
 * the user, and the answer must reach onRequestPermissionsResult (TFragment forwards it); onGranted
 * runs only when every permission was granted, else onDenied. A missing fragment or context counts
 * as denied.
 */
public final class PermissionReq {

    public interface Result {
        void onGranted();

        void onDenied();
    }

    private static final Map<Integer, Result> PENDING = new HashMap<>();
    /** Request codes stay in the lower 8 bits that fragments allow, starting above the actions' codes. */
    private static int sNextRequestCode = 200;

    private final Fragment fragment;
    private String[] permissions = new String[0];
    private Result result;

    private PermissionReq(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PermissionReq with(Fragment fragment) {
        return new PermissionReq(fragment);
    }

    public PermissionReq permissions(String... permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    public PermissionReq result(Result result) {
        this.result = result;
        return this;
    }

    public void request() {
        Context context = fragment == null ? null : fragment.getContext();
        if (context == null) {
            if (result != null) {
                result.onDenied();
            }
            return;
        }
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            if (result != null) {
                result.onGranted();
            }
            return;
        }
        int requestCode = nextRequestCode();
        if (result != null) {
            PENDING.put(requestCode, result);
        }
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * Hands the user's answer to the waiting Result, if any; codes this class did not hand out are
     * ignored.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Result result = PENDING.remove(requestCode);
        if (result == null) {
            return;
        }
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            result.onGranted();
        } else {
            result.onDenied();
        }
    }

    private static synchronized int nextRequestCode() {
        int code = sNextRequestCode;
        sNextRequestCode = sNextRequestCode >= 255 ? 200 : sNextRequestCode + 1;
        return code;
    }
}
