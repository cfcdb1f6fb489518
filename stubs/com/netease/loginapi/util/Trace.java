// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.util;

/**
 * The sign-in SDK's logging switch.
 */
public final class Trace {
    public static boolean enabled;
    public static int level;

    private Trace() {
    }

    public static void setLogLevel(boolean enabled, int level) {
        Trace.enabled = enabled;
        Trace.level = level;
    }
}
