/*
 * Invisible launcher screen for the face flow. onCreate keeps the "maskName" extra and asks the
 * server for the face configuration. On success it picks a start screen from the suggested
 * channel, corrects that choice by checking which liveness SDK classes exist at runtime, forwards
 * maskName and the liveness settings, and finishes itself. On failure it shows a message dialog
 * whose callback finishes this screen and passes the code to FaceController2.
 */
package com.netease.epay.verifysdk.ui2;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.brick.stface.fragment.OnlyMessageFragment;
import com.netease.epay.verifysdk.R;
import com.netease.epay.verifysdk.core.controller.ControllerRouter2;
import com.netease.epay.verifysdk.face.FaceController2;
import com.netease.epay.verifysdk.net.AbstractResponseCallback;
import com.netease.epay.verifysdk.net.HttpApi;
import com.netease.epay.verifysdk.net.RequestParams;
import com.netease.epay.verifysdk.response.BaseResponse;
import com.netease.epay.verifysdk.response.LivenessInitResponse;

import org.json.JSONObject;
import com.netease.epay.verifysdk.ui.FaceBeginStActivity;

public class FaceTransparentActivity extends BaseActivity {

    /**
     * Null when the launching intent has no "maskName" extra; it is forwarded unchanged.
     */
    private String maskName;

    /**
     * 运行时判定使用哪个sdk，所需sdk不存在时改用另一个
     */
    private String resolveFaceType(String suggestChannel) {
        // For example, "ST" without the SenseID class becomes "GZT". The fallback does not check
        // that the other SDK is present, and any other value, including null, is returned
        // unchanged.
        if ("ST".equals(suggestChannel) && !isSenseIdAvailable()) {
            // 要求ST但无ST包，改用GZT
            return "GZT";
        } else if ("GZT".equals(suggestChannel) && !isOliveAvailable()) {
            // 要求GZT但无GZT包，改用ST
            return "ST";
        } else {
            return suggestChannel;
        }
    }

    private boolean isClassAvailable(String className) {
        try {
            // Class.forName either returns a class or throws, so a present class gives true and a
            // missing one gives false.
            Class cls = Class.forName(className);
            return cls != null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }

    }

    private void requestFaceConfig() {
        JSONObject jsonObject = RequestParams.buildBaseParams();
        HttpApi.post("validate/faceDetect_main_config.data", jsonObject, this,
                new AbstractResponseCallback<LivenessInitResponse>() {

            @Override
            public void onSuccess(FragmentActivity activity, LivenessInitResponse rsp) {
                    // 服务器端给的建议通道
                    String useChannel = resolveFaceType(rsp.suggestChannel);
                    // Only an exact "ST" selects FaceBeginStActivity; "GZT", null or an unknown
                    // channel all open FaceBeginGZTActivity.
                    Class targetActivity = "ST".equals(useChannel) ?
                            FaceBeginStActivity.class : FaceBeginGZTActivity.class;
                    Intent i = new Intent(FaceTransparentActivity.this, targetActivity);
                    i.putExtra("maskName", maskName);
                    // Both screens get the motion sequence; the difficulty, timeout and threshold
                    // extras are added only for the ST screen.
                    i.putExtra("extra_sequences", rsp.livenessSeq);
                    // 如果走sensetime则需要这几个变量
                    if ("ST".equals(useChannel)) {
                        i.putExtra("extra_difficulty", rsp.livenessLevel);
                        i.putExtra("extra_detectTimeout", rsp.detectTimeout);
                        i.putExtra("extra_hackThreshold", rsp.hackThreshold);
                    }
                    startActivity(i);
                    // Finishing right after the launch keeps this transparent screen out of the
                    // back stack.
                    FaceTransparentActivity.this.finish();
            }

            @Override
            public void onFailure(FragmentActivity activity, BaseResponse rsp) {
                    //错误时弹窗提示后退出
                    OnlyMessageFragment messageFragment = OnlyMessageFragment.newInstance(
                            rsp.operationResp, rsp.detailMsg,
                            new OnlyMessageFragment.ResultCallback() {
                                @Override
                                public void callback(String code, String desc) {
                                    // The screen is finished before the dialog's code and
                                    // description are handed to FaceController2.
                                    FaceTransparentActivity.this.finish();
                                    ControllerRouter2.getController(FaceController2.class).finish(code, desc);
                                }
                            });
                    showDialogFragment(messageFragment);
            }
        }, false);
    }

    /**
     * Each probe checks whether an SDK is present by loading one of its class names.
     */
    private boolean isSenseIdAvailable() {
        return isClassAvailable("com.sensetime.senseid.sdk.liveness.interactive.InteractiveLivenessApi");
    }

    private boolean isOliveAvailable() {
        return isClassAvailable("com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.liveness_session_manager_android_wrapperJNI");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.epayverify_actv_transparent);

        maskName = getIntent().getStringExtra("maskName");
        requestFaceConfig();
    }

}
