/*
 * Holds a single process-wide bridge callback; callers assign the field directly.
 */
package com.netease.epay.brick.ocrkit;

import app.callback.BridgeCallback;

public class OcrCallbackHolder {
    /**
     * This stays null until it is assigned, and readers must check for that.
     */
    public static BridgeCallback callback;

    public static BridgeCallback getCallback() {
        return callback;
    }
}
