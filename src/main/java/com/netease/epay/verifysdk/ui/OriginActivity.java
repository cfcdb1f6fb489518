/*
 * Entry activity that fills the shared SessionData, builds a SenseTimeLicenseFlow from the intent
 * bundle and starts device registration. onCreate first gathers security and device information
 * and starts data collection. It then reads platformId, verifyToken and needLoading from the
 * bundle and registers the device through the flow. The flow's success and error callbacks send
 * the result to ResultCallbackListener and close the activity. Without an intent no flow is built,
 * and the activity reports -101 and closes.
 */
package com.netease.epay.verifysdk.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.epay.brick.stface.util.SharedPreferenceUtil;
import com.netease.epay.sdk.datac.DATrackUtil;
import com.netease.epay.sdk.datac.DataCollectInit;
import com.netease.epay.verifysdk.R;
import com.netease.epay.verifysdk.session.SessionData;
import com.netease.epay.verifysdk.core.VerifyCallbacks;
import com.netease.epay.verifysdk.control.router.ControllerRouter2;
import com.netease.epay.verifysdk.datapoint.SdkDataPoint;
import com.netease.epay.verifysdk.flow.ResultCallbackListener;
import com.netease.epay.verifysdk.flow.SenseTimeLicenseFlow;
import com.netease.epay.verifysdk.util.DeviceInfoUtil;
import com.netease.mobsecurity.interfacejni.SecruityInfo;

import java.util.UUID;

import org.json.JSONObject;

public class OriginActivity extends BaseActivity {

    /**
     * Stays null when getIntent() returns null; onCreate uses that to choose the -101 exit.
     */
    SenseTimeLicenseFlow flow;
    /**
     * Keeps its default false when the bundle is missing. With a bundle but no key, it is true.
     */
    private boolean needLoading;

    private void initDeviceUuid(Context context) {
        // The value in memory is used first, then the stored preference. Only when both are empty
        // is a random UUID made and saved, so later launches reuse the same id.
        if (SessionData.deviceUdid == null)
            SessionData.deviceUdid = SharedPreferenceUtil.getString(context, "epaysdk_habo_dev_uuid_val", "");

        if (SessionData.deviceUdid == null || "".equals(SessionData.deviceUdid)) {
            SessionData.deviceUdid = UUID.randomUUID().toString();
            SharedPreferenceUtil.putString(context, "epaysdk_habo_dev_uuid_val", SessionData.deviceUdid);
        }
    }

    private void readIntentBundle() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("SDK_ACTIVITY_BUNDLE");
            if (bundle != null) {
                SessionData.platformId = bundle.getString("platformId");
                SessionData.verifyToken = bundle.getString("verifyToken");
                needLoading = bundle.getBoolean("needLoading", true);
            }
            // Built whenever an intent exists, even if the bundle is null, so registration still
            // runs without platformId or verifyToken.
            flow = new SenseTimeLicenseFlow(this, bundle) {
                @Override
                public void onError(String errorCode, String message) {
                    ControllerRouter2.getController(ResultCallbackListener.class).onResult(errorCode, message);
                    OriginActivity.this.finish();
                }

                @Override
                public void onSuccess() {
                    // "000000" marks success. Listeners are told and the page-started callback
                    // fires before the activity closes.
                    ControllerRouter2.getController(ResultCallbackListener.class).onResult("000000", null);
                    VerifyCallbacks.notifyPageStarted();
                    OriginActivity.this.finish();
                }
            };
        }
    }


    private void initSecurityInfo() {
        // The security values are fetched only when either one is missing. Each call has its own
        // try, so if one fails the other can still be filled.
        if (SessionData.antiSpamInfo == null || SessionData.uuid == null) {
            SecruityInfo secInfo = new SecruityInfo(getApplicationContext());
            try {
                SessionData.antiSpamInfo = new JSONObject(secInfo.getSecInfo());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                SessionData.uuid = secInfo.getUUID(101);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Unlike the fields around it, appId is replaced on every call.
        SessionData.appId = getPackageName();
        if (SessionData.deviceId == null)
            SessionData.deviceId = DeviceInfoUtil.getDeviceId(this);
        if (SessionData.deviceModel == null)
            SessionData.deviceModel = DeviceInfoUtil.getDeviceModel(this);

        initDeviceUuid(this);

        // Data collection starts after all device fields are set, so tracking that runs later can
        // read them.
        DATrackUtil.init(this, buildDataCollectInit());

    }

    private DataCollectInit buildDataCollectInit() {
        return new DataCollectInit("YOUR_DATAC_APP_ID", false, 1, SdkDataPoint.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Session fields are filled before the flow is created and registerDevice is called.
        initSecurityInfo();
        readIntentBundle();

        if (flow != null) {
            flow.registerDevice();
            // When needLoading is true the loading layout is shown; when false an empty View is
            // used, so nothing visible is drawn.
            if (needLoading)
                setContentView(R.layout.epayverify_actv_origin);
            else
                setContentView(new View(this));
        } else {
            // With no intent, the activity closes and listeners get -101.
            finish();
            ControllerRouter2.getController(ResultCallbackListener.class).onResult("-101", "SDK内部出现错误退出");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
