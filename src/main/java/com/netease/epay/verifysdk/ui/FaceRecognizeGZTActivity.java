/*
 * Runs a liveness check on top of the third-party base activity, then sends the captured
 * verification data to the server and ends the flow with the server's verdict. Callbacks from the
 * base class report initialization and liveness outcomes to analytics. On liveness success, a
 * FaceDetectTask reads the frame data off the UI thread, Base64-encodes it and posts it to
 * platform_face_check.data. The back key and the close button both go into the liveness-fail path
 * with code 5. Each outcome ends in finishFace, which passes a code, a message and optional raw
 * JSON to ActivityCollector, sometimes after a retry or acknowledgment dialog.
 */
package com.netease.epay.verifysdk.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.allevex.faceid5sdk.LivenessMainTestActivity;
import com.netease.epay.sdk.datac.DATrackUtil;
import com.netease.epay.verifysdk.R;
import com.netease.epay.verifysdk.model.BaseResult;
import com.netease.epay.verifysdk.model.LivenessResult;
import com.netease.epay.verifysdk.net.ApiClient;
import com.netease.epay.verifysdk.net.RequestParams;
import com.netease.epay.verifysdk.net.ResultCallback;
import com.netease.epay.verifysdk.util.ActivityCollector;
import com.netease.epay.verifysdk.util.LoadingDialogHelper;
import com.netease.epay.verifysdk.util.LogUtil2;
import com.netease.epay.brick.stface.util.JsonUtil;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectionFrames;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.CytalinFaceInfo;

import dialog4.DialogHelperProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FaceRecognizeGZTActivity extends LivenessMainTestActivity {

    /**
     * Created in onCreate, so it is only usable after onCreate has run; the server-failure dialogs
     * in FaceDetectTask depend on it.
     */
    private DialogHelperProxy dialogHolder;

    @Override
    public void onInitializeFail(Throwable throwable) {
        super.onInitializeFail(throwable);
        HashMap<String, String> params = new HashMap<>();
        params.put("result", "fail");
        // Keeps the "code&text" format used for every resultdesc in this class; a throwable with
        // no message gives "300001&null" through string concatenation.
        params.put("resultdesc", "300001&" + throwable.getMessage());
        trackFaceEvent("initFaceDetectResult", params);
    }

    @Override
    public void onInitializeSucc() {
        super.onInitializeSucc();
        super.a();
        HashMap<String, String> params = new HashMap<>();
        params.put("result", "success");
        trackFaceEvent("initFaceDetectResult", params);
    }

    @Override
    public void onLivenessFail(int i, LivenessDetectionFrames livenessDetectionFrames) {
        super.onLivenessFail(i, livenessDetectionFrames);
        if (i != 5) { // 用户自取消
            HashMap<String, String> params = new HashMap<>();
            params.put("result", "fail");
            String resultDesc = "";
            // Code 4 gets the timeout text and every other code except 5 gets the generic failure
            // text, so i = 4 is tracked as "4&" followed by the timeout text.
            if (i == 4) {
                resultDesc = "检测超时，请重试";
            } else {
                resultDesc = "活体检测失败，请重试";
            }
            params.put("resultdesc", i + "&" + resultDesc);
            trackFaceEvent("livingDetectResult", params);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here; the press is routed as code 5 with null frames
        // into onLivenessFail, whose guard skips livingDetectResult, so backButtonClicked is the
        // only event tracked.
        trackFaceEvent("backButtonClicked", null);
        onLivenessFail(5, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogHolder = new DialogHelperProxy(this);
        // The close button may be absent from the inflated layout; when it exists it takes the
        // same cancellation path as the back key.
        View viewClicked = findViewById(R.id.cytalin_close_image_button);
        if (viewClicked != null) {
            viewClicked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        trackFaceEvent("enter", null);
        // Paired with the remove in onDestroy so the collector never keeps a destroyed instance.
        ActivityCollector.push(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityCollector.remove(this);
    }

    @Override
    public void onLivenessSuccess(CytalinFaceInfo cytalinFaceInfo) {
        // Frames are passed as null here because FaceDetectTask fetches the frame data itself on a
        // worker thread.
        super.onLivenessSuccess(null, cytalinFaceInfo);
        // A fresh task is needed for every success, because an AsyncTask instance can execute only
        // once.
        new FaceDetectTask().execute();
        HashMap<String, String> map = new HashMap<>();
        map.put("result", "success");
        trackFaceEvent("livingDetectResult", map);
    }

    /**
     * Left empty, so any virtual call to the two-argument form on this activity does nothing; the
     * one-argument overload reaches the parent implementation directly through super.
     */
    @Override
    public void onLivenessSuccess(LivenessDetectionFrames livenessDetectionFrames, CytalinFaceInfo cytalinFaceInfo) {

    }

    /**
     * Forwards desc as the first argument and event as the third, so trackFaceEvent("enter", null)
     * reaches DATrackUtil as ("enter", "faceDetect", "faceDetect", params).
     */
    private void trackEvent(String event, String desc, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        // This writes into the caller's map, which is why every call site passes a newly built
        // HashMap instead of sharing one.
        params.put("isNewUser", "1");
        params.put("bizType", "商户单独接入");
        DATrackUtil.trackEvent(desc, "faceDetect", event, params);
        LogUtil2.verbose("data track : " + params.toString());
    }

    private void trackFaceEvent(String event, Map<String, String> params) {
        trackEvent("faceDetect", event, params);
    }

    /**
     * A non-static inner class, so it holds the activity and can read its resources and call its
     * tracking and finish methods.
     */
    public class FaceDetectTask extends AsyncTask<Void, Void, byte[]> {
        private FaceDetectTask() {
        }

        @Override
        public void onPreExecute() {
            LoadingDialogHelper.getInstance().showLoading(FaceRecognizeGZTActivity.this);
        }

        @Override
        public byte[] doInBackground(Void... voids) {
            long s = System.currentTimeMillis();
            // When no frames are returned, the task yields null, and uploadFaceData rejects that
            // before any request is made.
            LivenessDetectionFrames frames = b();
            LogUtil2.debug("gzt face pkg cost ms:" + (System.currentTimeMillis() - s));
            if (frames == null) {
                return null;
            } else {
                return frames.verificationData;
            }
        }

        @Override
        public void onPostExecute(byte[] bytes) {
            uploadFaceData(bytes);
        }

        public void uploadFaceData(byte[] bytes) {
            // The dismiss comes before the empty check, so the loading dialog closes on both the
            // early-return path and the request path.
            LoadingDialogHelper.getInstance().dismissLoadingDelayed(FaceRecognizeGZTActivity.this);
            // Both null and zero-length data return with code 2002, before requestFaceDetect is
            // tracked and without a network call.
            if (bytes == null || bytes.length == 0) {
                b.onSDKUsingFail(getString(R.string.epayverify_face_bytes_null), "2002");
                return;
            }
            trackFaceEvent("requestFaceDetect", null);
            org.json.JSONObject jsonRequest = RequestParams.buildBaseParams();
            // NO_WRAP keeps the encoded data on a single line with no breaks; for example, 3 input
            // bytes become 4 characters.
            String faceData = Base64.encodeToString(bytes, Base64.NO_WRAP);
            JsonUtil.put(jsonRequest, "dataPackage", faceData);
            ApiClient.request("platform_face_check.data", jsonRequest, FaceRecognizeGZTActivity.this, new ResultCallback<LivenessResult>() {
                @Override
                public void onSuccess(FragmentActivity activity, LivenessResult livenessResult) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("result", "success");
                    trackFaceEvent("faceDetectResult", map);
                    // "000000" marks success, and the server's detection result is passed through
                    // finishFace as raw JSON.
                    finishFace("000000", getResources().getString(R.string.epayverify_face_succ), livenessResult.faceDetectResult);
                }

                @Override
                public void onFailure(FragmentActivity activity, BaseResult failResult) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("result", "fail");
                    map.put("resultdesc", failResult.code + "&" + failResult.message);
                    trackFaceEvent("faceDetectResult", map);
                    // The server code decides what happens: 090082 offers a retry or a cancel,
                    // 090083 and 090084 wait for one acknowledgment button, and any other code
                    // finishes at once.
                    switch (failResult.code) {
                        case "090082":
                            dialogHolder.showRetryDialog(failResult.message, new Runnable() {
                                @Override
                                public void run() {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("state", "2");
                                    trackEvent("failPop", "tryAgain", map);
                                    // The retry is tracked with state 2 and starts detection again
                                    // instead of resending the same data.
                                    restartDetection();
                                }
                            }, new Runnable() {
                                @Override
                                public void run() {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("state", "1");
                                    trackEvent("failPop", "cancel", map);
                                    finishFace(failResult.code, failResult.message, null);
                                }
                            });
                            break;
                        case "090083":
                        case "090084":
                            showDialog(failResult.code, failResult.message, getString(R.string.epayverify_known));
                            break;
                        default:
                            finishFace(failResult.code, failResult.message, null);
                    }
                }
            }, true);
        }
    }

    /**
     * A null detection result becomes null extra data, so failures reach ActivityCollector with
     * only a code and a message.
     */
    public void finishFace(String error, String errDesc, LivenessResult.FaceDetectResult result) {
        ActivityCollector.closeAllAndNavigate(FaceRecognizeGZTActivity.this, error, errDesc, result == null ? null : result.getRawJson());
    }

    private void showDialog(String error, String errDesc, String buttonText) {
        // The button callback tracks a cancel with state 1 and then finishes with the same code
        // and message that the dialog showed.
        dialogHolder.showSingleButtonDialog(error, errDesc, buttonText, new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<>();
                map.put("state", "1");
                trackEvent("failPop", "cancel", map);
                finishFace(error, errDesc, null);
            }
        });
    }
}
