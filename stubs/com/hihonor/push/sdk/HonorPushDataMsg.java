// Stand-in for an Honor push data message, the fields the app reads (the push service is not rebuilt).
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
    private int version;
    private String data;
    private int type;
    private long msgId;

    public int getVersion() {
        return version;
    }

    public String getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public long getMsgId() {
        return msgId;
    }
}
