package com.qiyukf.nimlib.sdk.msg.constant;

/**
 * Out for a message this user sent, In for one received.
 */
public enum MsgDirectionEnum {
    Out(0),
    In(1);

    private final int value;

    MsgDirectionEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static MsgDirectionEnum directionOfValue(int value) {
        return value == In.value ? In : Out;
    }
}
