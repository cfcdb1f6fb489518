/*
 * Builds intents for the bank-card and ID-card scan screens and passes the license and model file
 * paths as extras. Bank-card scanning is started for a result, while both ID-card variants use
 * plain startActivity. extra_scan_side selects the side. The two-sided scan sends side 1 with the
 * double-page flag on. A single scan sends 1 for the front or 2 for the back, with the flag off.
 */
package app.ocr.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.epay.brick.ocrkit.bank.BankCardActivity;
import com.netease.epay.brick.ocrkit.id.IdCardActivity;

public class OcrLauncher {

    /**
     * 启动银行卡扫描
     */
    public static void launchBankCardScan (Activity pActivity, String pCardKeeper,
                                              String pOcrLicPath, String pOcrModelPath) {
        Intent intent = new Intent(pActivity, BankCardActivity.class);
        intent.putExtra("extra_card_keeper", pCardKeeper);
        intent.putExtra("extra_ocr_lic_path", pOcrLicPath);
        intent.putExtra("extra_ocr_model_path", pOcrModelPath);
        // Request code 2 is the value the calling activity's onActivityResult receives for this
        // scan.
        pActivity.startActivityForResult(intent, 2);
    }

    /**
     * 启动身份证扫描正反面
     */
    public static void launchIdCardScan (Context pActivity, String pOcrLicPath,
                                            String pOcrModelPath) {
        Intent intent = new Intent(pActivity, IdCardActivity.class);
        intent.putExtra("extra_scan_side", 1);
        intent.putExtra("extra_ocr_scan_double_page_result", true);
        intent.putExtra("extra_ocr_lic_path", pOcrLicPath);
        intent.putExtra("extra_ocr_model_path", pOcrModelPath);
        pActivity.startActivity(intent);
    }

    /**
     * 启动身份证扫描正面或者反面
     */
    public static void launchIdCardSide (Context pActivity, boolean front, String pOcrLicPath,
                                            String pOcrModelPath) {
        Intent intent = new Intent(pActivity, IdCardActivity.class);
        int mode = front ? 1 : 2;
        intent.putExtra("extra_scan_side", mode);
        intent.putExtra("extra_ocr_scan_double_page_result", false);
        intent.putExtra("extra_ocr_lic_path", pOcrLicPath);
        intent.putExtra("extra_ocr_model_path", pOcrModelPath);
        pActivity.startActivity(intent);
    }

    /**
     * 对SDK数据/状态的回调
     */
    public interface ResultCallback<T>{
        /**
         * OcrResultHolder.deliverResult passes status and data through unchanged.
         */
        void result(int status, T data);
    }
}
