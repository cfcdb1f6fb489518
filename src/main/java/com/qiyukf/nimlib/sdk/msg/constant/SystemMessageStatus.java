/*
 * Maps a system message's stored integer to its state and back.
 */
package com.qiyukf.nimlib.sdk.msg.constant;

/**
 * Where a system message (an invitation or request) stands.
 */
public enum SystemMessageStatus {
    init(0),
    passed(1),
    declined(2),
    ignored(3),
    expired(4);

    private final int value;

    SystemMessageStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static SystemMessageStatus statusOfValue(int value) {
        for (SystemMessageStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        // An unknown value falls back to init: 4 gives expired, while 7 gives init.
        return init;
    }
}
