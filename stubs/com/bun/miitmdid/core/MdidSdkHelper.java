// Stand-in for the device id (OAID) SDK (a device service, not rebuilt): this host gives no OAID, so it answers unsupported.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        listener.OnSupport(false, null);
        return -1;
    }
}
