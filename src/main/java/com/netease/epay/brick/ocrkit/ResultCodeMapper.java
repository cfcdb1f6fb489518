package com.netease.epay.brick.ocrkit;

import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;

/**
 * The scan pages' result code for a failed OCR (what the caller's onActivityResult gets): 3001
 * when there is no code, 3000 for one not listed, else a code of its own per failure.
 */
public final class ResultCodeMapper {

    private ResultCodeMapper() {
    }

    public static int getCode(ResultCode resultCode) {
        if (resultCode == null) {
            return 3001;
        }
        switch (resultCode) {
            case STID_E_TIMEOUT:
                return 3002;
            case STID_E_DETECT_FAIL:
                return 3003;
            case STID_E_SERVER_ACCESS:
                return 3004;
            case STID_E_SERVER_DETECT_FAIL:
                return 3005;
            case STID_E_SERVER_TIMEOUT:
                return 3006;
            default:
                return 3000;
        }
    }
}
