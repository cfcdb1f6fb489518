// Stand-in for the QQ SDK's install check (QQ sign-in and share are not rebuilt): QQ is not on this host.
package com.tencent.open.utils;

import android.content.Context;

public class SystemUtils {
    public static boolean checkMobileQQ(Context context) {
        return false;
    }
}
