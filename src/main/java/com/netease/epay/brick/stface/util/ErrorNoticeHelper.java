/*
 * Maps the face SDK's result codes to the Chinese texts the face pages show; every message lookup
 * ends in getErrorMessage, so they all give the same text for the same code.
 */
package com.netease.epay.brick.stface.util;

import android.content.Context;

import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;

/**
 * The words the face pages show for the face SDK's result codes.
 */
public class ErrorNoticeHelper {

    /**
     * The code is not read, so every failure gets the same title.
     */
    public static String getErrorTitle(ResultCode code) {
        return "人脸识别失败";
    }

    /**
     * A null code and every code not listed get the same generic retry text; only the three
     * licence and model-file codes have their own. The context is not read.
     */
    public static String getErrorMessage(Context context, ResultCode code) {
        if (code == null) {
            return "人脸识别失败，请稍后重试";
        }
        switch (code) {
            case STID_E_LICENSE_INVALID:
                return "人脸识别授权已失效，请稍后重试";
            case STID_E_LICENSE_FILE_NOT_FOUND:
                return "人脸识别授权文件缺失，请稍后重试";
            case STID_E_DETECTION_MODEL_FILE_NOT_FOUND:
                return "人脸识别模型文件缺失，请稍后重试";
            default:
                return "人脸识别失败，请稍后重试";
        }
    }

    /**
     * getErrorMsg, getMapErrorNotice and getRealErrorNotice return getErrorMessage's text
     * unchanged.
     */
    public static String getErrorMsg(Context context, ResultCode code) {
        return getErrorMessage(context, code);
    }

    public static String getMapErrorNotice(Context context, ResultCode code) {
        return getErrorMessage(context, code);
    }

    public static String getRealErrorNotice(Context context, ResultCode code) {
        return getErrorMessage(context, code);
    }
}
