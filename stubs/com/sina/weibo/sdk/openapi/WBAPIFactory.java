// Stand-in for the Weibo SDK's API factory (the Weibo SDK is not rebuilt).
package com.sina.weibo.sdk.openapi;

import android.content.Context;

public class WBAPIFactory {
    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI();
    }
}
