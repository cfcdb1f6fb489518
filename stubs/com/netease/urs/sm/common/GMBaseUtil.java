// Stand-in for a piece of the sign-in SDK's SM crypto helpers that the tree lacks: written from its callers.
package com.netease.urs.sm.common;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.Security;

/**
 * Base of the SM (GM) crypto helpers: makes sure the BouncyCastle provider is installed.
 */
public class GMBaseUtil {
    static {
        if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }
}
