/*
 * An unchecked exception that carries a message together with its underlying cause.
 */
package com.netease.yanxuan.common.util.tinker.reporter;

public class TinkerLoadException extends RuntimeException {

    public TinkerLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
