/*
 * Subclasses the base motion-liveness screen to upload a capture and act on the server's verdict.
 * On a successful capture it records a tracking event, then, on a background thread, builds two
 * JSON payloads: one with the base64 liveness file plus the face controller's biz type and uuid,
 * and one with the images from getLivenessImgs. validateLiveness sends the first payload, and when
 * the response body carries a livenessId it tags the image payload with it and posts it in a
 * second request whose result is ignored. The server outcome either finishes with "000000" or
 * opens a dialog chosen by retcode, offering a fresh capture, a resend of the same payloads, or a
 * single button. Failures from the base flow go to the error watch pipeline, and the instance
 * stays registered in ActivityStack from onCreate to onDestroy, which finishFace uses to close and
 * dispatch results.
 */
package com.netease.epay.sdk.face.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.brick.stface.MotionLivenessActivity;
import com.netease.epay.brick.stface.util.FaceLicenseUtil;
import com.netease.epay.brick.stface.util.JsonUtil;
import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.util.BackgroundDispatcher;
import com.netease.epay.verifysdk.util.FileUtil2;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.base.util.SdkBase64;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.datac.DATrackUtil;
import com.netease.epay.sdk.datac.SWBuilder;
import com.netease.epay.sdk.datac.soldier.PacManHelper;
import com.netease.epay.sdk.datac.soldier.Watch;
import com.netease.epay.sdk.face.R;
import com.netease.epay.sdk.face.controller.FaceController;
import com.netease.epay.sdk.face.model.FaceValidateResp;
import com.netease.epay.sdk.face.stack.ActivityStack;
import com.netease.epay.sdk.face.view.FaceDialog;
import com.netease.epay.sdk.model.JsonBuilder;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceRecognizeStActivity extends MotionLivenessActivity {
    @Override
    public void successExit(final String reqId, final byte[] liveFile, final List<byte[]> livePics) {
        // The "livingDetectResult" success event is logged before any network call, so it reflects
        // only the local detection result.
        HashMap<String, String> map = new HashMap<>();
        map.put("result", "success");
        dataCollect("livingDetectResult", map);

        // Base64 encoding and JSON assembly run on BackgroundDispatcher, not on the thread that
        // delivered the callback.
        BackgroundDispatcher.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The encoded file is nested as livenessInfo.livenessEncodeFile inside the base
                // object that JsonBuilder produces.
                JSONObject livenessInfo = new JsonBuilder().build();
                String livenessFile = SdkBase64.encode(liveFile);
                JSONObject livenessInfo2 = new JSONObject();
                LogicUtil.jsonPut(livenessInfo2, "livenessEncodeFile", livenessFile);
                LogicUtil.jsonPut(livenessInfo, "livenessInfo", livenessInfo2);
                // If no "face" controller is registered, faceDetectBizType and uuid are left out
                // but the request is still sent.
                FaceController faceController = (FaceController) ControllerRouter.getController("face");
                if (faceController != null) {
                    LogicUtil.jsonPut(livenessInfo, "faceDetectBizType", faceController.getBizType());
                    LogicUtil.jsonPut(livenessInfo, "uuid", faceController.uuid);
                }

                // The images are not sent with the validation request; the callback holds this
                // payload until the server returns a livenessId.
                JSONObject livenessImgsJson = new JsonBuilder().build();
                JSONObject livenessImgs = getLivenessImgs(livePics);
                LogicUtil.jsonPut(livenessImgsJson, "livenessImgs", livenessImgs);

                validateLiveness(livenessInfo, livenessImgsJson);
            }
        });
    }

    @Override
    public void failExit(String code, String msg) {
        // 错误码 -200 不上报
        if (!"-200".equals(code)) {
            Watch.Builder builder = new SWBuilder();
            builder.action("EPayFaceError").errorCode(code).errorDes("FaceRecognizeStActivity.failExit:" + msg);
            PacManHelper.eat(builder.build());
        }
        // The base handler still runs for every code, including "-200", which is only left out of
        // error reporting.
        super.failExit(code, msg);
    }

    @Override
    public void failWithResultCode(ResultCode resultCode, String reqId) {
        Watch.Builder builder = new SWBuilder();
        // The reported code is the enum's ordinal, so reordering the ResultCode constants would
        // change the codes in reports; the name goes in the description.
        builder.action("EPayFaceError").errorCode(String.valueOf(resultCode.ordinal())).errorDes("FaceRecognizeStActivity.failWithResultCode:" + resultCode.name());
        // The current motion step is attached only when the index falls inside mSequences;
        // otherwise it is omitted instead of throwing.
        if (mSequences != null && mCurrentMotionIndex < mSequences.length && mCurrentMotionIndex >= 0) {
            builder.extra("STActionStep", String.valueOf(mSequences[mCurrentMotionIndex]));
        }
        if (reqId != null) {
            builder.extra("STReqId", reqId);
        }
        // 如果licence无效，上报licence文件md5并删除该文件
        if (resultCode == ResultCode.STID_E_LICENSE_INVALID) {
            // When no license path is known, this fixed marker string is reported in place of a
            // hash.
            String md5 = "LicenseUtil.livenessLicPath_is_null";
            if (FaceLicenseUtil.livenessLicPath != null) {
                File licFile = new File(FaceLicenseUtil.livenessLicPath);
                // The hash is taken before the delete because the file is gone afterwards.
                md5 = FileUtil2.getFileMd5(licFile);
                if (licFile.exists()) {
                    licFile.delete();
                }
            }
            builder.extra("STLicFileMd5", md5);
        }
        // The report is sent before the base class handles the failure.
        PacManHelper.eat(builder.build());
        super.failWithResultCode(resultCode, reqId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog holder gets a FaceDialog here, and the retry dialogs in validateLiveness are
        // shown through mDialogHolder.
        mDialogHolder.setDialog(new FaceDialog(this));
        // Registration here is paired with removal in onDestroy, so ActivityStack only tracks live
        // instances.
        ActivityStack.addActivity(this);
    }

    @Override
    public void finishFace(String code, String msg, String livenessSeq) {
        // The livenessSeq argument is ignored; closing and result dispatch are left to
        // ActivityStack instead of the base class.
        ActivityStack.finishAndDispatch(this, code, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.removeActivity(this);
    }

    @Override
    public void dataCollect(String page, String eventId, Map<String, String> map) {
        // A null map is replaced with a new one, while a map passed in is changed in place, so
        // callers' maps end up holding isNewUser and bizType too.
        Map<String, String> pageMap = map != null ? map : new HashMap<String, String>();
        pageMap.put("isNewUser", "3");
        pageMap.put("bizType", "内嵌epaysdk");
        // Every event here is tracked under the "faceDetect" category with the given page.
        DATrackUtil.trackEvent(eventId, "faceDetect", page, pageMap);
    }

    // 上传活体识别信息
    public void validateLiveness(final JSONObject confirmInfoJson, final JSONObject livenessImgs) {
        dataCollect("requestFaceDetect", null);
        // Only confirmInfoJson is sent; livenessImgs is kept by the callback for the image upload
        // and for the resend path.
        HttpClient.startRequest("validate_liveness_info_v2.data", confirmInfoJson, false, this, new NetCallback<FaceValidateResp>() {

            @Override
            public FaceValidateResp onBodyJson(String body) {
                try {
                    JSONObject bodyJson = new JSONObject(body);
                    String livenessId = bodyJson.optString("livenessId");
                    if (!TextUtils.isEmpty(livenessId)) {
                        JsonUtil.put(livenessImgs, "livenessId", livenessId);
                        uploadLivenessInfo(livenessImgs);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return super.onBodyJson(body);
            }

            @Override
            public void success(FragmentActivity host, FaceValidateResp validateResp) {
                handleValidateResult(host, validateResp);
            }

            void handleValidateResult(FragmentActivity host, FaceValidateResp validateResp) {
                HashMap<String, String> map = new HashMap<>();
                map.put("result", "success");
                dataCollect("faceDetectResult", map);

                // The result event is recorded even when the host is gone, but the exit only
                // happens while it is still alive.
                if (host == null || host.isFinishing()) {
                    return;
                }
                exitFaceWithResult("000000", getResources().getString(R.string.epaysdk_face_succ));
            }

            @Override
            public void onUnhandledFail(FragmentActivity host, final NewBaseResponse response) {
                HashMap<String, String> map = new HashMap<>();
                map.put("result", "fail");
                map.put("resultdesc", response.toString());
                dataCollect("faceDetectResult", map);

                if (host == null || host.isFinishing()) {
                    return;
                }
                // "090082" offers a fresh capture via rebegin (tracked with state "2"); "090107"
                // to "090109" resend the same two payloads without capturing again (state "3");
                // cancel in either case (state "1") exits with the server's retcode and retdesc.
                switch (response.retcode) {
                    case "090082":
                        mDialogHolder.showRetryDialog(response.retdesc, new Runnable() {
                            @Override
                            public void run() {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("state", "2");
                                dataCollect("failPop", "tryAgain", map);

                                rebegin();
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("state", "1");
                                dataCollect("failPop", "cancel", map);
                                exitFaceWithResult(response.retcode, response.retdesc);
                            }
                        });
                        break;
                    case "090083":
                    case "090084":
                        // These two codes and the default case show one button that differs only
                        // in its label string, and neither offers a retry.
                        showSingleButtonDialog(response.retcode, response.retdesc, getString(R.string.epaysdk_known));
                        break;
                    case "090107":
                    case "090108":
                    case "090109":
                        mDialogHolder.showRetryDialog(response.retdesc, new Runnable() {

                            @Override
                            public void run() {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("state", "3");
                                dataCollect("failPop", "tryAgain", map);

                                // The resend starts a new validateLiveness call with the same
                                // objects, so it can loop for as long as the server keeps
                                // returning these codes.
                                validateLiveness(confirmInfoJson, livenessImgs);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("state", "1");
                                dataCollect("failPop", "cancel", map);
                                exitFaceWithResult(response.retcode, response.retdesc);
                            }
                        });
                        break;
                    default:
                        showSingleButtonDialog(response.retcode, response.retdesc, getString(R.string.epaysdk_ok));
                        break;
                }
            }
        });
    }

    // 上传活体数据
    private void uploadLivenessInfo(JSONObject confirmInfoJson) {
        // No host is passed and success does nothing, so the upload's result never affects the
        // flow and a failed upload is not retried.
        HttpClient.startRequest("liveness_img_upload.data", confirmInfoJson, false, null, new NetCallback<Object>() {
            @Override
            public void success(FragmentActivity host, Object o) {

            }
        });
    }

    /**
     * No livenessSeq is passed on exit; finishFace ignores it anyway.
     */
    private void exitFaceWithResult(String code, String msg) {
        finishFace(code, msg, null);
    }
}
