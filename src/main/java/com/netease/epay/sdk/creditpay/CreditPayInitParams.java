/*
 * Parameter bundle a host app builds to start a credit-pay flow. CreditPay hands it to
 * CreditPayState.loadParams, or passes it through an Intent as a Parcelable. It is filled either
 * by parsing a JSON appParam string or from a UserLoginDto plus explicit sign fields, and
 * initOrderInfo supplies order data afterwards only where none was set. writeToParcel and the
 * Parcel constructor must list the fields in the same order.
 */
package com.netease.epay.sdk.creditpay;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分期sdk的接入参数封装对象
 */
public class CreditPayInitParams implements Parcelable {
    private String loginToken;
    private String loginId;
    private String loginKey;
    private String cookieKey;  // cookie键
    private String cookie;     // cookie值
    private String platformSign; // 交易标识
    private String platformSignExpireTime; // 交易标识过期时间
    private String appPlatformId; // 联合登录商户账号
    private String timeStamp; // 时间戳
    private String appParam;

    private String platformId;
    private String orderId;

    /**
     * 通过json格式的业务参数构造
     *
     * @param user         用户登录态信息，仅使用其中的loginKey
     * @param appParam     联合登录的业务参数，json格式
     * @param platformSign 交易标识
     */
    public CreditPayInitParams(UserLoginDto user, String appParam, String platformSign) {
        // Only loginKey comes from user. With a null appParam every other field stays null,
        // including platformSign; if appParam is not valid JSON, the parse throws before any
        // assignment with the same result.
        if (user != null) {
            this.loginKey = user.loginKey;
        }
        if (appParam == null) return;
        try {
            JSONObject userTradeInfo = new JSONObject(appParam);
            // optString gives an empty string for a missing key, so absent entries become ""
            // rather than null. The JSON names differ for some fields: cookieType fills cookieKey,
            // and appPlatformTime fills timeStamp.
            this.loginId = userTradeInfo.optString("loginId");
            this.loginToken = userTradeInfo.optString("loginToken");
            this.cookie = userTradeInfo.optString("cookie");
            this.cookieKey = userTradeInfo.optString("cookieType");
            this.appPlatformId = userTradeInfo.optString("appPlatformId");
            this.platformId = userTradeInfo.optString("platformId");
            this.timeStamp = userTradeInfo.optString("appPlatformTime");
            this.platformSignExpireTime = userTradeInfo.optString("appPlatformSignExpireTime");
            this.orderId = userTradeInfo.optString("orderId");
            this.platformSign = platformSign;
            this.appParam = appParam;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 联合登录构造器
     *
     * @param user                   用户登录态信息
     * @param platformSign           交易标识
     * @param platformSignExpireTime 交易标识过期时间
     * @param appPlatformId          联合登录商户账号
     * @param timeStamp              时间戳
     * @see UserLoginDto
     */
    public CreditPayInitParams(
            UserLoginDto user,
            String platformSign,
            String platformSignExpireTime,
            String appPlatformId,
            String timeStamp
    ) {
        // The private constructor sets the four sign fields, then login fields are copied from
        // user. They stay null when user is null or lacks them. appParam stays null, and
        // platformId and orderId stay null until initOrderInfo.
        this(platformSign, platformSignExpireTime, appPlatformId, timeStamp);
        if (user != null) {
            this.cookie = user.cookie;
            this.cookieKey = user.cookieKey;
            this.loginId = user.loginId;
            this.loginToken = user.loginToken;
            this.loginKey = user.loginKey;
        }
    }

    /**
     * Only fills empty values: with orderId already "A", initOrderInfo(p, "B") keeps "A"; with
     * orderId null or "", it becomes "B". Returns this for chaining.
     */
    public CreditPayInitParams initOrderInfo(String platformId, String orderId) {
        if (TextUtils.isEmpty(this.orderId))
            this.orderId = orderId;
        if (TextUtils.isEmpty(this.platformId))
            this.platformId = platformId;
        return this;
    }

    private CreditPayInitParams(
            String platformSign,
            String platformSignExpireTime,
            String appPlatformId,
            String timeStamp
    ) {
        this.platformSign = platformSign;
        this.platformSignExpireTime = platformSignExpireTime;
        this.appPlatformId = appPlatformId;
        this.timeStamp = timeStamp;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getLoginKey() {
        return loginKey;
    }

    public String getCookieKey() {
        return cookieKey;
    }

    public String getCookie() {
        return cookie;
    }

    public String getPlatformSign() {
        return platformSign;
    }

    public String getPlatformSignExpireTime() {
        return platformSignExpireTime;
    }

    public String getAppPlatformId() {
        return appPlatformId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getAppParam() {
        return appParam;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPlatformId() {
        // A null or empty platformId falls back to appPlatformId; JSON without a platformId key
        // yields "" and so returns appPlatformId.
        if (platformId == null || platformId.length() == 0)
            return appPlatformId;
        return platformId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor; a new field has to be written and
        // read at the same position.
        dest.writeString(loginToken);
        dest.writeString(loginId);
        dest.writeString(loginKey);
        dest.writeString(cookieKey);
        dest.writeString(cookie);
        dest.writeString(platformSign);
        dest.writeString(platformSignExpireTime);
        dest.writeString(appPlatformId);
        dest.writeString(timeStamp);
        dest.writeString(appParam);
        dest.writeString(platformId);
        dest.writeString(orderId);
    }

    /**
     * Required by Parcelable so the object can be read back from an Intent extra.
     */
    public static final Creator<CreditPayInitParams> CREATOR = new Creator<CreditPayInitParams>() {

        @Override
        public CreditPayInitParams createFromParcel(Parcel source) {
            return new CreditPayInitParams(source);
        }

        @Override
        public CreditPayInitParams[] newArray(int size) {
            return new CreditPayInitParams[size];
        }

    };

    protected CreditPayInitParams(Parcel in) {
        this.loginToken = in.readString();
        this.loginId = in.readString();
        this.loginKey = in.readString();
        this.cookieKey = in.readString();
        this.cookie = in.readString();
        this.platformSign = in.readString();
        this.platformSignExpireTime = in.readString();
        this.appPlatformId = in.readString();
        this.timeStamp = in.readString();
        this.appParam = in.readString();
        this.platformId = in.readString();
        this.orderId = in.readString();
    }


    /**
     * Login-state holder that can only be built through its two factories; the outer constructors
     * read its protected fields directly.
     */
    public static class UserLoginDto {
        // token登录信息
        protected String loginToken;
        protected String loginId;
        protected String loginKey;
        // cookie登录信息
        protected String cookieKey;
        protected String cookie;

        /**
         * Argument order is loginId, loginToken, loginKey; the cookie fields stay null.
         */
        public static UserLoginDto initWithToken(
                String loginId,
                String loginToken,
                String loginKey
        ) {
            UserLoginDto it = new UserLoginDto();
            it.loginToken = loginToken;
            it.loginId = loginId;
            it.loginKey = loginKey;
            return it;
        }

        /**
         * Only the cookie fields are set, so token, id and loginKey stay null and the outer
         * constructor copies those nulls.
         */
        public static UserLoginDto initWithCookie(
                String cookieKey,
                String cookie
        ) {
            UserLoginDto it = new UserLoginDto();
            it.cookieKey = cookieKey;
            it.cookie = cookie;
            return it;
        }

        private UserLoginDto() {}
    }

}
