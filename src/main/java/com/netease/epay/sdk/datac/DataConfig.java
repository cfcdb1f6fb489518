/*
 * Shared static settings: packageName switches uploads to log-only mode, and uploadUrl replaces
 * the default endpoint.
 */
package com.netease.epay.sdk.datac;

public final class DataConfig {
    public static String sdkPackagePrefix = "com.netease.epaysdk";
    public static String packageName;
    public static String uploadUrl;
}
