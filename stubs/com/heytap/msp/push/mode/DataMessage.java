// Stand-in for an OPPO (Heytap) push data message, the field the app reads (the push service is not rebuilt).
package com.heytap.msp.push.mode;

public class DataMessage {
    private String content;

    public String getContent() {
        return content;
    }
}
