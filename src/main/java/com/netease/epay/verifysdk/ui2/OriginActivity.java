/*
 * Entry screen that prepares session state and starts the license step. onCreate fills SessionData
 * with anti-spam info, uuid, app details and a device id, and initializes DATrackUtil. It then
 * reads the launch bundle and asks the LicenseTask to register the device. Success or failure of
 * that task is reported to the LicenseStep controller and closes this screen. Without a launching
 * intent no task is built, and the step ends with "-101".
 */
package com.netease.epay.verifysdk.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.epay.sdk.datac.DATrackUtil;
import com.netease.epay.sdk.datac.DataCollectInit;
import com.netease.epay.verifysdk.R;
import com.netease.epay.verifysdk.collect.DataPoint;
import com.netease.epay.verifysdk.core.VerifyCallbacks;
import com.netease.epay.verifysdk.core.controller.ControllerRouter2;
import com.netease.epay.verifysdk.flow.LicenseStep;
import com.netease.epay.verifysdk.flow.LicenseTask;
import com.netease.epay.verifysdk.session.SessionData;
import com.netease.epay.sdk.base.util.AppUtils;
import com.netease.mobsecurity.interfacejni.SecruityInfo;

import com.netease.epay.brick.stface.util.SharedPreferenceUtil;

import java.util.UUID;

import org.json.JSONObject;

public class OriginActivity extends BaseActivity {

    /**
     * Stays null only when getIntent() returns null, which leads onCreate down the "-101" path.
     */
    private LicenseTask callback;
    /**
     * The field defaults to false while the bundle read defaults to true, so an intent without the
     * bundle shows an empty view rather than the loading layout.
     */
    private boolean needLoading;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Session fields and tracking are set up before readIntentBundle and registerDevice run.
        initSecurityInfo();
        readIntentBundle();
        if (callback != null) {
            callback.registerDevice();
        } else {
            // return skips setContentView, since the screen is already finishing.
            finish();
            ControllerRouter2.getController(LicenseStep.class).finish("-101", "SDK内部出现错误退出");
            return;
        }

        if (needLoading) {
            setContentView(R.layout.epayverify_actv_origin);
        } else {
            setContentView(new View(this));
        }

    }

    private void readIntentBundle() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("SDK_ACTIVITY_BUNDLE");
            if (bundle != null) {
                // These fields are set only when the bundle exists. The LicenseTask below is still
                // built, possibly with a null bundle.
                SessionData.platformId = bundle.getString("platformId");
                SessionData.verifyToken = bundle.getString("verifyToken");
                needLoading = bundle.getBoolean("needLoading", true);
            }

            callback = new LicenseTask(this, bundle) {
                @Override
                public void onSuccess() {
                    // On success, the step is reported, page-start listeners are notified, and
                    // only then does this screen close.
                    ControllerRouter2.getController(LicenseStep.class).finish("000000", null);
                    VerifyCallbacks.notifyPageStarted();
                    OriginActivity.this.finish();
                }
                @Override
                public void onFailure(String code, String desc) {
                    ControllerRouter2.getController(LicenseStep.class).finish(code, desc);
                    OriginActivity.this.finish();
                }
            };
        }
    }

    private void initSecurityInfo() {
        // Both values are fetched again when either one is missing. Each fetch has its own try
        // block, so one failing leaves its field null without blocking the other.
        if (SessionData.antiSpamInfo == null || SessionData.uuid == null) {
            SecruityInfo info = new SecruityInfo(getApplicationContext());
            try {
                JSONObject json = new JSONObject(info.getSecInfo());
                SessionData.antiSpamInfo = json;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String habo_uuid = info.getUUID(101);
                SessionData.uuid = habo_uuid;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // appId is refreshed on every launch, while the name and version are read only once per
        // session.
        SessionData.appId = getPackageName();
        if (SessionData.appName == null) {
            SessionData.appName = AppUtils.getApplicationName(this);
        }
        if (SessionData.appVersion == null) {
            SessionData.appVersion = AppUtils.getAppVersionName(this);
        }
        
        initDeviceUuid(this);
        
        DATrackUtil.init(OriginActivity.this, createDataCollectInit());
    }

    private void initDeviceUuid(Context context) {
        //初始化设备号
        if (SessionData.deviceUdid == null) {
            // Falls back to an empty string when nothing is stored, which the check below treats
            // as missing.
            String deviceUuid = SharedPreferenceUtil.getString(context, "epaysdk_habo_dev_uuid_val", "");
            SessionData.deviceUdid = deviceUuid;
        }

        // A new random UUID is created only when none is stored, and it is saved so later launches
        // reuse the same id.
        if (SessionData.deviceUdid == null || "".equals(SessionData.deviceUdid)) {
            String deviceUuid = UUID.randomUUID().toString();
            SharedPreferenceUtil.putString(context, "epaysdk_habo_dev_uuid_val", deviceUuid);
            SessionData.deviceUdid = deviceUuid;
        }
    }

    private DataCollectInit createDataCollectInit() {
        return new DataCollectInit("YOUR_DATA_COLLECT_APP_KEY", false, 1, DataPoint.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
