/*
 * Presets a Watch.Builder with the verifySdk channel, the SDK version and the host, device,
 * platform, session, timestamp and account values read from SessionData when the builder is
 * constructed.
 */
package com.netease.epay.verifysdk.datapoint;

import android.content.Context;

import com.netease.epay.sdk.datac.soldier.Watch;
import com.netease.epay.verifysdk.session.SessionData;

import app.util2.NetworkUtils;

/**
 * 数据打点，基本信息
 *
 */

public class SdkWatchBuilder extends Watch.Builder {

    public SdkWatchBuilder(Context mContext) {

        this.sdkChannel = "verifySdk";
        this.hostAppVer = SessionData.hostAppVersion;
        this.hostAppId = SessionData.appId;
        this.deviceModel = SessionData.deviceModel;
        this.sdkVer = "android6.4.0";
        // Without a context the network type keeps the builder's default.
        if (mContext != null) {
            this.netWorkType = NetworkUtils.getNetworkTypeSafely(mContext);
        }
        this.orderPID = SessionData.platformId;
        this.sessionId(SessionData.sessionId);
        this.timeStamp(SessionData.timeStamp);
        this.userName(SessionData.accountId);
    }

}
