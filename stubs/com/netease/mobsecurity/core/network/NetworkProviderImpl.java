// Stand-in for the device-security SDK (mobsecurity), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.mobsecurity.core.network;

import android.content.Context;

/**
 * The network service of the security SDK; its reports are not sent (the service is not
 * rebuilt).
 */
public class NetworkProviderImpl implements NetworkProvider {
    public final Context context;

    public NetworkProviderImpl(Context context) {
        this.context = context;
    }
}
