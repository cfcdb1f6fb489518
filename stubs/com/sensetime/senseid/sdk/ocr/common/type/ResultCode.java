// Stand-in for SenseID OCR result codes that the app names (a device SDK with native code, not rebuilt).
package com.sensetime.senseid.sdk.ocr.common.type;

public enum ResultCode {
    STID_E_TIMEOUT,
    STID_E_DETECT_FAIL,
    STID_E_SERVER_ACCESS,
    STID_E_SERVER_DETECT_FAIL,
    STID_E_SERVER_TIMEOUT
}
