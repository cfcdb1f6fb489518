// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.expose;

/**
 * Told of an error that the sign-in service's own screens processed.
 */
public interface URSUIProcessErrorCallback {

    void onError(URSAPI api, int code, String msg);
}
