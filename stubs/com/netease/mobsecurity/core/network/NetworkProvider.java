// Stand-in for the device-security SDK (mobsecurity), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.mobsecurity.core.network;

import com.netease.mobsecurity.core.Provider;

/**
 * The security SDK's network service.
 */
public interface NetworkProvider extends Provider {
}
