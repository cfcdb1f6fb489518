package com.qiyukf.unicorn.protocol.attach.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The command code ("cmd") an attachment class is sent and parsed under.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CmdId {
    int value();

    /**
     * False for notices that are only valid live and are not kept for offline delivery.
     */
    boolean offline() default true;
}
