/*
 * Wraps the motion-liveness base activity so that a successful capture is verified by the server
 * and the result closes the flow through ActivityCollector. successExit tracks the result and
 * then, on a background dispatcher, builds two requests from the captured images: the encoded
 * liveness file for validate/validate_liveness_info_v2.data and the image list for a later upload.
 * validateLiveness sends the first request. When the raw response carries a livenessId, the id is
 * copied into the second request, which is posted to liveness_img_upload.data and its result is
 * ignored. Failure codes lead to a restart, a resubmission of the same requests, or a dialog;
 * capture errors are reported as Watch events before the base class handles them.
 */
package com.netease.epay.verifysdk.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.brick.stface.MotionLivenessActivity;
import com.netease.epay.brick.stface.util.FaceLicenseUtil;
import com.netease.epay.brick.stface.util.ImageEncoder;
import com.netease.epay.brick.stface.util.JsonUtil;
import com.netease.epay.sdk.datac.DATrackUtil;
import com.netease.epay.sdk.datac.soldier.PacManHelper;
import com.netease.epay.sdk.datac.soldier.Watch;
import com.netease.epay.verifysdk.R;
import com.netease.epay.verifysdk.datapoint.SdkWatchBuilder;
import com.netease.epay.verifysdk.model.BaseResult;
import com.netease.epay.verifysdk.model.LivenessResult;
import com.netease.epay.verifysdk.net.ApiClient;
import com.netease.epay.verifysdk.net.RequestParams;
import com.netease.epay.verifysdk.net.ResultCallback;
import com.netease.epay.verifysdk.util.ActivityCollector;
import com.netease.epay.verifysdk.util.BackgroundDispatcher2;
import com.netease.epay.verifysdk.util.FileUtil2;
import com.netease.epay.verifysdk.util.LogUtil2;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceRecognizeStActivity extends MotionLivenessActivity {

    /**
     * faceImageReqJson is declared final so the callbacks can capture it; a resubmission passes
     * the same two objects again, so each attempt sends identical liveness data.
     */
    public void validateLiveness(JSONObject reqJson, final JSONObject faceImageReqJson) {
        dataCollect("requestFaceDetect", null);
        ApiClient.request("validate/validate_liveness_info_v2.data", reqJson, this, new ResultCallback<LivenessResult>() {
            @Override
            public void onSuccess(FragmentActivity act, LivenessResult result) {
                HashMap<String, String> map = new HashMap<>();
                map.put("result", "success");
                dataCollect("faceDetectResult", map);

                // Before navigating, this checks that the activity still exists and is not
                // finishing, so a late response does not start navigation from a screen that is
                // closing.
                if (act != null && !act.isFinishing()) {
                    String extraInfo = null;
                    // A success with no detection result still finishes with "000000", but with
                    // null extra data.
                    if (result.faceDetectResult != null) {
                        extraInfo = result.faceDetectResult.getRawJson();
                    }
                    finishFace("000000", getResources().getString(R.string.epayverify_face_succ), extraInfo);
                }
            }

            @Override
            public void onRawResponse(String rawJson) {
                super.onRawResponse(rawJson);
                try {
                    // optString gives an empty string when the key is missing, so a response
                    // without an id skips the image upload.
                    String id = new JSONObject(rawJson).optString("livenessId");
                    if (!TextUtils.isEmpty(id)) {
                        // Adds the id to the shared image request, so on a resubmission the next
                        // response's id is written into this same object.
                        JsonUtil.put(faceImageReqJson, "livenessId", id);
                        uploadLivenessImage(faceImageReqJson);
                    }
                } catch (JSONException e) {
                    // A body that cannot be parsed only skips the image upload; the success or
                    // failure handling is not affected.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(FragmentActivity act, BaseResult result) {
                HashMap<String, String> map = new HashMap<>();
                map.put("result", "fail");
                map.put("resultdesc", result.code + "&" + result.message);
                dataCollect("faceDetectResult", map);
                if (act != null && !act.isFinishing()) {
                    // 090082 restarts capture, 090107 to 090109 resubmit the same requests, 090083
                    // and 090084 show an acknowledgment dialog, and every other code shows a
                    // confirm dialog.
                    switch (result.code) {
                        case "090082":
                            mDialogHolder.showRetryDialog(result.message, new Runnable() {
                                @Override
                                public void run() {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("state", "2");
                                    dataCollect("failPop", "tryAgain", map);
                                    // Tracked with state 2, this starts a new capture, unlike the
                                    // state-3 retry below, which reuses the data already captured.
                                    rebegin();
                                }
                            }, new Runnable() {
                                @Override
                                public void run() {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("state", "1");
                                    dataCollect("failPop", "cancel", map);
                                    finishFace(result.code, result.message, null);
                                }
                            });
                            break;
                        case "090083":
                        case "090084":
                            showSingleButtonDialog(result.code, result.message, getString(R.string.epayverify_known));
                            break;
                        case "090107":
                        case "090108":
                        case "090109":
                            // 重新提交同一份活体数据
                            mDialogHolder.showRetryDialog(result.message, new Runnable() {
                                @Override
                                public void run() {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("state", "3");
                                    dataCollect("failPop", "tryAgain", map);
                                    // Recursion through the dialog callback: each failure with
                                    // these codes shows a new dialog, so the user can resubmit any
                                    // number of times.
                                    validateLiveness(reqJson, faceImageReqJson);
                                }
                            }, new Runnable() {
                                @Override
                                public void run() {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("state", "1");
                                    dataCollect("failPop", "cancel", map);
                                    finishFace(result.code, result.message, null);
                                }
                            });
                            break;
                        default:
                            showSingleButtonDialog(result.code, result.message, getString(R.string.epayverify_confirm));
                    }
                }
            }
        }, true);
    }

    private void uploadLivenessImage(JSONObject request) {
        // Both callbacks are empty, so the image upload never changes the flow or what the user
        // sees.
        ApiClient.request("liveness_img_upload.data", request, this, new ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(FragmentActivity act, BaseResult s) {
            }

            @Override
            public void onFailure(FragmentActivity act, BaseResult result) {
            }
        }, false);
    }

    @Override
    public void dataCollect(String event, String desc, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        // Same tagging as the other activity's trackEvent except for the isNewUser value; the
        // caller's map is changed in place.
        params.put("isNewUser", "3");
        params.put("bizType", "商户单独接入");
        DATrackUtil.trackEvent(desc, "faceDetect", event, params);
        LogUtil2.verbose("data track : " + params.toString());
    }

    @Override
    public void failExit(String failType, String message) {
        // No Watch event is sent for failType "-200"; every other failType is reported with its
        // message, and all types still reach super.failExit.
        if (!"-200".equals(failType)) {
            Watch.Builder builder = new SdkWatchBuilder(this);
            builder.action("VerifyFaceError")
                    .errorCode(failType)
                    .errorDes("FaceRecognizeStActivity.failExit:" + message)
            ;
            PacManHelper.eat(builder.build());
        }
        super.failExit(failType, message);
    }

    @Override
    public void failWithResultCode(ResultCode resultCode, String stReqId) {
        Watch.Builder builder = new SdkWatchBuilder(this);
        builder.action("VerifyFaceError")
                .errorCode(String.valueOf(resultCode.ordinal()))
                .errorDes("FaceRecognizeStActivity.failWithResultCode:" + resultCode.name());
        if (mSequences != null) {
            // The step is recorded only when the index is inside the array; for example, with 4
            // steps an index of 4 or -1 is skipped rather than throwing.
            if (mCurrentMotionIndex < mSequences.length && mCurrentMotionIndex >= 0) {
                builder.extra("STActionStep", String.valueOf(mSequences[mCurrentMotionIndex]));
            }
        }
        if (stReqId != null) {
            builder.extra("STReqId", stReqId);
        }
        if (resultCode == ResultCode.STID_E_LICENSE_INVALID) {
            // This marker is reported as the checksum when no license path is set.
            String md5 = "LicenseUtil.livenessLicPath_is_null";
            if (FaceLicenseUtil.livenessLicPath != null) {
                File livenessLicFile = new File(FaceLicenseUtil.livenessLicPath);
                // The checksum is taken before the file is deleted, because deleting first would
                // leave nothing to hash.
                md5 = FileUtil2.getFileMd5(livenessLicFile);
                if (livenessLicFile.exists()) {
                    livenessLicFile.delete();
                }
            }
            builder.extra("STLicFileMd5", md5);
        }
        // The Watch event is sent before the base class handles the failure, so it is reported
        // whatever the base class does next.
        PacManHelper.eat(builder.build());
        super.failWithResultCode(resultCode, stReqId);
    }

    @Override
    public void finishFace(String errCode, String errMsg, String innerResult) {
        ActivityCollector.closeAllAndNavigate(FaceRecognizeStActivity.this, errCode, errMsg, innerResult);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the remove in onDestroy so ActivityCollector tracks only live instances.
        ActivityCollector.push(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityCollector.remove(this);
    }

    public void successExit(String lastActionType, final byte[] fastImage, final List<byte[]> imageBytes) {
        HashMap<String, String> map = new HashMap<>();
        map.put("result", "success");
        dataCollect("livingDetectResult", map);

        // build parameters for face recognize.
        BackgroundDispatcher2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                org.json.JSONObject jsonRequest = RequestParams.buildBaseParams();
                String faceData = ImageEncoder.encode(fastImage);
                JSONObject json = new JSONObject();
                // The encoded fast image is nested under livenessInfo, so the request reads
                // {"livenessInfo": {"livenessEncodeFile": ...}} next to the base parameters.
                JsonUtil.put(json, "livenessEncodeFile", faceData);
                JsonUtil.put(jsonRequest, "livenessInfo", json);

                JSONObject faceJsonRequest = RequestParams.buildBaseParams();
                // The image list goes into a separate request, which is sent only once
                // validateLiveness receives a livenessId.
                JsonUtil.put(faceJsonRequest, "livenessImgs", getLivenessImgs(imageBytes));
                validateLiveness(jsonRequest, faceJsonRequest);
            }
        });
    }
}
