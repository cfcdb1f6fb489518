/*
 * Decoded reply to a token refresh. The message is always decrypted first. Code 202 means no
 * update is needed, and the decrypted text replaces the message. Any other code must decrypt to a
 * NewToken JSON that passes its own check, or decoding fails.
 */
package com.netease.loginapi.library.vo;

import com.netease.loginapi.CryptoHelper;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.NewToken;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.util.json.SJson;

public class RUpdateToken extends URSJsonResponse implements Exposed {
    public static final int CODE_NO_NEED_UPDATE = 202;
    public transient NewToken newToken;

    @Override
    public void onResponseDecoded() throws URSException {
        // Decryption runs before the code check, so both branches work with plain text.
        String desData = CryptoHelper.decrypt(mConfig.sm4Decrypt(getMessage()), mConfig.getKey());
        if (getCode() != CODE_NO_NEED_UPDATE) {
            newToken = SJson.fromJson(desData, NewToken.class);
            // A parse failure or a token that fails its own check gives IO error 1023.
            if (newToken == null || !newToken.vertify()) {
                throw URSException.ofIO(1023, "解析返回的Token数据失败");
            }
        } else {
            // For code 202 no token is parsed, so getExposedData and getNewToken return null.
            setMessage(desData);
        }
    }

    @Override
    public Object getExposedData(boolean exposeToURSClient) {
        return newToken;
    }

    public NewToken getNewToken() {
        return newToken;
    }

}
