/*
 * Builds a data-collection point filled with session attributes: channel, platform id, SDK version
 * and business type, plus hashes of the user name (SHA-256) and session id (MD5) when those are
 * non-empty. The user id is the hashed user name, or a process-wide random UUID when there is no
 * user name. The constructor also seeds the shared fixed params.
 */
package com.netease.epay.verifysdk.collect;

import android.text.TextUtils;

import com.netease.epay.sdk.base.datacoll.BaseDataPointWrapper;
import com.netease.epay.verifysdk.session.SessionData;
import com.netease.epay.verifysdk.util.DigestUtil2;

import java.util.UUID;

public class DataPoint extends BaseDataPointWrapper {

    /**
     * Generated once when the class loads, so every point without a user name in one process
     * shares the same user id.
     */
    public static final String randomId = UUID.randomUUID().toString();

    public DataPoint() {
        appendAttrs("channel", SessionData.appId);
        String accId = null;
        if (!TextUtils.isEmpty(SessionData.userName)) {
            accId = DigestUtil2.sha256Hex(SessionData.userName);
            appendAttrs("accid", accId);
        }
        appendAttrs("sdkChannel", "EPAY");
        appendAttrs("pfid", SessionData.platformId);
        appendAttrs("ordid", "");
        appendAttrs("epaySDKVersion", "android6.4.0");
        appendAttrs("bizType", "商户单独接入");
        if (!TextUtils.isEmpty(SessionData.sessionId)) {
            appendAttrs("sessionid", DigestUtil2.md5Hex(SessionData.sessionId));
        }
        // accId stays null only when the user name is empty, which is when the random id is used.
        userId(accId == null ? randomId : accId);
        initFixedParams2();
    }

    private void initFixedParams2() {
        // FIXED_PARAM is a shared static map, and the deviceUdid key marks it as seeded. The first
        // point that finds the key absent writes both entries, and later points skip the step.
        if (!BaseDataPointWrapper.FIXED_PARAM.containsKey("deviceUdid")) {
            BaseDataPointWrapper.FIXED_PARAM.put("epaySDKVersion", "android6.4.0");
            BaseDataPointWrapper.FIXED_PARAM.put("deviceUdid", SessionData.deviceUdid);
        }
    }
}
