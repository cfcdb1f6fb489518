/*
 * Decoded reply that carries an SSO token. The message field is decrypted with the config's
 * sm4Decrypt and key, then parsed as JSON into an SSOToken, which is returned as the exposed data.
 */
package com.netease.loginapi.library.vo;

import com.netease.loginapi.CryptoHelper;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.Verifiable;
import com.netease.loginapi.expose.vo.SSOToken;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.json.SJson;

/**
 * 置换免密token
 */
public class RExchangeToken extends URSJsonResponse implements Verifiable, Exposed {
    public transient SSOToken ssoToken;

    @Override
    public void onResponseDecoded() throws URSException {
        // The message is decrypted without an emptiness check here; only vertify later judges
        // whether a usable token came out.
        String tokens = CryptoHelper.decrypt(mConfig.sm4Decrypt(getMessage()), mConfig.getKey());
        ssoToken = SJson.fromJson(tokens, SSOToken.class);
    }

    @Override
    public Object getExposedData(boolean exposeToURSClient) {
        return ssoToken;
    }

    public SSOToken getSSOToken() {
        return ssoToken;
    }

    @Override
    public boolean vertify() {
        // Requires both the username and the token to be non-empty.
        return ssoToken != null &&
                Commons.notEmpty(ssoToken.getUsername(), ssoToken.getToken());
    }
}
