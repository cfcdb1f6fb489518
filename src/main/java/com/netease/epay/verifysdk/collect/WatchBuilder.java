/*
 * Fills a Watch.Builder with host app id and version, device model, platform id, session id,
 * timestamp and user name from SessionData, and tags it with this SDK's channel and version. The
 * network type is set only when a non-null Context is passed.
 */
package com.netease.epay.verifysdk.collect;

import android.content.Context;

import com.netease.epay.sdk.datac.soldier.Watch;
import com.netease.epay.verifysdk.session.SessionData;

import app.device.NetworkUtil2;

public class WatchBuilder extends Watch.Builder {

    public WatchBuilder(Context context) {
        sdkChannel = "verifySdk";
        hostAppVer = SessionData.appVersion;
        hostAppId = SessionData.appId;
        deviceModel = SessionData.deviceModel;
        sdkVer = "android6.4.0";
        if (context != null) {
            netWorkType = NetworkUtil2.getNetworkType(context);
        }
        orderPID = SessionData.platformId;
        sessionId(SessionData.sessionId);
        timeStamp(SessionData.timeStamp);
        userName(SessionData.userName);
    }
}
