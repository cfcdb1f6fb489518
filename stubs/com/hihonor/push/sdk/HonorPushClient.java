// Stand-in for the Honor push client (the push service is not rebuilt): this host is no Honor device, so push is not supported and nothing registers.
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public boolean checkSupportHonorPush(Context context) {
        return false;
    }

    public void init(Context context, boolean autoInitToken) {
    }

    public void turnOnNotificationCenter(HonorPushCallback<Void> callback) {
    }

    public void turnOffNotificationCenter(HonorPushCallback<Void> callback) {
    }
}
