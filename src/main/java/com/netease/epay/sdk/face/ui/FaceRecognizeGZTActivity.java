/*
 * Runs a face liveness check on top of the inherited liveness screen, then uploads the captured
 * verification data and turns the server reply into a dialog or a final result. The base
 * activity's init and detection callbacks send their outcomes to tracking. On liveness success, a
 * background task fetches the data package and posts it as Base64 in the face_check.data request.
 * Server retcodes choose between a one-button popup, a retry dialog that restarts detection, or an
 * immediate dispatch. Every server outcome, success included, ends through reportFailure, which
 * finishes the screen via ActivityStack.
 */
package com.netease.epay.sdk.face.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.allevex.faceid5sdk.LivenessMainTestActivity;
import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.IParamsCallback;
import com.netease.epay.sdk.base.network.LoadingHandler;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.util.LogUtil;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.datac.DATrackUtil;
import com.netease.epay.sdk.face.R;
import com.netease.epay.sdk.face.controller.FaceController;
import com.netease.epay.sdk.face.stack.ActivityStack;
import com.netease.epay.sdk.face.view.FaceDialog;
import com.netease.epay.sdk.model.JsonBuilder;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectionFrames;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.CytalinFaceInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Adds itself to ActivityStack in onCreate and removes itself in onDestroy, so the registry tracks
 * the screen's lifetime.
 */
public class FaceRecognizeGZTActivity extends LivenessMainTestActivity {

    /**
     * Null until onCreate creates it; the server-failure paths use it for the popup and the retry
     * dialog.
     */
    public FaceDialog dialog;

    @Override
    public void onBackPressed() {
        // Back skips the default handling and is treated as a user cancel with code 5.
        // onLivenessFail does not track code 5, so only the backButtonClicked step is logged.
        onLivenessFail(5, null);
        trackFaceStep("backButtonClicked", null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 添加本界面的关闭按钮监听器
        View closeButton = findViewById(R.id.cytalin_close_image_button);
        // The close button is optional in the layout; when present, a tap behaves exactly like the
        // back key.
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    onBackPressed();
                }
            });
        }

        dialog = new FaceDialog(this);

        trackFaceStep("enter", null);
        ActivityStack.addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ActivityStack.removeActivity(this);
    }

    @Override
    public void onInitializeSucc() {
        super.onInitializeSucc();

        // Called only after the parent has handled a successful initialization.
        super.a();
        Map<String, String> map = new HashMap<>();
        map.put("result", "success");
        trackFaceStep("initFaceDetectResult", map);
    }

    @Override
    public void onInitializeFail(Throwable throwable) {
        super.onInitializeFail(throwable);

        Map<String, String> map = new HashMap<>();
        map.put("result", "fail");
        // getMessage() may be null, which gives for example "300001&null" as the description.
        map.put("resultdesc", 300001 + "&" + throwable.getMessage());
        trackFaceStep("initFaceDetectResult", map);
    }

    /**
     * 4 说明为活体性验证超时 5 说明为用户取消
     */
    @Override
    public void onLivenessFail(int error, LivenessDetectionFrames livenessDetectionFrames) {
        super.onLivenessFail(error, livenessDetectionFrames);

        Map<String, String> map;
        // Code 5 is left untracked. Code 4 gets the timeout text and any other code the generic
        // failure text, so error 3 gives "3&活体检测失败，请重试".
        if (error != 5) {
            map = new HashMap<>();
            map.put("result", "fail");
            map.put("resultdesc", error + "&" + (error == 4 ? "检测超时，请重试" : "活体检测失败，请重试"));
            trackFaceStep("livingDetectResult", map);
        }

    }

    @Override
    public void onLivenessSuccess(CytalinFaceInfo faceInfo) {
        // Forwards to the parent's two-argument callback with null frames; the verification data
        // is obtained afterwards in FaceDetectTask.
        super.onLivenessSuccess(null, faceInfo);

        new FaceDetectTask().execute();

        Map<String, String> map = new HashMap<>();
        map.put("result", "success");
        trackFaceStep("livingDetectResult", map);
    }

    /**
     * The body is empty, so a two-argument success call on this activity does nothing; the
     * one-argument overload above drives the flow.
     */
    @Override
    public void onLivenessSuccess(LivenessDetectionFrames livenessDetectionFrames, CytalinFaceInfo faceInfo) {
    }


    /**
     * Fetches the verification bytes in the background, then uploads them on the main thread;
     * onPreExecute first shows the shared loading indicator.
     */
    public class FaceDetectTask extends AsyncTask<Void, Void, byte[]> {

        @Override
        public void onPreExecute() {
            LoadingHandler.getInstance().showLoading(FaceRecognizeGZTActivity.this);
        }

        @Override
        public byte[] doInBackground(Void... voids) {
            long t0 = System.currentTimeMillis();
            LivenessDetectionFrames livenessDetectionFrames = b();
            long cost = System.currentTimeMillis() - t0;
            LogUtil.d("gzt face pkg cost ms:" + cost);
            // A null frames object yields null, which the upload step treats the same as an empty
            // array.
            return livenessDetectionFrames == null ? null : livenessDetectionFrames.verificationData;
        }

        @Override
        public void onPostExecute(byte[] verificationData) {
            uploadFaceData2Server(verificationData);
        }

        public void uploadFaceData2Server(final byte[] verificationData) {
            // Null or empty data never reaches the network; it is reported with code 2002 and the
            // task stops.
            if (verificationData == null || verificationData.length == 0) {
                b.onSDKUsingFail(getString(R.string.epaysdk_face_bytes_null), "2002");
                return;
            }
            trackFaceStep("requestFaceDetect",null);

            // The false flag and this activity are passed to HttpClient as given; the callback
            // below receives the server outcome.
            HttpClient.startRequest("face_check.data", new IParamsCallback() {
                @Override
                public JSONObject getJsonObject() {
                    // The params are built inside this callback, so the Base64 timing measures the
                    // cost at the point where the request body is assembled.
                    final JSONObject jsonObject = new JsonBuilder().addBizType().build();
                    final String splBase64;
                    long t0 = System.currentTimeMillis();
                    // NO_WRAP keeps the Base64 text on one line, without newlines inside the JSON
                    // string.
                    splBase64 = Base64.encodeToString(verificationData, Base64.NO_WRAP);
                    long t1 = System.currentTimeMillis();
                    LogUtil.d("gzt face bytes 2 base64 cost ms:" + (t1 - t0));

                    FaceController controller = (FaceController) ControllerRouter.getController("face");
                    // If no controller is registered under "face", the request goes out without
                    // faceDetectBizType and uuid.
                    if (controller != null) {
                        LogicUtil.jsonPut(jsonObject, "faceDetectBizType", controller.getBizType());

                        LogicUtil.jsonPut(jsonObject, "uuid", controller.uuid);
                    }

                    LogicUtil.jsonPut(jsonObject, "dataPackage", splBase64);
                    return jsonObject;
                }
            }, false, FaceRecognizeGZTActivity.this, new NetCallback<Object>() {
                @Override
                public void onUnhandledFail(FragmentActivity activity, final NewBaseResponse newBaseResponse) {
                    Map<String, String> map = new HashMap<>();
                    map.put("result", "fail");
                    map.put("resultdesc", newBaseResponse.toString());
                    trackFaceStep("faceDetectResult", map);

                    // Maps known retcodes to a case index: "090083" to 0, "090084" to 1, "090082"
                    // to 2, and anything else to -1, which dispatches the failure with no dialog.
                    int errorCode;
                    switch (newBaseResponse.retcode) {
                        case "090083":
                            errorCode = 0;
                            break;
                        case "090084":
                            errorCode = 1;
                            break;
                        case "090082":
                            errorCode = 2;
                            break;
                        default:
                            errorCode = -1;
                            break;
                    }
                    switch (errorCode) {
                        /**
                         * 090083 显示错误信息
                         */
                        case 0:
                            showFailPopup(newBaseResponse.retcode, newBaseResponse.retdesc, getString(R.string.epaysdk_known));
                            break;
                        /**
                         * 090084 显示错误信息
                         */
                        case 1:
                            showFailPopup(newBaseResponse.retcode, newBaseResponse.retdesc, getString(R.string.epaysdk_known));
                            break;
                        /**
                         * 090082 显示错误信息 并可重新调起识别
                         */
                        case 2:
                            // Retry tracks state 2 and restarts detection on this same screen.
                            // Cancel tracks state 1 and ends with the server's retcode and
                            // message.
                            dialog.showRetryDialog(newBaseResponse.retdesc,
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            Map<String, String> map = new HashMap<>();
                                            map.put("state", "2");
                                            trackFaceEvent("failPop", "tryAgain", map);

                                            restartDetection();
                                        }
                                    },
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            Map<String, String> map = new HashMap<>();
                                            map.put("state", "1");
                                            trackFaceEvent("failPop", "cancel", map);

                                            reportFailure(newBaseResponse.retcode, newBaseResponse.retdesc);
                                        }
                                    });
                            break;
                        default:
                            reportFailure(newBaseResponse.retcode, newBaseResponse.retdesc);
                            break;
                    }
                }

                @Override
                public void success(FragmentActivity fragmentActivity, Object response) {
                    Map<String, String> map = new HashMap<>();
                    map.put("result", "success");
                    trackFaceStep("faceDetectResult", map);

                    // Success also leaves through reportFailure, using code "000000" and the
                    // success string, so both outcomes end in the same finish-and-dispatch path.
                    reportFailure("000000", getResources().getString(R.string.epaysdk_face_succ));
                }
            });
        }
    }

    /**
     * The server retcode serves as the dialog title and, once the button is pressed, as the
     * dispatched code.
     */
    private void showFailPopup(final String title, final String msg, String btnText) {
        dialog.showSingleButtonDialog(title, msg, btnText, new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("state", "1");
                trackFaceEvent("failPop", "cancel", map);

                reportFailure(title, msg);
            }
        });
    }

    /**
     * Finishes this activity and hands the code and message to ActivityStack; both failure and
     * success use it.
     */
    public void reportFailure(String title, String msg) {
        ActivityStack.finishAndDispatch(this, title, msg);
    }

    /**
     * Mutates the caller's map. A null map is replaced, then isNewUser and bizType are added,
     * overwriting any keys of the same name. The page name goes in trackEvent's third argument,
     * with "faceDetect" fixed in the second.
     */
    private void trackFaceEvent(String pageName, String eventId, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("isNewUser", "1");
        map.put("bizType", "内嵌epaysdk");
        DATrackUtil.trackEvent(eventId, "faceDetect", pageName, map);
        LogUtil.v("data track : " + map.toString());
    }

    private void trackFaceStep(String eventId, Map<String, String> map) {
        // Steps are events whose page name is "faceDetect", so both middle arguments of trackEvent
        // end up as "faceDetect".
        trackFaceEvent("faceDetect", eventId, map);
    }


}
