/*
 * Start screen for the liveness face flow. onCreate reads difficulty, action sequence, detection
 * timeout and hack threshold from string Intent extras, falling back to defaults on missing or bad
 * values. It also disables the next button while model files are prepared on a background thread.
 * When preparation succeeds the button is enabled; tapping it logs beginDetect and requests
 * storage and camera permission with code 12, and a grant starts FaceRecognizeStActivity with the
 * parsed values. When preparation fails, an error dialog says whether the license or the model is
 * missing and closes the flow once confirmed.
 */
package com.netease.epay.verifysdk.ui;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.netease.epay.brick.stface.util.FaceLicenseUtil;
import com.netease.epay.brick.stface.util.ErrorNoticeHelper;
import com.netease.epay.verifysdk.R;
import com.netease.epay.verifysdk.util.ActivityCollector;
import com.netease.epay.verifysdk.util.ActivityLauncher;
import com.netease.epay.verifysdk.util.BackgroundDispatcher2;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;

import java.util.HashMap;
import java.util.Map;

import dialog4.DialogHelperProxy;

public class FaceBeginStActivity extends FaceBaseActivity {
    private int difficulty;
    private int[] sequences;
    private boolean modelReady;
    private long detectTimeout;
    private float hackThreshold;

    /**
     * Case-insensitive: "hard" and "HARD" both give 3. EASY, NORMAL, HARD and HELL map to 1
     * through 4, and null or any other text gives 2.
     */
    private int parseDifficulty() {
        String difficulty = getIntent().getStringExtra("extra_difficulty");

        if (difficulty != null) {
            difficulty = difficulty.toUpperCase();
        }

        if ("EASY".equals(difficulty)) {
            return 1;
        } else if ("NORMAL".equals(difficulty)) {
            return 2;
        } else if ("HARD".equals(difficulty)) {
            return 3;
        } else if ("HELL".equals(difficulty)) {
            return 4;
        } else {
            return 2;
        }
    }

    /**
     * Tokens map as blink 0, openMouth 1, headShake 2 and nod 3, and matching is case-sensitive:
     * "blink,nod" gives [0, 3]. A single unknown token, or an empty or missing extra, discards
     * everything and returns the default [1, 3].
     */
    private int[] parseSequences() {
        String sequenceStr = getIntent().getStringExtra("extra_sequences");

        if (!TextUtils.isEmpty(sequenceStr)) {
            String[] sequenceArray = sequenceStr.split(",");
            int[] result = new int[sequenceArray.length];

            for (int i = 0; i < sequenceArray.length; i++) {
                switch (sequenceArray[i]) {
                    case "blink":
                        result[i] = 0;
                        break;
                    case "openMouth":
                        result[i] = 1;
                        break;
                    case "headShake":
                        result[i] = 2;
                        break;
                    case "nod":
                        result[i] = 3;
                        break;
                    default:
                        return new int[]{1, 3};
                }
            }
            return result;
        }

        return new int[]{1, 3};
    }

    /**
     * Missing, empty or non-numeric text sets 10; otherwise the parsed value is kept as is, with
     * no range check.
     */
    private void parseDetectTimeout() {
        String timeout = getIntent().getStringExtra("extra_detectTimeout");

        if (!TextUtils.isEmpty(timeout)) {
            try {
                detectTimeout = Long.parseLong(timeout);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                detectTimeout = 10;
            }
        } else {
            detectTimeout = 10;
        }
    }

    /**
     * Uses the same fallback rule as the timeout, with 0.95 as the default.
     */
    private void parseHackThreshold() {
        String threshold = getIntent().getStringExtra("extra_hackThreshold");

        if (!TextUtils.isEmpty(threshold)) {
            try {
                hackThreshold = Float.parseFloat(threshold);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                hackThreshold = 0.95F;
            }
        } else {
            hackThreshold = 0.95F;
        }
    }

    private void startRecognition() {
        // The values are sent under the same keys they were read from, but typed as int, int
        // array, long and float instead of strings.
        Bundle bundle = new Bundle();
        bundle.putInt("extra_difficulty", difficulty);
        bundle.putIntArray("extra_sequences", sequences);
        bundle.putLong("extra_detectTimeout", detectTimeout);
        bundle.putFloat("extra_hackThreshold", hackThreshold);
        ActivityLauncher.launch(this, FaceRecognizeStActivity.class, bundle);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        // Only request code 12, the one onClick uses, starts recognition.
        if (12 == requestCode) {
            startRecognition();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnNext) {
            trackIdenVerifyEvent("beginDetect", null);
            requestSDKPermission(12,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an Intent the fields keep Java defaults: difficulty 0, sequences null, timeout 0
        // and threshold 0.
        if (getIntent() != null) {
            difficulty = parseDifficulty();
            sequences = parseSequences();
            parseDetectTimeout();
            parseHackThreshold();
        }

        // Disabled before the background task starts, so the button cannot be tapped until the
        // models are ready.
        setNextEnabled(false);
        // 后台准备模型文件，完成后在主线程更新按钮状态
        BackgroundDispatcher2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // modelReady is written on the background thread and then read inside
                // runOnUiThread, which is posted after this assignment.
                modelReady = FaceLicenseUtil.prepareModelFiles(getApplicationContext());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (modelReady) {
                            setNextEnabled(true);
                        } else {
                            setNextEnabled(false);
                            ResultCode resultCode;
                            // The dialog reports a missing license when none is present, and a
                            // missing detection model otherwise.
                            if (!FaceLicenseUtil.hasLicense()) {
                                resultCode = ResultCode.STID_E_LICENSE_FILE_NOT_FOUND;
                            } else {
                                resultCode = ResultCode.STID_E_DETECTION_MODEL_FILE_NOT_FOUND;
                            }
                            final String title = ErrorNoticeHelper.getErrorTitle(resultCode);
                            final String msg = ErrorNoticeHelper.getErrorMessage(FaceBeginStActivity.this, resultCode);
                            String btnTxt = getResources().getString(R.string.epayverify_confirm);
                            final DialogHelperProxy dialogHelperProxy = new DialogHelperProxy(FaceBeginStActivity.this);
                            dialogHelperProxy.showSingleButtonDialog(title, msg, btnTxt, new Runnable() {
                                @Override
                                public void run() {
                                    // Confirming logs a failPop/tryAgain event with state 1, then
                                    // closes the activities through ActivityCollector, passing the
                                    // dialog's title and message.
                                    Map<String, String> map = new HashMap<>();
                                    map.put("state", "1");
                                    trackFaceEvent("failPop", "tryAgain", map);
                                    ActivityCollector.closeAndNavigate(FaceBeginStActivity.this, title, msg);
                                }
                            });
                        }
                    }
                });

            }
        });
    }
}
