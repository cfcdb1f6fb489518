// Stand-in for Tinker's helper on the ApplicationLike (Tinker, the hot-patch host, is not rebuilt): this host loads no patch, so there is none to report or clean.
package com.tencent.tinker.lib.tinker;

import com.tencent.tinker.entry.ApplicationLike;

public class TinkerApplicationHelper {
    public static boolean isTinkerLoadSuccess(ApplicationLike applicationLike) {
        return false;
    }

    public static String getCurrentVersion(ApplicationLike applicationLike) {
        return null;
    }

    public static void cleanPatch(ApplicationLike applicationLike) {
    }
}
