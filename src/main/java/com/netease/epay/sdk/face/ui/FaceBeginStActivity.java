/*
 * Start page for the liveness check. It parses detection settings from intent string extras into
 * typed fields, and keeps the next button disabled until a background license check succeeds. A
 * tap asks for camera permission through a registered ISTFaceService; once REQ_CODE_FACE is
 * granted, the settings are forwarded to FaceRecognizeStActivity. A failed license check shows a
 * one-button dialog that ends the page with an error code.
 */
package com.netease.epay.sdk.face.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.epay.brick.stface.util.ErrorNoticeHelper;
import com.netease.epay.brick.stface.util.FaceLicenseUtil;
import com.netease.epay.sdk.base.api.ApiProxyManager;
import com.netease.epay.sdk.base.api.ISTFaceService;
import com.netease.epay.sdk.base.util.BackgroundDispatcher;
import com.netease.epay.sdk.base.util.ExceptionUtil;
import com.netease.epay.sdk.face.R;
import com.netease.epay.sdk.face.stack.ActivityStack;
import com.netease.epay.sdk.face.util.FaceHandler;
import com.netease.epay.sdk.face.view.SdkFaceDialogHolder;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;

public class FaceBeginStActivity extends FaceBeginBaseActivity {


    /**
     * Filled from the intent in onCreateSdkActivity and forwarded unchanged by go2FaceRecognize.
     */
    private int detectLevel;
    private int[] actions;
    private int detectTimeout;
    private float hackThreshold;
    /**
     * Written by the background license check and read in the UI-thread callback it posts.
     */
    private boolean livenessCode;

    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
        super.onCreateSdkActivity(savedInstanceState);
        if (getIntent() != null) {
            detectLevel = parseLevel();
            actions = parseSequences();
            parseDetectTimeout();
            parseHackThreshold();
        }
        // The button stays disabled until the license result arrives, so recognition cannot start
        // before the check.
        setNextBtnEnable(false);
        BackgroundDispatcher.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // checkLicense runs off the main thread. Its result is applied through
                // runOnUiThread because it changes views.
                livenessCode = FaceLicenseUtil.checkLicense(getApplicationContext());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (livenessCode) {
                            setNextBtnEnable(true);
                        } else {
                            setNextBtnEnable(false);
                            ResultCode resultCode;
                            String errorCode;
                            // A missing license file is reported as FC01A0. If the file exists but
                            // the check still failed, it is reported as a missing detection model
                            // with FC01A1.
                            if (!FaceLicenseUtil.isLicenseFileExist()) {
                                resultCode = ResultCode.STID_E_LICENSE_FILE_NOT_FOUND;
                                errorCode = "FC01A0";
                            } else {
                                resultCode = ResultCode.STID_E_DETECTION_MODEL_FILE_NOT_FOUND;
                                errorCode = "FC01A1";
                            }
                            String errorMsg = ErrorNoticeHelper.getErrorMsg(FaceBeginStActivity.this, resultCode);

                            String ok = getResources().getString(R.string.epaysdk_ok);
                            // The dialog's only button ends the page through ActivityStack with
                            // the same code and message that were shown.
                            new SdkFaceDialogHolder(FaceBeginStActivity.this).showSingleButtonDialog(errorCode, errorMsg, ok, new Runnable() {
                                @Override
                                public void run() {
                                    ActivityStack.finishAndDispatch(FaceBeginStActivity.this, errorCode, errorMsg);
                                }
                            });
                        }
                    }
                });

            }
        });
    }


    private int parseLevel() {
        String level = getIntent().getStringExtra("extra_difficulty");
        if (level != null) {
            // Matching ignores case: "easy" gives 1 and "HELL" gives 4, while null or any other
            // value gives 2.
            level = level.toUpperCase();
        }
        if ("EASY".equals(level)) {
            return 1;
        } else if ("NORMAL".equals(level)) {
            return 2;
        } else if ("HARD".equals(level)) {
            return 3;
        } else if ("HELL".equals(level)) {
            return 4;
        }
        return 2;
    }

    private int[] parseSequences() {
        // Comma-separated names map to codes, e.g. "blink,nod" gives {0, 3}. Tokens are not
        // trimmed, so "blink, nod" hits the default branch. Any unknown token drops the whole list
        // for {1, 3}, the same result as an empty extra.
        String sequences = getIntent().getStringExtra("extra_sequences");
        if (!TextUtils.isEmpty(sequences)) {
            String[] actions = sequences.split(",");
            int[] results = new int[actions.length];
            for (int i = 0; i < actions.length; i++) {
                switch (actions[i]) {
                    case "blink":
                        results[i] = 0;
                        break;
                    case "openMouth":
                        results[i] = 1;
                        break;
                    case "headShake":
                        results[i] = 2;
                        break;
                    case "nod":
                        results[i] = 3;
                        break;
                    default:
                        return new int[]{1, 3};
                }
            }
            return results;
        }
        return new int[]{1, 3};
    }

    private void parseDetectTimeout() {
        String timeout = getIntent().getStringExtra("extra_detectTimeout");
        if (!TextUtils.isEmpty(timeout)) {
            try {
                // Non-numeric text such as "10s" is reported under EP0203 and replaced by 10, the
                // same value used when the extra is absent.
                detectTimeout = Integer.parseInt(timeout);
            } catch (NumberFormatException e) {
                ExceptionUtil.handleException(e, "EP0203");
                detectTimeout = 10;
            }
        } else {
            detectTimeout = 10;
        }
    }

    private void parseHackThreshold() {
        String hackThreshold = getIntent().getStringExtra("extra_hackThreshold");
        if (!TextUtils.isEmpty(hackThreshold)) {
            try {
                // Unparsable text is reported under EP0204 and the threshold falls back to 0.95,
                // as it does when the extra is absent.
                this.hackThreshold = Float.parseFloat(hackThreshold);
            } catch (NumberFormatException e) {
                ExceptionUtil.handleException(e, "EP0204");
                this.hackThreshold = 0.95f;
            }
        } else {
            this.hackThreshold = 0.95f;
        }
    }


    private void go2FaceRecognize() {
        // The extras reuse the incoming key names but now carry typed values, with the timeout
        // widened to long.
        Bundle bundle = new Bundle();
        bundle.putInt("extra_difficulty", detectLevel);
        bundle.putIntArray("extra_sequences", actions);
        bundle.putLong("extra_detectTimeout", detectTimeout);
        bundle.putFloat("extra_hackThreshold", hackThreshold);
        Intent intent = new Intent(this, FaceRecognizeStActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onNextButtonClick() {
        // A new FaceHandler is registered as the ISTFaceService before each request, and the
        // camera permission is requested through it with REQ_CODE_FACE.
        ApiProxyManager.get().register(ISTFaceService.class, new FaceHandler());
        ApiProxyManager.get().visit(ISTFaceService.class).requestSDKPermission(FaceBeginStActivity.this, REQ_CODE_FACE, Manifest.permission.CAMERA);
    }

    @Override
    public void onSDKPermissionGranted(int requestCode) {
        super.onSDKPermissionGranted(requestCode);
        // Only the REQ_CODE_FACE grant leads on to recognition.
        if (REQ_CODE_FACE == requestCode) {
            go2FaceRecognize();
        }
    }
}
