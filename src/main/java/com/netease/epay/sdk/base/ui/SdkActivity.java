package com.netease.epay.sdk.base.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.util.ErrorCode;
import com.netease.epay.sdk.base.util.FrameworkActivityManager;
import com.netease.epay.sdk.ExitUtil;

/**
 * Base of the SDK's pages: each registers with FrameworkActivityManager, so that the SDK can close
 * all of its pages when a business ends. A page whose business data was lost (the process was
 * killed) ends the business instead of showing.
 */
public abstract class SdkActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        add2ActivityStack();
        if (savedInstanceState != null && checkBasicDataLost()) {
            ExitUtil.failCallback(ErrorCode.CUSTOM_CODE.SDK_ERROR.getCode(), ErrorCode.CUSTOM_CODE.SDK_ERROR.getMsg());
            finish();
            return;
        }
        onCreateSdkActivity(savedInstanceState);
    }

    public abstract void onCreateSdkActivity(Bundle savedInstanceState);

    /**
     * Puts this page on the SDK's page stack, so that ending the business closes it.
     */
    public void add2ActivityStack() {
        FrameworkActivityManager.getInstance().push(this);
    }

    /**
     * True when the data this page needs is gone, as after the process was restarted.
     */
    public boolean checkBasicDataLost() {
        return BaseData.appId == null;
    }

    public boolean isTransparentStatusBar() {
        return false;
    }

    /**
     * The title bar's back button.
     */
    public void back(View v) {
        onBackPressed();
    }

    public String getPermissionWarmingInfo() {
        return null;
    }

    /**
     * Asks for permissions; the answer comes to onSDKPermissionGranted (all granted) or
     * onSDKPermissionDenied (with the first one refused).
     */
    public void requestSDKPermission(int requestCode, String... permissions) {
        java.util.List<String> missing = new java.util.ArrayList<>();
        for (String permission : permissions) {
            if (BaseData.permissionCallBack != null) {
                BaseData.permissionCallBack.onRequest(permission);
            }
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onSDKPermissionGranted(requestCode);
        } else {
            requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length == 0) {
            return;
        }
        String refused = null;
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (BaseData.permissionCallBack != null) {
                BaseData.permissionCallBack.onResult(permissions[i], granted);
            }
            if (!granted && refused == null) {
                refused = permissions[i];
            }
        }
        if (refused == null) {
            onSDKPermissionGranted(requestCode);
        } else {
            onSDKPermissionDenied(requestCode, refused);
        }
    }

    public void onSDKPermissionGranted(int requestCode) {
    }

    public void onSDKPermissionDenied(int requestCode, String permission) {
    }

    @Override
    protected void onDestroy() {
        FrameworkActivityManager.getInstance().pop(this);
        super.onDestroy();
    }
}
