/*
 * Supplies the Yixin app ID to the SDK's base broadcast receiver and, once the base class has
 * handled Yixin starting, creates an API object and registers the app with it.
 */
package com.netease.yanxuan.yxapi;

import com.netease.yanxuan.application.AppContext;
import share.config.ShareConfig;

import im.yixin.sdk.api.IYXAPI;
import im.yixin.sdk.api.YXAPIBaseBroadcastReceiver;
import im.yixin.sdk.api.YXAPIFactory;
import im.yixin.sdk.channel.YXMessageProtocol;

public class AppRegister extends YXAPIBaseBroadcastReceiver {
    @Override
    public String getAppId() {
        return ShareConfig.YIXIN_APP_ID;
    }

    @Override
    public void onAfterYixinStart(YXMessageProtocol messageProtocol) {
        super.onAfterYixinStart(messageProtocol);
        IYXAPI api = YXAPIFactory.createYXAPI(AppContext.getContext(), "YOUR_YIXIN_APP_ID");
        api.registerApp();
    }
}
