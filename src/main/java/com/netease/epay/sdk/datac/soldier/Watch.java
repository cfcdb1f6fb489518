/*
 * Describes one SDK event as a fixed map of main string fields plus a separate extra-info map,
 * both filled through a Builder. toJson flattens them into one JSONObject, with the extras nested
 * under extraInfo and a happenTime taken from when the Builder was created. The Builder's
 * ExtraInfo is shared by reference with the built Watch, so later put2 calls on either one change
 * the event.
 */
package com.netease.epay.sdk.datac.soldier;
import com.netease.epay.verifysdk.util.HashUtil;


import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Watch {

    public static final String ACTION_DEFAULT = "DEFAULT";
    public static final String ACTION_CATCH = "CATCH";
    public static final String URL_NONE = "NO";
    public static final String ERROR_CODE_DEFAULT = "-000";

    public static final String KEY_HAPPEN_TIME = "happenTime";


    public ExtraInfo extraInfo;
    /**
     * Always holds the same 16 keys; unset ones map to null.
     */
    public Map<String, String> mainPairs;

    public Watch(Builder builder) {
        mainPairs = new HashMap<>();
        mainPairs.put("action", builder.action);
        mainPairs.put("actionUrl", builder.actionURL);
        mainPairs.put("errorDes", builder.errorDes);
        mainPairs.put("errorCode", builder.errorCode);
        mainPairs.put("deviceModel", builder.deviceModel);
        mainPairs.put("hostAppId", builder.hostAppId);
        mainPairs.put("hostAppVer", builder.hostAppVer);
        mainPairs.put("sdkVer", builder.sdkVer);
        mainPairs.put("sysVer", builder.sysVer);
        mainPairs.put("sessionId", builder.sessionId);

        mainPairs.put("netWorkType", builder.netWorkType);

        mainPairs.put("sdkChannel", builder.sdkChannel);
        mainPairs.put("appChannel", builder.appChannel);
        mainPairs.put("orderPID", builder.orderPID);
        mainPairs.put("longitude", builder.longitude);
        mainPairs.put("latitude", builder.latitude);
        // Same object as the builder's, not a copy.
        extraInfo = builder.extraInfo;
    }

    /**
     * Returns null for an unset field or for a key outside the fixed set.
     */
    public String read(String key) {
        return mainPairs.get(key);
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject(mainPairs);
        if (extraInfo != null) {
            // The extras map is copied, so adding happenTime leaves extraInfo unchanged; a
            // happenTime key put through extra() is replaced here.
            JSONObject extra = new JSONObject(extraInfo.extras);
            try {
                // Example: a Builder created at time 5000 ms yields happenTime "5000", even if the
                // event is uploaded much later.
                extra.put(KEY_HAPPEN_TIME, extraInfo.timestamp);
                jsonObject.put("extraInfo", extra);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    public String toJsonString() {
        return toJson().toString();
    }

    public static class Builder {
        /**
         * Fields without a setter, such as deviceModel, hostAppId, hostAppVer and sdkVer, are
         * assigned directly.
         */
        public String deviceModel;
        public String hostAppId;
        public String hostAppVer;
        public String sdkVer;
        public String sysVer;
        public String sessionId;

        public String action;//操作事件名
        public String actionURL;//请求接口url
        public String errorDes;
        public String errorCode;

        public String netWorkType;

        public String sdkChannel;//sdk渠道号
        public String appChannel;//app渠道号
        public String longitude;//经度
        public String latitude;//纬度

        public String orderPID;


        public ExtraInfo extraInfo;

        /**
         * Defaults: action DEFAULT, actionURL NO, errorCode -000 and sysVer the device API level;
         * other fields stay null.
         */
        public Builder() {
            extraInfo = new ExtraInfo();
            sysVer = String.valueOf(android.os.Build.VERSION.SDK_INT);
            action = ACTION_DEFAULT;
            actionURL = URL_NONE;
            errorCode = ERROR_CODE_DEFAULT;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder actionURL(String actionURL) {
            this.actionURL = actionURL;
            return this;
        }

        public Builder errorDes(String errorDes) {
            this.errorDes = errorDes;
            return this;
        }

        public Builder errorCode(String errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        /**
         * Stores the MD5 hex; a null or empty id leaves any earlier value.
         */
        public Builder sessionId(String sessionId) {
            if (sessionId != null && sessionId.length() > 0) {
                this.sessionId = HashUtil.md5Hex(sessionId);
            }
            return this;
        }

        public Builder orderPID(String orderID) {
            this.orderPID = orderID;
            return this;
        }

        /**
         * 保存IP信息
         */
        public Builder ipInfo(String info) {
            // Stored under NSToolInfo, the same key PacManHelper.eatWithIpInfo fills after build.
            extraInfo.put2("NSToolInfo", info);
            return this;
        }

        /**
         * 添加额外的信息
         */
        public Builder extra(String key, String val) {
            // An existing key is overwritten.
            extraInfo.put2(key, val);
            return this;
        }

        public Builder userName(String userName) {
            if (userName != null)
                extraInfo.put2("userName", userName);
            else {
                extraInfo.put2("userName", SoldierJson.getUserName());
            }
            return this;
        }

        /**
         * Kept as timeStamp in the extras, separate from the happenTime added by toJson.
         */
        public Builder timeStamp(String timeStamp) {
            extraInfo.put2("timeStamp", timeStamp);
            return this;
        }

        public Builder orderID(String orderID) {
            extraInfo.put2("orderId", orderID);
            return this;
        }

        /**
         * 构建操作实体
         */
        public Watch build() {
            return new Watch(this);
        }

    }

    public static final class ExtraInfo {
        /**
         * Captured when this ExtraInfo is created, which for a Builder is in its constructor.
         */
        public String timestamp = String.valueOf(System.currentTimeMillis());
        public Map<String, String> extras = new HashMap<>();

        public final void put2(String key, String val) {
            extras.put(key, val);
        }
    }
}
