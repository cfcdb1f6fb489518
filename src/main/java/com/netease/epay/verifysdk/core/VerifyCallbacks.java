/*
 * Holds the host's single CallBack and turns flow outcomes into CallBack.Event objects. Every
 * result, success or error, ends the session. Data points are flushed and uploaded, SessionData is
 * reset and the callback is cleared. Later results are dropped until setCallBack runs again.
 */
package com.netease.epay.verifysdk.core;

import com.netease.epay.sdk.base.datacoll.DataCollect;
import com.netease.epay.verifysdk.open.CallBack;
import com.netease.epay.verifysdk.session.SessionData;

public class VerifyCallbacks {

    /**
     * Static, so one host callback serves the whole process.
     */
    public static CallBack callBack;

    public static void notifyPageStarted() {
        if (callBack != null) {
            callBack.pageStarted();
        }
    }

    public static void setCallBack(CallBack cb) {
        callBack = cb;
    }

    public static void notifySuccess(Object result) {
        notifyResult("000000", null, result);
    }

    public static void notifyResult(String errorCode, String errorMsg, Object result) {
        if (callBack != null) {
            CallBack.Event event = new CallBack.Event();
            event.errorCode = errorCode;
            event.errorMsg = errorMsg;
            event.result = result;
            // Derived from the code: notifySuccess gives true, and any other code, such as "-101",
            // gives false.
            event.isSuccess = "000000".equals(errorCode);
            callBack.result(event);
        }
        // Flush collected data points and reset the session before dropping the callback.
        DataCollect.flush();
        DataCollect.uploadDiskDps();
        SessionData.reset();
        callBack = null;
    }

}
