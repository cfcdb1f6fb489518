// Stand-in for SenseID's bank card scanner (a device SDK with native code, not rebuilt): takes camera frames and finds no card, so no result is given.
package com.sensetime.senseid.sdk.ocr.bank;

import android.content.Context;
import android.graphics.Rect;
import android.util.Size;

public class BankCardApi {
    public static void init(Context context, String licensePath, String modelPath, OnBankCardScanListener listener) {
    }

    public static void inputData(byte[] data, int rotation, Rect region, Size previewSize) {
    }

    public static void start() {
    }

    public static void stop() {
    }

    public static void release() {
    }
}
