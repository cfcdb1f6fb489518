// Stand-in for the authenticator apps' login-authorization SDK, which the tree lacks and which is not rebuilt (a sign-in service): written from its callers.
package com.netease.gl.authsdk.exception;

/**
 * An authorization error with its code.
 */
public class AuthException extends RuntimeException {
    private final int errorCode;

    public AuthException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
