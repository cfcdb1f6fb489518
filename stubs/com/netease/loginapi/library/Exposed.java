// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.library;

/**
 * A response that gives its callers data of its own.
 */
public interface Exposed {

    Object getExposedData(boolean exposeToURSClient);
}
