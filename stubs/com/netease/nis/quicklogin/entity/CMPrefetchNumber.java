// Stand-in for the carrier quick-login SDK, which the tree lacks and which is not rebuilt (a carrier service): written from its callers.
package com.netease.nis.quicklogin.entity;

/**
 * The answer of the China Mobile number prefetch, read from JSON.
 */
public class CMPrefetchNumber {
}
