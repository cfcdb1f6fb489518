// Stand-in for the device id (OAID) SDK's native loader (a device id service, not rebuilt): there is no native library to load here.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
