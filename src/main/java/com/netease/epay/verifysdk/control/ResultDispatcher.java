/*
 * Forwards one final result to the host's CallBack and then clears per-run state: data points are
 * flushed and uploaded and SessionData is reset, whether or not a callback is registered.
 */
package com.netease.epay.verifysdk.control;

import com.netease.epay.sdk.base.datacoll.DataCollect;
import com.netease.epay.verifysdk.open.CallBack;
import com.netease.epay.verifysdk.session.SessionData;

/**
 * 把结果转发给宿主设置的 CallBack
 */
public class ResultDispatcher {
    private static CallBack callBack;

    public static void dispatchPageStarted() {
        if (callBack != null) {
            callBack.pageStarted();
        }
    }

    public static void setCallBack(CallBack callBack) {
        ResultDispatcher.callBack = callBack;
    }

    public static void onSuccess(Object payload) {
        ResultDispatcher.finishWithResult("000000", null, payload);
    }

    public static void finishWithResult(String errorCode, String errorMsg, Object payload) {
        if (callBack != null) {
            CallBack.Event event = new CallBack.Event();
            event.errorCode = errorCode;
            event.errorMsg = errorMsg;
            event.result = payload;
            // Only code 000000 counts as success, and that is the code onSuccess passes.
            event.isSuccess = "000000".equals(errorCode);
            callBack.result(event);
        }
        // This cleanup runs even when no callback is set, so every finish resets SessionData.
        DataCollect.flush();
        DataCollect.uploadDiskDps();
        SessionData.reset();
        // 结果只回调一次
        callBack = null;
    }
}
