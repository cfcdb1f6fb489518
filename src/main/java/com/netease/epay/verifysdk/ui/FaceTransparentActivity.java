/*
 * Runs as an invisible step that asks the server for the face check settings and then hands off to
 * the right start screen. onCreate stores the "maskName" extra and calls loadFaceConfig. On
 * success, the server's sdkType goes through resolveSdkType, which checks by reflection which
 * liveness library is present. The code then starts FaceBeginStActivity or FaceBeginGZTActivity
 * with the settings as extras and closes itself. On error it shows a message fragment; that
 * fragment's callback closes this activity and passes the jump code and message to PageNavigator.
 */
package com.netease.epay.verifysdk.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.brick.stface.fragment.OnlyMessageFragment;
import com.netease.epay.verifysdk.R;
import com.netease.epay.verifysdk.control.router.ControllerRouter2;
import com.netease.epay.verifysdk.model.BaseResult;
import com.netease.epay.verifysdk.model.FaceConfigResponse;
import com.netease.epay.verifysdk.navigation.PageNavigator;
import com.netease.epay.verifysdk.net.ApiClient;
import com.netease.epay.verifysdk.net.RequestParams;
import com.netease.epay.verifysdk.net.ResultCallback;

public class FaceTransparentActivity extends BaseActivity {
    private String maskName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.epayverify_actv_transparent);
        // Can be null. It is passed on to the next screen as is.
        maskName = getIntent().getStringExtra("maskName");
        loadFaceConfig();
    }

    /**
     * 按当前可用的 SDK 决定使用的人脸类型：
     * 请求 ST 但找不到 SenseID → 降级 GZT；请求 GZT 但找不到 Cytalin → 降级 ST；
     * 其他（含未知 type）→ 原样返回。
     */
    private String resolveSdkType(String requestedSdkType) {
        // Example: a requested "ST" with the SenseID class missing gives "GZT". The fallback type
        // is not checked again, so if both libraries are missing, "ST" and "GZT" each switch to
        // the other.
        if ("ST".equals(requestedSdkType) && !hasSenseIdSdk()) {
            return "GZT";
        }
        if ("GZT".equals(requestedSdkType) && !hasCytalinSdk()) {
            return "ST";
        }
        return requestedSdkType;
    }

    // 通过反射判断指定类是否存在
    private boolean isClassAvailable(String className) {
        try {
            // Class.forName also loads and initialises the class when it is found. A
            // ClassNotFoundException prints its stack trace and returns false.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    // 是否集成了商汤 SenseID 活体 SDK
    private boolean hasSenseIdSdk() {
        return isClassAvailable("com.sensetime.senseid.sdk.liveness.interactive.InteractiveLivenessApi");
    }

    // 是否集成了 Cytalin 活体 SDK
    private boolean hasCytalinSdk() {
        return isClassAvailable("com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.liveness_session_manager_android_wrapperJNI");
    }

    private void loadFaceConfig() {
        ApiClient.request("validate/faceDetect_main_config.data", RequestParams.buildBaseParams(), this, new ResultCallback<FaceConfigResponse>() {
            @Override
            public void onSuccess(FragmentActivity currentActivity, FaceConfigResponse result) {
                String sdkType = resolveSdkType(result.sdkType);

                Class<?> targetActivity;
                // Any value other than "ST", including "GZT", null or an unknown type, goes to the
                // GZT screen.
                if ("ST".equals(sdkType)) {
                    targetActivity = FaceBeginStActivity.class;
                } else {
                    targetActivity = FaceBeginGZTActivity.class;
                }

                Intent intent = new Intent(FaceTransparentActivity.this, targetActivity);
                intent.putExtra("maskName", maskName);
                intent.putExtra("extra_sequences", result.sequences);
                // The difficulty, timeout and threshold extras are added only for the ST screen.
                // Both screens get sequences and maskName.
                if ("ST".equals(sdkType)) {
                    intent.putExtra("extra_difficulty", result.difficulty);
                    intent.putExtra("extra_detectTimeout", result.detectTimeout);
                    intent.putExtra("extra_hackThreshold", result.hackThreshold);
                }
                startActivity(intent);
                // Closing here takes the transparent step off the back stack, so Back from the
                // start screen does not return to it.
                finish();
            }

            @Override
            public void onError(FragmentActivity currentActivity, BaseResult baseResult) {
                // The fragment has no button. Only its callback ends the flow: it closes this
                // activity and then tells PageNavigator the jump code and message.
                OnlyMessageFragment fragment = OnlyMessageFragment.createWithoutButton(baseResult.code,
                        baseResult.message, new OnlyMessageFragment.OnlyMessageCallback() {
                            @Override
                            public void callback(String jumpCode, String jumpMsg) {
                                FaceTransparentActivity.this.finish();
                                ControllerRouter2.getController(PageNavigator.class).finish(jumpCode, jumpMsg);
                            }
                        });
                showFragment(fragment);
            }
        }, false);
    }
}
