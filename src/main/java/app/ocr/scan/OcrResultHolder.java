/*
 * Keeps the pending scan callback and the DataCallback instance in static fields shared by the
 * scan flow. deliverResult fires the callback at most once, then clears it.
 */
package app.ocr.scan;

import app.picker.bridge.DataCallback;

/**
 * justify: OCR 结果回调相关变量持有、处理
 */

public class OcrResultHolder {

    public static OcrLauncher.ResultCallback resultCallback;
    public static DataCallback apiInstance;

    public static <T> void deliverResult(int status, T data){
        if(resultCallback != null){
            resultCallback.result(status, data);
        }
        resultCallback = null;
    }

    public static DataCallback getApiInstance(){
        return apiInstance;
    }



}
