// Stand-in for the device-security SDK (mobsecurity), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.mobsecurity.core;

/**
 * One service of the security SDK, kept in the service registry.
 */
public interface Provider {
}
