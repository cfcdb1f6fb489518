/*
 * Yixin broadcast receiver that registers this app's ID with the Yixin client after the client
 * reports it has started.
 */
package com.netease.share.platforms.yxapi;

import com.netease.yanxuan.application.AppContext;
import im.yixin.sdk.api.IYXAPI;
import im.yixin.sdk.api.YXAPIBaseBroadcastReceiver;
import im.yixin.sdk.api.YXAPIFactory;
import im.yixin.sdk.channel.YXMessageProtocol;

/**
 * 往易信终端程序注册 App ID
 */
public class AppRegister extends YXAPIBaseBroadcastReceiver {

    @Override
    public void onAfterYixinStart(YXMessageProtocol msg) {
        super.onAfterYixinStart(msg);
        // The callback gets no Context, so the application-wide context from AppContext is used.
        final IYXAPI api = YXAPIFactory.createYXAPI(AppContext.getContext(), "YX_APP_ID_PLACEHOLDER");
        api.registerApp();
    }

    @Override
    public String getAppId() {
        // This is the same literal that is passed to createYXAPI above.
        return "YX_APP_ID_PLACEHOLDER";
    }
}
