// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

/**
 * A response that keeps the raw text it was read from.
 */
public interface StringResponseAware {

    void setStringResponse(String response);
}
