// Stand-in for the face/ID capture SDK's result callback, which the app's screens implement (a liveness device SDK, not rebuilt).
package com.allevex.faceid5sdk.listener;

import com.cytalin.libimagecapture.datatype.DetectedRect;

public interface ResultListener {
    void onFaceImageCaptured(byte[] framesData);

    void onIDCardAutoCaptured(byte[] imageData);

    void onIDCardImageCaptured(byte[] imageData, DetectedRect rect);

    void onSDKUsingFail(String message, String code);
}
