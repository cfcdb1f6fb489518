// Stand-in for the device-security SDK (mobsecurity), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.mobsecurity.factory;

import android.content.Context;

import java.util.Locale;

/**
 * Device information of the security SDK. Its collectors are native and not rebuilt: the
 * information is empty.
 */
public class InfoFactory {
    public final Context context;

    public InfoFactory(Context context) {
        this.context = context;
    }

    public String getInfo() {
        return "";
    }

    public String getInfoByType(int group, int type) {
        return "";
    }

    /**
     * The change from pre to after, written with the given unit: "1.50MB" for 1.5 and "MB".
     */
    public String formatValue(double after, double pre, String unit) {
        return String.format(Locale.US, "%.2f%s", after - pre, unit == null ? "" : unit);
    }
}
