package com.netease.epay.sdk.host;

/**
 * What the SDK knows of its host app's build: its targetSdkVersion, set when the SDK starts
 * (SdkInit.trigger).
 */
public class HostChecker {
    public static int targetSdkVersion;
}
