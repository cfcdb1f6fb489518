package com.qiyukf.nimlib.sdk.msg.constant;

/**
 * 会话类型: a person, a team, or the customer-service (Ysf) session.
 */
public enum SessionTypeEnum {
    None(-1),
    P2P(0),
    Team(1),
    Ysf(2);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown value gives None.
     */
    public static SessionTypeEnum typeOfValue(int value) {
        for (SessionTypeEnum type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return None;
    }
}
