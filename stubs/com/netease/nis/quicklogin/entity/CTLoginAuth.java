// Stand-in for the carrier quick-login SDK, which the tree lacks and which is not rebuilt (a carrier service): written from its callers.
package com.netease.nis.quicklogin.entity;

/**
 * The answer of the China Telecom password-free login, read from JSON.
 */
public class CTLoginAuth {
}
