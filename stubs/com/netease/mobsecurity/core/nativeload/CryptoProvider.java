// Stand-in for the device-security SDK (mobsecurity), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.mobsecurity.core.nativeload;

import android.content.Context;

/**
 * The security SDK's crypto service.
 */
public interface CryptoProvider {

    void init(Context context);
}
