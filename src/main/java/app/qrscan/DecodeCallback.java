/*
 * Receives a decode outcome; ImageDecoder passes null when nothing decoded.
 */
package app.qrscan;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecodeQRCodeResult(Result result);
}
