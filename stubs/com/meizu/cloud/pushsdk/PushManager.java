// Stub: stands in for the Meizu (Flyme) push SDK's entry point (the push service is not rebuilt); there is no Meizu push service here, so a registration is accepted and no push id ever arrives.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {

    public static void register(Context context, String appId, String appKey) {
    }
}
