package com.qiyukf.nimlib.sdk.msg.constant;

/**
 * Where a message's attached file stands: not fetched, being sent or fetched, done, failed.
 */
public enum AttachStatusEnum {
    def(0),
    transferring(1),
    transferred(2),
    fail(3);

    private final int value;

    AttachStatusEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static AttachStatusEnum statusOfValue(int value) {
        for (AttachStatusEnum status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return def;
    }
}
