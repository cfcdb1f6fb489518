// Stand-in for SenseID's cloud check info, the field the app reads.
package com.sensetime.senseid.sdk.ocr.bank;

public class CloudInfo {
    private String requestId;

    public String getRequestId() {
        return requestId;
    }
}
