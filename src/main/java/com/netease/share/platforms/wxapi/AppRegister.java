/*
 * Broadcast receiver that, on any broadcast it receives, creates a WeChat API handle and registers
 * this app's ID with the WeChat client.
 */
package com.netease.share.platforms.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 往微信终端程序注册 App ID
 */
public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        /**
         * 将你的APP ID注册到微信
         */
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        // The handle was created with a null ID, so the ID is supplied only here, at registration.
        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
    }
}
