package util;

import com.netease.epay.brick.ocrkit.OcrKitsHelper;

/**
 * Holds the caller's callback for the ID card scan (set through ModelCopyTask.idCardResult) and
 * hands it the result once.
 */
public class OcrResultCallback {
    public static OcrKitsHelper.CardResult callback;

    /**
     * @param resultCode Activity.RESULT_OK with the card, 0 when the user left, else the scan's
     *                   error code
     */
    public static void onResult(int resultCode, Object extra) {
        OcrKitsHelper.CardResult cb = callback;
        callback = null;
        if (cb != null) {
            cb.result(resultCode, extra);
        }
    }
}
