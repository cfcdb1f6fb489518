// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

/**
 * One query parameter of a URL.
 */
public interface QueryParam {

    String getName();

    String getValue();
}
