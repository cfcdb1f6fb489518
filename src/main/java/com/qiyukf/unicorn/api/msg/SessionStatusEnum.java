package com.qiyukf.unicorn.api.msg;

/**
 * Where a shop's customer-service session stands: none open, or being served.
 */
public enum SessionStatusEnum {
    NONE,
    IN_SESSION
}
