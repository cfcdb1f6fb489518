/*
 * Three lowercase string constants for URL handling, with no other members.
 */
package com.netease.libs.fennovik.model;

public class URLConstants {
    public static final String YX_WEBVIEW = "yxwebview";
    public static final String HTTP = "http";
    public static final String URL = "url";
}
