/*
 * Keeps process-wide UI and debug settings in public static fields that any code may read or
 * reassign, so a change is seen by every later reader; only the base URL is private and is exposed
 * read-only through getBaseUrl.
 */
package com.netease.epay.verifysdk;

import android.content.res.ColorStateList;
import android.graphics.Color;

public class SdkConfig2 {
    public static boolean debugEnabled = false;
    public static int backgroundColor = Color.WHITE;
    public static ColorStateList buttonColors;
    public static int foregroundColor = -1;
    public static int titleColor = 0xff444444;
    public static ColorStateList textColors;
    /**
     * The final modifier fixes only the array reference; its elements can still be overwritten.
     */
    public static final int[] gradientColors = new int[]{0xffe43d2b, 0xfff8513f, 0x88f8513f};
    public static final int[] gradientTextColors = new int[]{-1, -1, -1};
    public static boolean debugMode = false;
    public static int statusBarColor = Color.WHITE;
    private static String baseUrl = "https://api.example/sdk_api/v1/";

    public static String getBaseUrl() {
        return baseUrl;
    }
}
