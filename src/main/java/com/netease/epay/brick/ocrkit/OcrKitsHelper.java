package com.netease.epay.brick.ocrkit;

import android.app.Activity;
import android.content.Intent;

import com.netease.epay.brick.ocrkit.bank.BankCardActivity;

public class OcrKitsHelper {

    public interface CardResult<T> {
    }

    /**
     * The scanner's result arrives in the activity's onActivityResult with request code 2.
     */
    public static void startBankCard(Activity activity, String cardKeeper, String licFileCopyPath, String modelFileCopyPath) {
        Intent intent = new Intent(activity, BankCardActivity.class);
        intent.putExtra("extra_card_keeper", cardKeeper);
        intent.putExtra("extra_ocr_lic_path", licFileCopyPath);
        intent.putExtra("extra_ocr_model_path", modelFileCopyPath);
        activity.startActivityForResult(intent, 2);
    }

}
