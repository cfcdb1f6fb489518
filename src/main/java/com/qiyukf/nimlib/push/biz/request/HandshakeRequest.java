/*
 * Builds the pre-login handshake packet: the int version followed by the data bytes written raw,
 * sent with service id 1 and command id 1.
 */
package com.qiyukf.nimlib.push.biz.request;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.pack.Pack;

/**
 * 登录前，握手请求
 */
public class HandshakeRequest extends Request {
    public int version;
    public byte[] data;

    public HandshakeRequest(int version, byte[] data) {
        this.version = version;
        this.data = data;
    }

    @Override
    public Pack packRequest() {
        Pack pack = new Pack();
        pack.putInt(this.version);
        pack.putRaw(this.data);
        return pack;
    }

    @Override
    public byte getServiceId() {
        return (byte) 1;
    }

    @Override
    public byte getCommandId() {
        return (byte) 1;
    }

}
