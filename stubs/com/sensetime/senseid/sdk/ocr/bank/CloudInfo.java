// Stand-in for SenseID's cloud check info, the field the app reads (a device SDK with native code, not rebuilt).
package com.sensetime.senseid.sdk.ocr.bank;

public class CloudInfo {
    private String requestId;

    public String getRequestId() {
        return requestId;
    }
}
