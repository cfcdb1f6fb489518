// Stand-in for the OPPO (Heytap) push manager (the push service is not rebuilt): this host is no OPPO device, so push is not supported and nothing registers.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush() {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
    }

    public static void unRegister() {
    }
}
