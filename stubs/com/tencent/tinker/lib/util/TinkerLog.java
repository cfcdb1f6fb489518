// Stand-in for Tinker's log hook (Tinker, the hot-patch host, is not rebuilt): the interface of the app's log adapters.
package com.tencent.tinker.lib.util;

public class TinkerLog {
    public interface TinkerLogImp {
        void v(String tag, String msg, Object... args);

        void d(String tag, String msg, Object... args);

        void i(String tag, String msg, Object... args);

        void w(String tag, String msg, Object... args);

        void e(String tag, String msg, Object... args);

        void printErrStackTrace(String tag, Throwable tr, String format, Object... args);
    }
}
