// Stand-in for the device-security library's SecruityInfo (native risk and device id); not rebuilt.
package com.netease.mobsecurity.interfacejni;

import android.content.Context;
import android.provider.Settings;

public class SecruityInfo {
    private final Context context;

    public SecruityInfo(Context context) {
        this.context = context;
    }

    /**
     * The device id the library would give: here the system's Android id.
     */
    public String getUUID(int type) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The device's risk info as JSON text: here the model and system version only.
     */
    public String getSecInfo() {
        return "{\"model\":\"" + android.os.Build.MODEL + "\",\"osVersion\":\"" + android.os.Build.VERSION.RELEASE + "\"}";
    }
}
