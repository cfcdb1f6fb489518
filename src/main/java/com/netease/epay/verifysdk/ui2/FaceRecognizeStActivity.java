/*
 * Liveness screen built on MotionLivenessActivity that sends a finished capture to the server and
 * reports the outcome. On successExit a background task builds two requests: one holding the
 * encoded liveness data and one holding the captured images. validateLiveness posts the first; if
 * the raw response carries a livenessId, that id is added to the second request, which is then
 * posted to the image-upload endpoint. Server success finishes with "000000" and the result's raw
 * JSON, while failure codes choose between an info dialog, a retry that restarts capture, a retry
 * that resends the same request, or a plain dialog. The activity registers with ActivityStack in
 * onCreate and leaves it in onDestroy, and finishFace hands every result to
 * ActivityStack.finishAndReport.
 */
package com.netease.epay.verifysdk.ui2;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.brick.stface.MotionLivenessActivity;
import com.netease.epay.sdk.datac.DATrackUtil;
import com.netease.epay.sdk.datac.soldier.PacManHelper;
import com.netease.epay.sdk.datac.soldier.Watch;
import com.netease.epay.verifysdk.R;
import com.netease.epay.verifysdk.collect.WatchBuilder;
import com.netease.epay.verifysdk.net.AbstractResponseCallback;
import com.netease.epay.verifysdk.net.HttpApi;
import com.netease.epay.verifysdk.net.RequestParams;
import com.netease.epay.verifysdk.response.BaseResponse;
import com.netease.epay.verifysdk.response.FaceDetectResponse;
import com.netease.epay.verifysdk.util.ActivityStack;
import com.netease.epay.verifysdk.util.BackgroundDispatcher2;
import com.netease.epay.verifysdk.util.FileUtil2;
import com.netease.epay.verifysdk.util.LogUtil2;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;

import lib.common.sdk.kit.core.util.CryptoCodec;
import com.netease.epay.brick.stface.util.FaceSdkInitializer;
import com.netease.epay.brick.stface.util.JsonUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人脸sdk
 */
public class FaceRecognizeStActivity extends MotionLivenessActivity {

    /**
     * Both callbacks are empty, so the outcome of the image upload changes neither the screen nor
     * the verification result.
     */
    private void uploadLivenessImgs(JSONObject jsonObject) {
        HttpApi.post("liveness_img_upload.data", jsonObject, this,
                new AbstractResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(FragmentActivity activity, BaseResponse rsp2) {
                    }

                    @Override
                    public void onFailure(FragmentActivity activity, BaseResponse rsp) {
                    }
                }, false);

    }

    /**
     * jsonObject is the validation body and jumpValidateParams is the image-upload body that gains
     * a livenessId. The method is first called from the background task in successExit, and the
     * retry path for codes 090107 to 090109 calls it again with the same two objects.
     */
    public void validateLiveness(JSONObject jsonObject, JSONObject jumpValidateParams) {
        dataCollect("requestFaceDetect", null);
        HttpApi.post("validate/validate_liveness_info_v2.data", jsonObject, this,
                new AbstractResponseCallback<FaceDetectResponse>() {
                    @Override
                    public void onSuccess(FragmentActivity activity, FaceDetectResponse rsp) {
                        Map<String, String> param = new HashMap<String, String>();
                        param.put("result", "success");
                        dataCollect("faceDetectResult", param);
                        // The response can arrive after the screen has started finishing, and in
                        // that case the result is only tracked and not delivered.
                        if (activity != null && !activity.isFinishing()) {
                            FaceDetectResponse.FaceDetectResult faceDetectResult = rsp.faceDetectResult;
                            String rawJson = null;
                            // When the response has no faceDetectResult, rawJson stays null and
                            // finishFace receives a null raw result.
                            if (faceDetectResult != null) {
                                rawJson = faceDetectResult.getRawJson();
                            }
                            finishFace("000000", getResources().getString(R.string.epayverify_face_succ), rawJson);
                        }
                    }

                    @Override
                    public void onRawResponse(String rawResponse) {
                        super.onRawResponse(rawResponse);
                        // Reads livenessId straight from the raw body. An absent or empty id means
                        // no image upload, and malformed JSON is only printed.
                        try {
                            JSONObject jsonObject = new JSONObject(rawResponse);
                            String livenessId = jsonObject.optString("livenessId");
                            if (!TextUtils.isEmpty(livenessId)) {
                                JsonUtil.put(jumpValidateParams, "livenessId", livenessId);
                                uploadLivenessImgs(jumpValidateParams);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(FragmentActivity activity, BaseResponse rsp) {
                        Map<String, String> param = new HashMap<String, String>();
                        param.put("result", "fail");
                        // The operation code and message are joined with "&"; for example, code
                        // "090082" and message "busy" give "090082&busy".
                        param.put("resultdesc", rsp.operationResp + "&" + rsp.detailMsg);
                        dataCollect("faceDetectResult", param);

                        if (activity != null && !activity.isFinishing()) {
                            // Inside onFailure, jsonObject is the outer method's parameter,
                            // because the local of the same name belongs to onRawResponse.
                            switch (rsp.operationResp) {
                                // These two codes only show a one-button dialog labelled with the
                                // "known" string; return leaves the callback.
                                case "090083":
                                case "090084":
                                    showSingleButtonDialog(rsp.operationResp, rsp.detailMsg, getString(R.string.epayverify_known));
                                    return;
                                // For this code, retrying calls rebegin() to start a new capture
                                // (tracked as state "2"), and cancelling finishes with the
                                // server's code and message.
                                case "090082":
                                    // 弹窗询问是否重试
                                    mDialogHolder.showRetryDialog(rsp.detailMsg, new Runnable() {
                                        @Override
                                        public void run() {
                                            // 点击重试
                                            Map<String, String> param = new HashMap<String, String>();
                                            param.put("state", "2");
                                            dataCollect("failPop", "tryAgain", param);

                                            rebegin();
                                        }
                                    }, new Runnable() {
                                        @Override
                                        public void run() {
                                            // 点击取消
                                            Map<String, String> param = new HashMap<String, String>();
                                            param.put("state", "1");
                                            dataCollect("failPop", "cancel", param);

                                            finishFace(rsp.operationResp, rsp.detailMsg,null);
                                        }
                                    });
                                    break;
                                // For these codes, retrying resends the same validation body
                                // without a new capture (tracked as state "3"), and cancelling
                                // finishes with the server's code.
                                case "090107":
                                case "090108":
                                case "090109":
                                    // 弹窗询问是否重试
                                    mDialogHolder.showRetryDialog(rsp.detailMsg, new Runnable() {
                                        @Override
                                        public void run() {
                                            // 点击重试
                                            Map<String, String> param = new HashMap<String, String>();
                                            param.put("state", "3");
                                            dataCollect("failPop", "tryAgain", param);

                                            validateLiveness(jsonObject, jumpValidateParams);
                                        }
                                    }, new Runnable() {
                                        @Override
                                        public void run() {
                                            // 点击取消
                                            Map<String, String> param = new HashMap<String, String>();
                                            param.put("state", "1");
                                            dataCollect("failPop", "cancel", param);

                                            finishFace(rsp.operationResp, rsp.detailMsg, null);
                                        }
                                    });
                                    break;
                                // Any other code gets a single dialog labelled with the "confirm"
                                // string.
                                default:
                                    // 其他的错误，直接弹窗退出
                                    showSingleButtonDialog(rsp.operationResp, rsp.detailMsg, getString(R.string.epayverify_confirm));

                            }
                        }
                    }
                }, true);
    }

    @Override
    public void dataCollect(String page, String action, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<String, String>();
        }

        // isNewUser is always "3" here, while FaceBaseActivity sends "3" only from
        // FaceBeginStActivity; the same page and action argument order is used for
        // DATrackUtil.trackEvent.
        params.put("isNewUser", "3");
        params.put("bizType", "商户单独接入");
        DATrackUtil.trackEvent(action, "faceDetect", page, params);
        LogUtil2.verbose("data track : " + params.toString());
    }

    @Override
    public void failExit(String code, String desc) {
        // Code "-200" skips the error report, but it still goes to the parent's failExit like
        // every other code.
        if (!"-200".equals(code)) {
            Watch.Builder watch = new WatchBuilder(this);
            watch.action("VerifyFaceError").errorCode(code).errorDes("FaceRecognizeStActivity.failExit:" + desc);
            PacManHelper.eat(watch.build());
        }
        super.failExit(code, desc);
    }

    @Override
    public void failWithResultCode(ResultCode code, String reqId) {
        Watch.Builder watch = new WatchBuilder(this);
        // The reported error code is the enum ordinal, so reordering ResultCode changes the
        // reported numbers; the constant's name goes into the description.
        watch.action("VerifyFaceError").errorCode(String.valueOf(code.ordinal()))
                .errorDes("FaceRecognizeStActivity.failWithResultCode:" + code.name());
        // The bounds check keeps an out-of-range or unset motion index from throwing, and records
        // which motion step was active when the failure happened.
        if (mSequences != null && mCurrentMotionIndex < mSequences.length && mCurrentMotionIndex >= 0) {
            watch.extra("STActionStep", String.valueOf(mSequences[mCurrentMotionIndex]));
        }
        if (reqId != null) watch.extra("STReqId", reqId);
        if (code == ResultCode.STID_E_LICENSE_INVALID) {
            //如果是License错误先采集信息，然后删除lic
            String md5 = "LicenseUtil.livenessLicPath_is_null";
            // The MD5 is taken before the license file is deleted, so the report identifies the
            // file that failed. With no path set, the extra carries the marker string instead.
            if (FaceSdkInitializer.livenessLicPath != null) {
                File lic = new File(FaceSdkInitializer.livenessLicPath);
                md5 = FileUtil2.fileMd5(lic);
                if (lic.exists()) {
                    lic.delete();
                }
            }
            watch.extra("STLicFileMd5", md5);
        }
        // The report is sent before the parent handles the failure.
        PacManHelper.eat(watch.build());

        super.failWithResultCode(code, reqId);
    }

    @Override
    public void finishFace(String code, String msg, String raw_result) {
        ActivityStack.finishAndReport(this, code, msg, raw_result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with removeActivity in onDestroy.
        ActivityStack.push(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.removeActivity(this);
    }

    @Override
    public void successExit(String bestImgPath, byte[] livenessData, List<byte[]> imgDatas) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("result", "success");
        // Capture success is tracked before any network work starts.
        dataCollect("livingDetectResult", param);

        // Encoding the liveness data and the images and building the JSON run off the main thread,
        // so validateLiveness is first called from this background task.
        BackgroundDispatcher2.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                JSONObject jsonObject= RequestParams.buildBaseParams();
                String encodeFile = CryptoCodec.encode(livenessData);
                JSONObject livenessInfo=new JSONObject();
                JsonUtil.put(livenessInfo,"livenessEncodeFile",encodeFile);
                JsonUtil.put(jsonObject,"livenessInfo",livenessInfo);

                // A separate base-parameter object is used for the image upload; it receives
                // livenessId only after the validation response arrives.
                JSONObject uploadJsonObject = RequestParams.buildBaseParams();
                JSONObject imgsArr = getLivenessImgs(imgDatas);
                JsonUtil.put(uploadJsonObject,"livenessImgs",imgsArr);

                validateLiveness(jsonObject,uploadJsonObject);
            }
        });
    }
}
