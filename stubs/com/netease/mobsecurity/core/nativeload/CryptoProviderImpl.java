// Stand-in for the device-security SDK (mobsecurity), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.mobsecurity.core.nativeload;

import android.content.Context;

/**
 * The crypto service lives in the SDK's native library, which is not rebuilt: init only keeps
 * the context.
 */
public class CryptoProviderImpl implements CryptoProvider {
    public Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
