// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.expose;

/**
 * Told when a sign-in request starts and when it is done.
 */
public interface Progress {

    void onProgress();

    void onDone(boolean success);
}
