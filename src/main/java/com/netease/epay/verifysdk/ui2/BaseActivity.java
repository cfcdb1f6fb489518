/*
 * Base for the SDK's screens. It tracks its own destroyed state, and whenever content is set it
 * wires the title bar's back button and the status bar color. The system back key goes to the
 * overridable back method. It also wraps runtime permission requests: it checks first, then maps
 * the system result onto the onPermissionGranted and onPermissionDenied hooks that subclasses
 * override. Dialog fragments are shown only while the activity and its fragment manager are still
 * alive.
 */
package com.netease.epay.verifysdk.ui2;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.epay.brick.stface.fragment.OnlyMessageFragment;
import com.netease.epay.verifysdk.R;
import com.netease.epay.verifysdk.SdkConfig2;
import com.netease.epay.verifysdk.util.DeviceInfoUtil;
import com.netease.epay.verifysdk.util.PermissionHelper;
import com.netease.epay.verifysdk.util.StatusBarUtil;
import com.netease.epay.verifysdk.ui.view.ActivityTitleBar;

public class BaseActivity extends FragmentActivity {

    /**
     * Set false in onCreate and true in onDestroy; isDestroyed returns this flag instead of the
     * platform value.
     */
    public boolean destroyed = false;

    /**
     * 基础构建页面
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destroyed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Only layouts that include the title bar view get the back handler. The tap goes through
        // back, so a subclass that overrides back sees title-bar taps and the hardware back key
        // alike.
        if (findViewById(R.id.epayverify_adb) != null) {
            ((ActivityTitleBar) findViewById(R.id.epayverify_adb)).setBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    back(v);
                }
            });
        }
        applyStatusBar();

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (findViewById(R.id.epayverify_adb) != null) {
            ((ActivityTitleBar) findViewById(R.id.epayverify_adb)).setBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    back(v);
                }
            });
        }
        applyStatusBar();

    }

    /**
     * The default shouldApplyStatusBar returns true, so the bar is made transparent; a subclass
     * returning false gets SdkConfig2.statusBarColor.
     */
    public void applyStatusBar() {
        //状态栏设为透明，否则使用配置的颜色
        StatusBarUtil.setStatusBarColor(this, shouldApplyStatusBar() ? Color.TRANSPARENT : SdkConfig2.statusBarColor);
    }


    public boolean shouldApplyStatusBar() {
        return true;
    }

    /**
     * 基础返回方法
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        back(null);
    }

    /**
     * 获取页面是否销毁
     * 如果页面销毁了，就不能再操作页面了
     */
    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    public void onPermissionGranted(int requestCode) {

    }

    public void onPermissionDenied(int requestCode, String permission) {

    }

    public String getPermissionWarning() {
        return getString(R.string.epayverify_permission_open_warming);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, int[] grantResults) {
        // Empty or missing arrays count as a denial, reported with an empty permission name.
        if (grantResults == null || permissions == null || permissions.length <= 0 || grantResults.length <= 0) {
            onPermissionDenied(requestCode, "");
            return;
        }
        boolean allGranted = true;
        // Stops at the first denied entry, so at most one denial is reported per result. For
        // example, results GRANTED, DENIED report only the second permission and skip
        // onPermissionGranted.
        for (int index = 0, len = grantResults.length; index < len; index++) {
            final String permission = permissions[index];
            if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    onPermissionDenied(requestCode, permission);
                } else {
                    // When no rationale would be shown, a dialog offers to open the app settings.
                    // onPermissionDenied is called only after the user taps its button, not right
                    // away.
                    OnlyMessageFragment
                            .create("", getPermissionWarning(), "去设置", new OnlyMessageFragment.OnlyMessageCallback() {
                                @Override
                                public void callback(String result, String info) {
                                    DeviceInfoUtil.openAppSettings(BaseActivity.this);
                                    BaseActivity.this.onPermissionDenied(requestCode, permission);
                                }
                            }).show(getSupportFragmentManager(), OnlyMessageFragment.class.getSimpleName());
                }
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            onPermissionGranted(requestCode);
        }


        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Request permission within Activities.
     *
     * @param requestCode request code
     * @param permissions permissions required by the caller
     */
    @Keep
    public void requestSDKPermission(final int requestCode, final String... permissions) {
        // If every permission is already held, the granted hook runs synchronously. Otherwise the
        // answer arrives later in onRequestPermissionsResult with the same request code.
        boolean hasAll = PermissionHelper.checkPermissions(this, permissions);
        if (hasAll) {
            onPermissionGranted(requestCode);
        } else {
            PermissionHelper.requestPermissions(this, permissions, requestCode);
        }

    }

    public boolean showDialogFragment(DialogFragment dialogFragment) {
        // Returns false and shows nothing when the activity or its fragment manager is gone, or
        // when the dialog is null; the tag is the dialog's simple class name.
        if (getSupportFragmentManager() == null || isDestroyed() || dialogFragment == null) {
            return false;
        }
        if (getSupportFragmentManager().isDestroyed()) {
            return false;
        }
        dialogFragment.show(getSupportFragmentManager(), dialogFragment.getClass().getSimpleName());
        return true;
    }

}
