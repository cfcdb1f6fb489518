package com.qiyukf.nim.uikit.common.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.qiyukf.basesdk.utils.PermissionReq;

/**
 * Base fragment of the SDK's screens. It hands permission answers to PermissionReq, so a request
 * made with PermissionReq.with(this) gets its result.
 */
public class TFragment extends Fragment {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionReq.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Starts an activity for a result unless the fragment is no longer attached.
     */
    public void startActivityForResultSafely(Intent intent, int requestCode) {
        if (isAdded()) {
            startActivityForResult(intent, requestCode);
        }
    }
}
