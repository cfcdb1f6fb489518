// Stand-in for HMS push switching (HMS is not rebuilt): no push service here to switch.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public void turnOnPush() {
    }

    public void turnOffPush() {
    }
}
