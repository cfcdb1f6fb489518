package com.qiyukf.nimlib.biz.request.misc;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.pack.Pack;

/**
 * Asks the server for a batch of upload tokens (service 6, command 1; the body is the count). The
 * answer, GetNosTokenResponse, hands each token (bucket, object name, token, expiry) to
 * NosUploadManager through GetNosTokenResponseHandler.
 */
public class GetNosTokenRequest extends Request {

    private final int count;

    public GetNosTokenRequest(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    @Override
    public Pack packRequest() {
        Pack data = new Pack();
        data.putInt(count);
        return data;
    }

    @Override
    public byte getServiceId() {
        return 6;
    }

    @Override
    public byte getCommandId() {
        return 1;
    }
}
