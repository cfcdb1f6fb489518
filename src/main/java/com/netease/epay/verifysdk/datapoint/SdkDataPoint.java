/*
 * Builds a data point tagged from SessionData at construction time: app and platform ids plus
 * hashed account and session ids. The user id is the SHA-256 hex of the account id, or a UUID
 * generated once per process when no account id is set.
 */
package com.netease.epay.verifysdk.datapoint;

import android.text.TextUtils;

import com.netease.epay.sdk.base.datacoll.BaseDataPointWrapper;
import com.netease.epay.verifysdk.session.SessionData;
import com.netease.epay.verifysdk.util.HashUtil;

import java.util.HashMap;
import java.util.UUID;

/**
 * 用户身份为聚合验证的sdk打点
 */
public class SdkDataPoint extends BaseDataPointWrapper {
    private static final String anonymousId = UUID.randomUUID().toString();

    public SdkDataPoint() {
        super();
        appendAttrs("channel", SessionData.appId);

        String olr = null;
        if (!TextUtils.isEmpty(SessionData.accountId)) {
            olr = HashUtil.sha256Hex(SessionData.accountId);
            appendAttrs("accid", olr);
        }
        appendAttrs("sdkChannel", "EPAY");
        appendAttrs("pfid", SessionData.platformId);
        appendAttrs("ordid", "");
        appendAttrs("epaySDKVersion", "android6.4.0");
        appendAttrs("bizType", "商户单独接入");
        if(!TextUtils.isEmpty(SessionData.sessionId)){
            appendAttrs("sessionid", HashUtil.md5Hex(SessionData.sessionId));
        }
        // 没有账户信息时使用随机生成的标识
        userId(olr==null?anonymousId:olr);
        addFixedParams();
    }

    private void addFixedParams() {
        // Writes the version and deviceUdid into the inherited FIXED_PARAM map only while it lacks
        // deviceUdid; once that key is present, later calls leave the map unchanged.
        HashMap<String, String> params = FIXED_PARAM;
        if (!params.containsKey("deviceUdid")) {
            params.put("epaySDKVersion", "android6.4.0");
            params.put("deviceUdid", SessionData.deviceUdid);

        }
    }
}
