// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

/**
 * Thrown when an upload failed.
 */
public class UploadRequest extends Exception {

    public UploadRequest(String message) {
        super(message);
    }

    public UploadRequest(Throwable cause) {
        super(cause);
    }
}
