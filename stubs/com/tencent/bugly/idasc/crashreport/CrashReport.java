// Stand-in for the crash reporter inside the face SDK (not rebuilt): only its switch, which the app turns off.
package com.tencent.bugly.idasc.crashreport;

public class CrashReport {
    public static void enableBugly(boolean enable) {
    }
}
