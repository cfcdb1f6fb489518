/*
 * Holds the fields of a QQ login reply, read from a JSONObject by parse.
 */
package app.login3;

import org.json.JSONObject;

/**
 * qq登录的用户信息
 */
public class QqUserInfo {

    public String openId;
    public String pf;
    public String ret;
    public String payToken;
    public long expireTime;
    public String pfKey;
    public String message;
    public String loginCost;
    public String queryAuthorityCost;
    public String authorityCost;
    public String accessToken;


    /**
     * Returns null only for a null value; otherwise it casts the value to JSONObject and copies
     * each key with optString or optLong, so missing keys become empty strings or zero rather than
     * errors.
     */
    public static QqUserInfo parse(Object value) {
        QqUserInfo userInfo;
        if (value != null) {
            userInfo = new QqUserInfo();
            JSONObject object = (JSONObject) value;
            userInfo.ret = object.optString("ret");
            userInfo.openId = object.optString("openid");
            userInfo.accessToken = object.optString("access_token");
            userInfo.payToken = object.optString("pay_token");
            // Converts the relative lifetime in seconds to an absolute millisecond time:
            // expires_in 7200 gives now plus 7,200,000 ms, and a missing key gives now.
            userInfo.expireTime = System.currentTimeMillis() + (object.optLong("expires_in") * 1000);
            userInfo.pf = object.optString("pf");
            userInfo.pfKey = object.optString("pfkey");
            userInfo.message = object.optString("msg");
            userInfo.loginCost = object.optString("login_cost");
            userInfo.queryAuthorityCost = object.optString("query_authority_cost");
            userInfo.authorityCost = object.optString("authority_cost");
            return userInfo;
        }
        return null;
    }


}
