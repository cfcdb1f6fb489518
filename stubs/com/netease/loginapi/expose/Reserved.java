// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.expose;

/**
 * Marks a type whose members the sign-in SDK keeps as they are.
 */
public interface Reserved {
}
