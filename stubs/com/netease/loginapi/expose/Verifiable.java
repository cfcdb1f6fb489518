// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.expose;

/**
 * A result that can tell whether it holds what it must.
 */
public interface Verifiable {

    boolean vertify();
}
