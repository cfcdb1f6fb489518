/*
 * Runs as a screenless launcher that chains two requests before opening the real face screen. It
 * first loads the face config, passing the face controller's biz type when one is registered; on
 * success it sets BaseData.hasShortPwd and copies the config into the public fields, and only then
 * requests identity info, so those fields are always filled before they are read. With a non-empty
 * true name it masks the name and starts FaceBeginStActivity when suggestChannel is "ST",
 * otherwise FaceBeginGZTActivity, and then finishes. Failures in either request show a message
 * fragment whose callback finishes this activity and forwards the component and action codes to
 * the face controller.
 */
package com.netease.epay.sdk.face.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.model.IdentityData;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.brick.stface.fragment.OnlyMessageFragment;
import com.netease.epay.sdk.base.ui.SdkActivity;
import com.netease.epay.sdk.base.util.AppUtils;
import com.netease.epay.sdk.base.util.JumpUtil;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.face.R;
import com.netease.epay.sdk.face.controller.FaceController;
import com.netease.epay.sdk.face.model.FaceMain;
import com.netease.epay.sdk.model.JsonBuilder;

import org.json.JSONObject;

public class FaceTransparentActivity extends SdkActivity {
    /**
     * Filled from the config response in handleFaceMain and read by requestIdentityInfo to build
     * the next screen's extras.
     */
    public String suggestChannel;
    public String livenessSeq;
    public String livenessLevel;
    public String detectTimeout;
    public String hackThreshold;

    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
        setContentView(R.layout.epaysdk_actv_transparent);
        fetchFaceConfig();
    }

    private void fetchFaceConfig() {
        JSONObject params = new JsonBuilder().build();
        FaceController faceController = (FaceController) ControllerRouter.getController("face");
        if (faceController != null) {
            LogicUtil.jsonPut(params, "faceDetectBizType", faceController.getBizType());
        }
        HttpClient.startRequest("faceDetect_main_config.data", params, false, this, new NetCallback<FaceMain>() {

            public void handleFaceMain(FragmentActivity host, FaceMain faceMain) {
                // A global static flag set to the inverse of isNeedSetShortPwd, so it also affects
                // code outside this screen.
                BaseData.hasShortPwd = !faceMain.isNeedSetShortPwd;
                suggestChannel = faceMain.suggestChannel;
                livenessSeq = faceMain.livenessSeq;
                livenessLevel = faceMain.livenessLevel;
                hackThreshold = faceMain.hackThreshold;
                detectTimeout = faceMain.detectTimeout;

                requestIdentityInfo();
            }

            @Override
            public void onUnhandledFail(FragmentActivity host, NewBaseResponse response) {
                final String errMsg = response.retdesc;
                // Failure closes nothing right away; the activity finishes only when the
                // fragment's callback fires.
                LogicUtil.showFragmentInActivity(OnlyMessageFragment.createWithoutButton(response.retcode, errMsg, new OnlyMessageFragment.OnlyMessageCallback() {
                    @Override
                    public void callback(String componentcode, String actioncode) {
                        finish();
                        FaceController faceController = (FaceController) ControllerRouter.getController("face");
                        if (faceController != null) {
                            faceController.deal(new BaseEvent(componentcode, actioncode, null));
                        }
                    }
                }), FaceTransparentActivity.this);
            }

            @Override
            public void success(FragmentActivity host, FaceMain faceMain) {
                handleFaceMain(host, faceMain);
            }
        }, !AppUtils.isEpayApp(this));
    }


    private void requestIdentityInfo() {
        HttpClient.startRequest("get_identity_info.htm", new JsonBuilder().build(), false, this, new NetCallback<IdentityData>() {

            public void handleIdentityData(FragmentActivity host, IdentityData identity) {
                // Missing identity info or an empty true name is turned into a local "-101"
                // response and sent to parseFailureBySelf, which shows the same dialog used for
                // server failures.
                if (identity.identityInfo == null || TextUtils.isEmpty(identity.identityInfo.trueName)) {
                    parseFailureBySelf(new NewBaseResponse<>("-101",
                            "\u7cfb\u7edf\u672a\u68c0\u6d4b\u5230\u60a8\u7684\u5b9e\u540d\u4fe1\u606f\uff0c\u8bf7\u5148\u5b9e\u540d"));
                    return;
                }
                Bundle bundle = new Bundle();
                // Only the first character is masked: "abc" becomes "*bc", and a one-character
                // name becomes "*".
                bundle.putString("maskName", identity.identityInfo.trueName.length() > 1 ?
                        "*" + identity.identityInfo.trueName.substring(1) : "*");
                bundle.putString("extra_sequences", livenessSeq);
                // Any channel other than "ST", including null, goes to the GZT screen without the
                // difficulty, timeout and threshold extras.
                Class gotoCls = "ST".equals(suggestChannel) ? FaceBeginStActivity.class : FaceBeginGZTActivity.class;
                if ("ST".equals(suggestChannel)) {
                    bundle.putString("extra_difficulty", livenessLevel);
                    bundle.putString("extra_detectTimeout", detectTimeout);
                    bundle.putString("extra_hackThreshold", hackThreshold);
                }
                JumpUtil.go2Activity(FaceTransparentActivity.this, gotoCls, bundle);
                // Finishing right after the jump takes this transparent screen off the back stack.
                finish();
            }

            @Override
            public boolean parseFailureBySelf(NewBaseResponse response) {
                LogicUtil.showFragmentInActivity(OnlyMessageFragment.createWithoutButton(response.retcode, response.retdesc, new OnlyMessageFragment.OnlyMessageCallback() {
                    @Override
                    public void callback(String componentcode, String actioncode) {
                        finish();
                        FaceController faceController = (FaceController) ControllerRouter.getController("face");
                        if (faceController != null) {
                            faceController.deal(new BaseEvent(componentcode, actioncode, null));
                        }
                    }
                }), FaceTransparentActivity.this);
                // Returning true marks the failure as handled here.
                return true;
            }

            @Override
            public void success(FragmentActivity host, IdentityData identityData) {
                handleIdentityData(host, identityData);
            }
        });
    }
}
