/*
 * Decoded reply to an exchange for a third-party login token. The reply's result string is
 * decrypted with the config and parsed as JSON into an OauthToken, which becomes the exposed data.
 * Code and message come from retCode and retDesc, not the base result and msg keys.
 */
package com.netease.loginapi.library.vo;

import android.text.TextUtils;

import com.netease.loginapi.CryptoHelper;
import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.expose.OauthToken;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.Verifiable;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.util.json.SJson;

public class RExchangeOauthToken extends URSJsonResponse implements Verifiable, Exposed {
    @SerializedKey("retCode")
    public int resultCode;
    @SerializedKey("retDesc")
    public String msg;
    /**
     * Maps the "result" key as encrypted text; the base class maps the same key as its integer
     * code, but getCode here reads retCode instead.
     */
    @SerializedKey("result")
    public String dataText;
    public transient OauthToken oauthToken;

    @Override
    public void onResponseDecoded() throws URSException {
        // An empty payload is rejected with IO error 1023 rather than leaving oauthToken null.
        if (TextUtils.isEmpty(dataText)) {
            throw URSException.ofIO(1023, "置换三方登录token信息失败");
        } else {
            String tokens = CryptoHelper.decrypt(mConfig.sm4Decrypt(dataText), mConfig.getKey());
            oauthToken = SJson.fromJson(tokens, OauthToken.class);
        }
    }

    @Override
    public Object getExposedData(boolean exposeToURSClient) {
        return oauthToken;
    }

    @Override
    public int getCode() {
        return resultCode;
    }

    @Override
    public String getMessage() {
        return msg;
    }

    public OauthToken getOauthToken() {
        return oauthToken;
    }

    @Override
    public boolean vertify() {
        // Valid only when a token was parsed and the token's own check passes.
        return oauthToken != null && oauthToken.vertify();
    }
}
