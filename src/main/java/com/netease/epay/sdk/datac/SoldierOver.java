/*
 * Builds one SDK event, either from a Watch or from its own chained fields, wraps it in the
 * standard payload envelope and posts it asynchronously through SoldierUploader. Setters return
 * this so calls chain, except addExtraInfo and userName. uploadWithIp first fetches IP info and
 * then uploads from the fetch callback.
 */
package com.netease.epay.sdk.datac;

import android.text.TextUtils;

import com.netease.epay.sdk.datac.soldier.SoldierJson;
import com.netease.epay.sdk.datac.soldier.SoldierUploader;
import com.netease.epay.sdk.datac.soldier.Watch;
import com.netease.epay.verifysdk.util.HashUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据埋点
 */
@Deprecated
public class SoldierOver {
    public static final String EXT_KEY = "extraInfo";

    public String platformId;
    public String appId;
    public String action;
    public String actionUrl;
    public String errorCode;
    public String errorMsg;
    public String sessionIdMD5;
    public String sdkVersion;
    public String sdkChannel;
    public JSONObject extraInfo;
    public String hostAppVer;
    public Watch watch;

    /**
     * Leaves extraInfo null; composeSdkEvent then serializes only the watch and ignores every
     * field set on this object.
     */
    public SoldierOver(Watch watch) {
        this.watch = watch;
    }

    public SoldierOver() {
        extraInfo = new JSONObject();
    }

    /**
     * JSONObject.put with a null value removes the key, so a null val leaves name absent from
     * extraInfo.
     */
    public void addExtraInfo(String name, Object val) {
        try {
            extraInfo.put(name, val);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public SoldierOver baseParams(String action, String actionUrl, String errorCode, String errorMsg) {
        this.action = action;
        this.actionUrl = actionUrl;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        return this;
    }

    /**
     * Stores the MD5 hex of a non-empty id; a null or empty id keeps any earlier value.
     */
    public SoldierOver sessionId(String sessionId) {
        if (sessionId != null && sessionId.length() > 0) {
            this.sessionIdMD5 = HashUtil.md5Hex(sessionId);
        }
        return this;
    }

    /**
     * Takes an already hashed id unchanged.
     */
    public SoldierOver sessionIdsMd5(String sessionIdMD5) {
        this.sessionIdMD5 = sessionIdMD5;
        return this;
    }

    public SoldierOver sdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
        return this;
    }

    public SoldierOver hostAppVer(String hostAppVer) {
        this.hostAppVer = hostAppVer;
        return this;
    }

    /**
     * A null name falls back to the name read by reflection, which is empty when it is
     * unavailable; this returns void, so it cannot be chained.
     */
    public void userName(String userName) {
        if (userName != null)
            addExtraInfo("userName", userName);
        else {
            addExtraInfo("userName", SoldierJson.getUserName());
        }
    }

    public SoldierOver timeStamp(String timeStamp) {
        addExtraInfo("timeStamp", timeStamp);
        return this;
    }

    public SoldierOver platformId(String platformId) {
        this.platformId = platformId;
        return this;
    }

    public SoldierOver appId(String appId) {
        this.appId = appId;
        return this;
    }

    public SoldierOver sdkChannel(String sdkChannel) {
        this.sdkChannel = sdkChannel;
        return this;
    }

    public SoldierOver orderId(String orderId) {
        addExtraInfo("orderId", orderId);
        return this;
    }

    /**
     * onResult runs on the HTTP client's callback thread after success or failure; on failure
     * content is null, so no NSToolInfo key is added.
     */
    public void uploadWithIp() {
        new IpInfoFetcher() {
            @Override
            public void onResult(String content) {
                addExtraInfo("NSToolInfo", content);
                upload();
            }
        }.fetch(SoldierUploader.getHttpClient());
    }

    private String composeSdkEvent() {
        JSONObject jsonObject;
        // A Watch already carries its own keys and extraInfo, so the fields below are skipped.
        if (watch != null) {
            jsonObject = watch.toJson();
        } else {
            jsonObject = new JSONObject();
            try {
                // Field names map to wire keys: platformId to orderPID, appId to hostAppId and
                // errorMsg to errorDes; null values drop out of the object.
                jsonObject.put("orderPID", platformId);
                jsonObject.put("hostAppId", appId);
                jsonObject.put("action", action);
                jsonObject.put("actionUrl", actionUrl);
                jsonObject.put("errorCode", errorCode);
                jsonObject.put("errorDes", errorMsg);
                jsonObject.put("sessionId", sessionIdMD5);
                jsonObject.put("sdkVer", sdkVersion);
                jsonObject.put("sysVer", String.valueOf(android.os.Build.VERSION.SDK_INT));
                jsonObject.put("deviceModel", android.os.Build.MODEL);
                if (sdkChannel != null) {
                    jsonObject.put("sdkChannel", sdkChannel);
                }
                jsonObject.put(EXT_KEY, extraInfo);
                if (!TextUtils.isEmpty(hostAppVer)) {
                    jsonObject.put("hostAppVer", hostAppVer);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return SoldierJson.buildPayload(jsonObject);
    }

    public void upload() {
        String payload = composeSdkEvent();
        // Sends asynchronously and ignores the result; nothing is posted when packageName has the
        // SDK prefix.
        SoldierUploader.upload(payload, false);
    }
}
