// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

/**
 * A response header: a name and a value.
 */
public interface Header {

    String getName();

    String getValue();
}
