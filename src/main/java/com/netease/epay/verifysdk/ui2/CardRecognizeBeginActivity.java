/*
 * Entry screen for card recognition. It reads a purpose code from the intent and asks for storage
 * and camera permissions. It then starts ID card OCR for purpose 100, or opens the bank card
 * result screen for purpose 200. Failures and the ID card result go to the controller for that
 * purpose, then this activity finishes. A new intent repeats the whole flow.
 */
package com.netease.epay.verifysdk.ui2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.netease.epay.brick.ocrkit.model.IdCard;
import com.netease.epay.sdk.datac.soldier.PacManHelper;
import com.netease.epay.sdk.datac.soldier.Watch;
import com.netease.epay.verifysdk.R;
import com.netease.epay.verifysdk.collect.WatchBuilder;
import com.netease.epay.verifysdk.core.controller.BaseController2;
import com.netease.epay.verifysdk.core.controller.ControllerRouter2;
import com.netease.epay.verifysdk.net.OcrBillRequest;
import com.netease.epay.verifysdk.ui.bankcard.BankCardController;
import com.netease.epay.verifysdk.ui.bankcard.BankCardResultActivity;
import com.netease.epay.verifysdk.ui.id.IDCardRecognizeController;
import com.netease.epay.verifysdk.util.FileUtil2;

import app.ocr.scan.OcrLauncher;
import app.ocr.scan.OcrSetupTask;

public class CardRecognizeBeginActivity extends BaseActivity {

    /**
     * 100 selects ID card OCR and 200 bank card; any other value ends with error -101.
     * finishWithResult routes to the ID card controller only for 100.
     */
    public int purpose = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        handleIntent(getIntent());

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            purpose = intent.getIntExtra("request_purpose", 0);
        }
        // An intent carrying extra_exit_task closes the screen without asking for permissions or
        // reporting a result.
        if (intent.hasExtra("extra_exit_task")) {
            finish();
            return;
        }
        requestSDKPermission(13, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        startRecognition();
    }

    @Override
    public void onPermissionDenied(int requestCode, String permission) {
        super.onPermissionDenied(requestCode, permission);
        // Any denial, including an empty permission result, ends the flow with code -104.
        finishWithResult("-104", "未授予App相关权限");
    }

    private void finishWithResult(String errCode, String errMsg) {
        BaseController2 router = ControllerRouter2.getController(purpose == 100 ?
                IDCardRecognizeController.class : BankCardController.class);
        if (router != null) {
            router.finishWithResult(errCode, errMsg, null);
        }
        finish();
    }

    private void startRecognition() {
        if (purpose == 100) {
            String auth = FileUtil2.getOcrLicensePath(getApplicationContext());
            OcrSetupTask task = new OcrSetupTask(this, 2, auth);
            task.setResultCallback(new OcrLauncher.ResultCallback() {
                @Override
                public void result(int resultCode, Object result) {
                    // The controller is looked up when the result arrives. If it is gone, or the
                    // result is not an IdCard, the branch below reports an error instead.
                    IDCardRecognizeController router = (IDCardRecognizeController)ControllerRouter2.getController(IDCardRecognizeController.class);
                    if (result instanceof IdCard && router != null) {
                        IdCard card = (IdCard) result;
                        router.convertIdCard(card);
                        // Temporary photo files are deleted once the card has been handed to
                        // convertIdCard, and 000000 marks success.
                        FileUtil2.deleteFile(card.getFrontPicPath());
                        FileUtil2.deleteFile(card.getBackPicPath());
                        router.finishWithResult("000000", null, CardRecognizeBeginActivity.this);
                    } else {
                        // A cancel result maps to -100. Any other code is logged as a
                        // VerifyOCRError event with error description idCardOCRError and returned
                        // as -101 with the numeric code in the message; for example, result 5 is
                        // logged with errorCode 5.
                        if (resultCode == Activity.RESULT_CANCELED) {
                            sendResult(CardRecognizeBeginActivity.this, "-100", "用户手动退出该业务");
                        } else {
                            //错误统计
                            Watch.Builder watchBuilder = new WatchBuilder(CardRecognizeBeginActivity.this);
                            watchBuilder.action("VerifyOCRError").errorCode(String.valueOf(resultCode)).errorDes("idCardOCRError");
                            PacManHelper.eat(watchBuilder.build());
                            sendResult(CardRecognizeBeginActivity.this, "-101", getString(R.string.epayverify_ocr_scan_failed, resultCode));
                        }

                    }
                }
            });
            task.setApiClass(OcrBillRequest.class);
            task.execute();
        } else if (purpose == 200) {
            // This activity finishes right after launching the bank card screen, so for purpose
            // 200 no controller call comes from here.
            startActivityForResult(new Intent(this, BankCardResultActivity.class), purpose);
            finish();
        } else {
            finishWithResult("-101", "SDK内部出现错误退出");
        }
    }

    /**
     * Static helper that lets the OCR callback end the flow through the given activity's
     * finishWithResult.
     */
    public static void sendResult(CardRecognizeBeginActivity activity, String retCode, String failMessage) {
        activity.finishWithResult(retCode, failMessage);
    }
}
