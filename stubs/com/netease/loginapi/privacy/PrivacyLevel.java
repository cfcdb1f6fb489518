// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.privacy;

/**
 * How much device information the sign-in SDK may read.
 */
public enum PrivacyLevel {
    STRICT, LOOSE
}
