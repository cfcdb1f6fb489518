/*
 * Turns a token response into NosToken objects and hands them all to NosUploadManager in one call.
 */
package com.qiyukf.nimlib.biz.handler.misc;

import com.qiyukf.basesdk.net.http.upload.NosUploadManager;
import com.qiyukf.basesdk.net.http.upload.model.NosToken;
import com.qiyukf.nimlib.biz.handler.BaseResponseHandler;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.response.misc.GetNosTokenResponse;
import com.qiyukf.nimlib.push.packet.marshal.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload tokens arrived: each (bucket 1, object 2, token 3, expiry 4) goes to the upload manager.
 */
public class GetNosTokenResponseHandler extends BaseResponseHandler {

    @Override
    public void processResponse(Response response) {
        List<NosToken> tokens = new ArrayList<>();
        // A failed response, or one without a token list, still reaches addTokens, with an empty
        // list.
        if (response.isSuccess() && ((GetNosTokenResponse) response).getTokens() != null) {
            for (Property p : ((GetNosTokenResponse) response).getTokens()) {
                NosToken token = new NosToken();
                token.bucket = p.get(1);
                token.objectName = p.get(2);
                token.token = p.get(3);
                token.expire = p.getInteger(4);
                tokens.add(token);
            }
        }
        // Called once per response, after every token has been built, whatever their number.
        NosUploadManager.getInstance().addTokens(tokens);
    }
}
