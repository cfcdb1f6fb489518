/*
 * A checked exception with no constructors or message of its own.
 */
package com.netease.cloud.nos.android.exception;

public class InvalidChunkSizeException extends Exception {
    private static final long serialVersionUID = -9081338843636519886L;
}
