// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

/**
 * Thrown when a value can't be encrypted or decrypted.
 */
public class CryptoException extends RuntimeException {

    public CryptoException(Throwable cause) {
        super(cause);
    }
}
