// Stand-in for SenseID liveness result codes that the app names (a device SDK with native code, not rebuilt).
package com.sensetime.senseid.sdk.liveness.interactive.common.type;

public enum ResultCode {
    STID_E_LICENSE_INVALID,
    STID_E_LICENSE_FILE_NOT_FOUND,
    STID_E_DETECTION_MODEL_FILE_NOT_FOUND
}
