/*
 * Pulls openid and access_token out of a QQ login JSON reply into a small holder for
 * QqAuthHandler.
 */
package app.login.auth;

import org.json.JSONObject;

public class QqAuthToken {

    public String openId;
    public String accessToken;

    /**
     * Missing keys become empty strings through optString, so a token comes back even without
     * openid or access_token; only null input returns null, and input that is not a JSONObject
     * throws ClassCastException at the cast.
     */
    public static QqAuthToken parse(Object response) {
        if (response != null) {
            QqAuthToken token = new QqAuthToken();
            JSONObject jsonResponse = (JSONObject)response;
            String ret = jsonResponse.optString("ret");
            token.openId = jsonResponse.optString("openid");
            token.accessToken = jsonResponse.optString("access_token");
            String payToken = jsonResponse.optString("pay_token");
            long now = System.currentTimeMillis();
            long expiresIn = jsonResponse.optLong("expires_in");
            String pf = jsonResponse.optString("pf");
            String pfKey = jsonResponse.optString("pfkey");
            String msg = jsonResponse.optString("msg");
            String loginCost = jsonResponse.optString("login_cost");
            String queryAuthorityCost = jsonResponse.optString("query_authority_cost");
            String authorityCost = jsonResponse.optString("authority_cost");
            return token;
        }
        return null;
    }
}
