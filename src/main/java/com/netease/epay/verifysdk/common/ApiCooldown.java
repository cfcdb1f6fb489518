package com.netease.epay.verifysdk.common;

/**
 * When the verify SDK was last started, so that a second start right after is refused.
 */
public class ApiCooldown {
    public static long lastCallTime;
}
