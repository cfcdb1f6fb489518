/*
 * Push service for the SDK. It logs the version, data, type and id of each pass-through message
 * without acting on it, and saves every non-empty refreshed token through HonorPushProvider.
 */
package com.netease.talnolor.push.thirdpart.honor;

import android.text.TextUtils;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;

import app.log.LogFacade;

import push2.HonorPushProvider;

/**
 * 荣耀 SDK接入
 */
public class YXHonorMsgService extends HonorMessageService {

    public static final String TAG;

    static {
        TAG = "YXHonorMsgService";
    }

    //接收透传消息
    @Override
    public void onMessageReceived(HonorPushDataMsg message) {
        LogFacade.warn(TAG, "onMessageReceived is called");
        // A null message gets an info log and returns before any getter is called on it.
        if (message == null) {
            LogFacade.info(TAG, "Received message entity is null!");
            return;
        }
        LogFacade.warn(TAG, "getVersion: " + message.getVersion() + "\n getData: "
                + message.getData() + "\n getType: " + message.getType()
                + "\n getMsgId: " + message.getMsgId());
    }

    /**
     * token更新时回调，保存非空token
     **/
    @Override
    public void onNewToken(String token) {
        LogFacade.warn(TAG, "onNewToken received refresh token:" + token);
        // Null or empty tokens are logged but not saved, so an empty value never replaces the
        // stored token.
        if (!TextUtils.isEmpty(token)) {
            HonorPushProvider.getInstance().saveToken(token);
        }
    }
}
