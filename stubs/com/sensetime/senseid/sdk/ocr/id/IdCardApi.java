// Stand-in for SenseID's ID card scanner (a device SDK with native code, not rebuilt): takes camera frames and finds no card, so no result is given.
package com.sensetime.senseid.sdk.ocr.id;

import android.content.Context;
import android.graphics.Rect;
import android.util.Size;

public class IdCardApi {
    public static void init(String licensePath, String modelPath, String appKey, String appSecret,
                            OnIdCardScanListener listener) {
    }

    public static void setScanOptions(int scanMode, int scanSide, int keyRequires) {
    }

    public static void inputScanImage(Context context, byte[] data, Size previewSize, Rect region, int rotation) {
    }
}
