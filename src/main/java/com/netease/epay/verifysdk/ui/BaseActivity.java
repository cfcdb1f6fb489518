/*
 * Base FragmentActivity for the SDK screens. It routes both the system back key and the title
 * bar's back button to one overridable back method, and applies the status bar color after content
 * is set by layout id or by view. It turns runtime permission requests into two hooks,
 * onPermissionGranted and onPermissionDenied, for subclasses to override. Subclasses call
 * requestSDKPermission with a request code; it either reports a grant at once or asks the system,
 * whose answer comes back through onRequestPermissionsResult. A destroyed flag, set in onCreate
 * and onDestroy, backs isDestroyed and guards showFragment.
 */
package com.netease.epay.verifysdk.ui;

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
     * Replaces the platform's isDestroyed value: false from onCreate until onDestroy, then true.
     */
    private boolean destroyed = false;

    public void applyStatusBar() {
        // With the default visible title bar the status bar is made transparent; a subclass
        // returning false from isTitleBarVisible gets SdkConfig2.statusBarColor instead.
        StatusBarUtil.setStatusBarColor(this, isTitleBarVisible() ? Color.TRANSPARENT : SdkConfig2.statusBarColor);
    }

    public void onPermissionGranted(int requestCode) {

    }

    public void onPermissionDenied(int requestCode, String permission) {

    }

    /**
     * Returns false without showing anything when the fragment manager is missing or destroyed,
     * this activity is destroyed, or the fragment is null. The tag is the fragment's simple class
     * name.
     */
    public boolean showFragment(DialogFragment dialogFragment) {
        if (getSupportFragmentManager() == null || isDestroyed() || dialogFragment == null) {
            return false;
        }

        if (getSupportFragmentManager().isDestroyed()) {
            return false;
        }

        dialogFragment.show(getSupportFragmentManager(), dialogFragment.getClass().getSimpleName());
        return true;
    }

    public boolean isTitleBarVisible() {
        return true;
    }

    public void back(View view) {
        finish();
    }

    public String getPermissionWarning() {
        return getString(R.string.epayverify_permission_open_warming);
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through back, so a subclass that overrides back handles it the
        // same way as the title bar button.
        back(null);
    }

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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A cancelled or empty result counts as a denial with an empty permission name.
        if (grantResults == null || permissions == null || permissions.length <= 0 || grantResults.length <= 0) {
            onPermissionDenied(requestCode, "");
            return;
        }

        boolean isAllGranted = true;
        for (int i = 0; i < grantResults.length; i++) {
            // 任意权限被拒绝后，只处理第一个被拒绝的权限，剩下的不再提示。
            final String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                isAllGranted = false;
                // Only the first denied entry is handled, because of the break below. If the
                // system still wants a rationale shown, the denial is reported at once. Otherwise,
                // for example when the user chose not to be asked again, a dialog offers to open
                // app settings and reports the denial after its button is tapped.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    //用户拒绝了某个权限
                    onPermissionDenied(requestCode, permission);
                } else {
                    OnlyMessageFragment onlyMessageFragment = OnlyMessageFragment.create("", getPermissionWarning(),
                            "去设置", new OnlyMessageFragment.OnlyMessageCallback() {
                                @Override
                                public void callback(String rebuildBizToken, String rebuildMsg) {
                                    DeviceInfoUtil.openAppSettings(BaseActivity.this);
                                    onPermissionDenied(requestCode, permission);
                                }
                            });
                    onlyMessageFragment.show(getSupportFragmentManager(), OnlyMessageFragment.class.getSimpleName());
                }

                break;
            }
        }

        // A grant is reported only when no entry was denied; a denial may instead be reported
        // later from the dialog callback.
        if (isAllGranted) {
            onPermissionGranted(requestCode);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Keep
    public void requestSDKPermission(int requestCode, String... permissions) {
        boolean hasAllPermission = PermissionHelper.checkPermissions(this, permissions);

        if (hasAllPermission) {
            onPermissionGranted(requestCode);
        } else {
            PermissionHelper.requestPermissions(this, permissions, requestCode);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // If the layout contains the epayverify_adb title bar, its back button is wired to back.
        // The status bar is applied only after the content exists.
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
    public void setContentView(View view) {
        super.setContentView(view);
        // Same wiring as the layout-id overload, for a view passed in directly.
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
}
