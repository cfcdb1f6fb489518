package com.netease.epay.sdk.face.util;

import android.text.TextUtils;

import com.netease.epay.sdk.base.util.ErrorCode;

/**
 * Maps the WeBank face SDK's error codes to the SDK's own (FC01a*) and says which may be retried.
 * The WeBank codes are grouped by their first two digits: 11 bad input, 21/31 login (network or
 * server), 41 the local check (camera, user), 51/61 the comparison (network or server).
 */
public final class WebankErrorUtil {

    public static class ErrorInfo {
        public final String mappingErrorCode;
        public final String mappingErrorMsg;
        public final boolean isNeedRetry;

        public ErrorInfo(String mappingErrorCode, String mappingErrorMsg, boolean isNeedRetry) {
            this.mappingErrorCode = mappingErrorCode;
            this.mappingErrorMsg = mappingErrorMsg;
            this.isNeedRetry = isNeedRetry;
        }
    }

    private WebankErrorUtil() {
    }

    /**
     * The SDK's code for a WeBank error, or null for a code outside the groups (the page then asks
     * the server for the result).
     */
    public static ErrorInfo getErrorInfo(String wbCode) {
        if (TextUtils.isEmpty(wbCode) || wbCode.length() < 2) {
            return null;
        }
        switch (wbCode.substring(0, 2)) {
            case "11":
                return new ErrorInfo("FC01a1", "人脸识别参数有误", false);
            case "21":
            case "51":
                return new ErrorInfo("FC01a2", "网络异常，请检查网络后重试", true);
            case "31":
            case "61":
                return new ErrorInfo("FC01a4", "人脸识别服务繁忙，请稍后重试", true);
            case "41":
                // The local check: camera or permission trouble on the device.
                return new ErrorInfo("FC01a3", "无法完成人脸检测，请检查相机权限后重试", true);
            default:
                return null;
        }
    }

    /**
     * Whether the server's failed result may be retried: all but the answers that mean the data
     * itself is bad (ErrorCode.alertErrorList).
     */
    public static boolean isNeedRetry(String retcode) {
        return !TextUtils.isEmpty(retcode) && !ErrorCode.alertErrorList.contains(retcode);
    }
}
