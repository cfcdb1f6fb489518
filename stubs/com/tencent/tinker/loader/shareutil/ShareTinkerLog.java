// Stand-in for Tinker's loader log (Tinker, the hot-patch host, is not rebuilt): goes to the adapter set by TinkerInstaller.setLogIml, else to android.util.Log.
package com.tencent.tinker.loader.shareutil;

import android.util.Log;

import com.tencent.tinker.lib.util.TinkerLog;

public class ShareTinkerLog {
    private static TinkerLog.TinkerLogImp logImp;

    public static void setLogImp(TinkerLog.TinkerLogImp imp) {
        logImp = imp;
    }

    public static void i(String tag, String format, Object... args) {
        if (logImp != null) {
            logImp.i(tag, format, args);
        } else {
            Log.i(tag, String.format(format, args));
        }
    }

    public static void w(String tag, String format, Object... args) {
        if (logImp != null) {
            logImp.w(tag, format, args);
        } else {
            Log.w(tag, String.format(format, args));
        }
    }
}
