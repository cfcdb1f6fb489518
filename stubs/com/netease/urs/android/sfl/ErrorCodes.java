// Stand-in for the one-pass (carrier) login SDK, which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.urs.android.sfl;

/**
 * Error codes of the one-pass login SDK.
 */
public interface ErrorCodes {
    int SERVER_ERROR = 500;
    int CARRIER_ERROR = 502;
}
