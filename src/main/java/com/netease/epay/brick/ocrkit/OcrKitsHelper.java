/*
 * Starts the card-scanning screens, passing the licence and model file paths as intent extras. A
 * bank-card scan is started for a result with request code 2, so the calling activity receives it
 * in onActivityResult. An ID-card scan is started without a result.
 */
package com.netease.epay.brick.ocrkit;

import android.app.Activity;
import android.content.Intent;

import com.netease.epay.brick.ocrkit.bank.BankCardActivity;
import com.netease.epay.brick.ocrkit.id.IdCardActivity;

public class OcrKitsHelper {

    public interface CardResult<T> {
        void result(int resultCode, T extra);
    }

    public static void startBankCard(Activity activity, String cardKeeper, String licFileCopyPath, String modelFileCopyPath) {
        Intent intent = new Intent(activity, BankCardActivity.class);
        intent.putExtra("extra_card_keeper", cardKeeper);
        intent.putExtra("extra_ocr_lic_path", licFileCopyPath);
        intent.putExtra("extra_ocr_model_path", modelFileCopyPath);
        // Request code 2 identifies this scan when the result returns to the activity.
        activity.startActivityForResult(intent, 2);
    }


    /**
     * Opens the scan of scanType ("1" bank card, "2" both sides of an ID card) with the licence and
     * model files.
     */
    public static void startScan(Activity activity, String scanType, String licFileCopyPath, String modelFileCopyPath) {
        if ("1".equals(scanType)) {
            startBankCard(activity, null, licFileCopyPath, modelFileCopyPath);
            return;
        }
        // Any scanType other than "1", null included, falls through to the ID-card scan.
        Intent intent = new Intent(activity, IdCardActivity.class);
        intent.putExtra("extra_scan_side", 1);
        intent.putExtra("extra_ocr_scan_double_page_result", true);
        intent.putExtra("extra_ocr_lic_path", licFileCopyPath);
        intent.putExtra("extra_ocr_model_path", modelFileCopyPath);
        activity.startActivity(intent);
    }
}
