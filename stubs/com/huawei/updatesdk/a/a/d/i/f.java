// Stand-in for the Huawei update SDK's window helper (under its shrunk name) that the app calls (no registry serves the Huawei update SDK, and this shrunk name is no served API): sets the window's display cutout mode.
package com.huawei.updatesdk.a.a.d.i;

import android.view.WindowManager;

public class f {
    public static void a(WindowManager.LayoutParams layoutParams, int cutoutMode) {
        layoutParams.layoutInDisplayCutoutMode = cutoutMode;
    }
}
