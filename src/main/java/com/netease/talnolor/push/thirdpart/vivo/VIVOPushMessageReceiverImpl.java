/*
 * Receives push SDK callbacks: it logs clicked notifications at verbose level and stores each
 * reported registration id in PushTokenStore as the push token.
 */
package com.netease.talnolor.push.thirdpart.vivo;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import app.log.LogFacade;

import app.push.util.PushTokenStore;

/**
 * vivo推送消息处理回调类接收处理
 */
public class VIVOPushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    /**
     * 通知消息点击回调。
     *
     * @param context
     * @param notificationMessage
     */
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage notificationMessage) {
        // toString is called on the message directly, so the SDK must pass a non-null message
        // here.
        LogFacade.verbose("pushdev", "msg"
                + notificationMessage.toString());
    }

    /**
     * 接收当前应用的regId并保存。
     *
     * @param context
     * @param regId
     */
    @Override
    public void onReceiveRegId(Context context, String regId) {
        PushTokenStore.setVivoPushToken(regId);
    }

}
