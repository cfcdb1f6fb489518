// Stand-in for a SenseID bank card scan failure (a device SDK with native code, not rebuilt): its code.
package com.sensetime.senseid.sdk.ocr.bank;

import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;

public class ResultStatus {
    private ResultCode resultCode;

    public ResultCode getResultCode() {
        return resultCode;
    }
}
