/*
 * Entry screen for card OCR with no UI of its own. It reads request_purpose from the Intent (100
 * for ID card, 200 for bank card), asks for storage and camera permission, and then starts the
 * matching recognition. Recognition outcomes and permission denial report a code and message to a
 * controller found through a router and then finish this activity. "000000" marks success, while
 * -100, -101 and -104 mark user exit, failure and missing permission. An Intent carrying
 * extra_exit_task just closes the screen.
 */
package com.netease.epay.verifysdk.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.netease.epay.brick.ocrkit.ModelCopyTask;
import com.netease.epay.brick.ocrkit.OcrKitsHelper;
import com.netease.epay.brick.ocrkit.model.IdCard;
import com.netease.epay.sdk.datac.soldier.PacManHelper;
import com.netease.epay.sdk.datac.soldier.Watch;
import com.netease.epay.verifysdk.R;
import com.netease.epay.verifysdk.control.router.BaseController;
import com.netease.epay.verifysdk.core.controller.BaseController2;
import com.netease.epay.verifysdk.control.router.ControllerRouter2;
import com.netease.epay.verifysdk.datapoint.SdkWatchBuilder;
import com.netease.epay.verifysdk.util.FileUtil2;
import com.netease.epay.verifysdk.net.OcrBillRequest;
import com.netease.epay.verifysdk.ui.bankcard.BankCardController;
import com.netease.epay.verifysdk.ui.bankcard.BankCardResultActivity;
import com.netease.epay.verifysdk.ui.id.IDCardRecognizeController;

public class CardRecognizeBeginActivity extends BaseActivity {
    /**
     * Stays 0 until read from the Intent; any value other than 100 or 200 ends in the -101
     * internal-error path.
     */
    private int requestPurpose = 0;

    private void handleIntent(Intent intent) {
        if (intent != null) {
            requestPurpose = intent.getIntExtra("request_purpose", 0);
        }

        // Uses permission request code 13; the answer arrives in onPermissionGranted or
        // onPermissionDenied through BaseActivity.
        if (intent.hasExtra("extra_exit_task")) {
            finish();
        } else {
            requestSDKPermission(13, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }

    public static void forwardResult(CardRecognizeBeginActivity activity, String errorCode, String msg) {
        activity.finishWithResult(errorCode, msg);
    }

    /**
     * ID card results go to IDCardRecognizeController through the control.router
     * ControllerRouter2. All other purposes go to BankCardController through the core.controller
     * ControllerRouter2. If the router holds no controller the result is dropped, but the activity
     * still finishes.
     */
    private void finishWithResult(String errorCode, String msg) {
        if (requestPurpose == 100) {
            BaseController controller = ControllerRouter2.getController(IDCardRecognizeController.class);
            if (controller != null) {
                controller.finish(errorCode, msg, null);
            }
        } else {
            BaseController2 controller = com.netease.epay.verifysdk.core.controller.ControllerRouter2.getController(BankCardController.class);
            if (controller != null) {
                controller.finishWithResult(errorCode, msg, null);
            }
        }
        finish();
    }

    private void startRecognition() {
        // 100：身份证识别，200：银行卡识别
        if (requestPurpose == 100) {
            String licensePath = FileUtil2.getSenseTimeLicensePath(getApplicationContext());

            // The ID card path first copies the model files using the license path and then runs
            // recognition; the callback below decides the outcome from its extra and resultCode.
            new ModelCopyTask(this, 2, licensePath).
                    idCardResult(new OcrKitsHelper.CardResult() {
                        @Override
                        public void result(int resultCode, Object extra) {
                            IDCardRecognizeController controller = (IDCardRecognizeController) ControllerRouter2.getController(IDCardRecognizeController.class);
                            // An IdCard result is handed to the controller, its front and back
                            // image files are deleted, and success is reported with this activity.
                            // A resultCode of 0 without an IdCard counts as the user leaving
                            // (-100). Any other code is logged as a VerifyOCRError event and
                            // reported as -101 with the code in the message; resultCode 5, for
                            // instance, is logged as errorCode "5".
                            if (extra instanceof IdCard && controller != null) {
                                IdCard result = (IdCard) extra;
                                controller.toIdCard(result);
                                FileUtil2.deleteFile(result.getFrontPicPath());
                                FileUtil2.deleteFile(result.getBackPicPath());
                                controller.finish("000000", null, CardRecognizeBeginActivity.this);
                            } else if (resultCode == 0) {
                                forwardResult(CardRecognizeBeginActivity.this, "-100",
                                        "用户手动退出该业务");
                            } else {
                                Watch.Builder builder = new SdkWatchBuilder(CardRecognizeBeginActivity.this);
                                builder.action("VerifyOCRError").errorCode(String.valueOf(resultCode)).errorDes("idCardOCRError");
                                PacManHelper.eat(builder.build());
                                forwardResult(CardRecognizeBeginActivity.this, "-101", getString(R.string.epayverify_ocr_scan_failed, resultCode));
                            }
                        }
                    }).
                    setModelClass(OcrBillRequest.class).
                    execute(new Void[0]);
        } else if (requestPurpose == 200) {
            // Bank card recognition continues in BankCardResultActivity; this activity finishes
            // right after starting it.
            startActivityForResult(new Intent(this, BankCardResultActivity.class), requestPurpose);
            finish();
        } else {
            finishWithResult("-101", "SDK内部出现错误退出");
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        startRecognition();
    }

    @Override
    public void onPermissionDenied(int requestCode, String permission) {
        super.onPermissionDenied(requestCode, permission);
        // Any denial, including an empty permission result, ends the flow with -104.
        finishWithResult("-104",
                "未授予App相关权限");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the new Intent, so a later extra_exit_task
        // request closes the reused instance.
        setIntent(intent);
        handleIntent(intent);
    }
}
