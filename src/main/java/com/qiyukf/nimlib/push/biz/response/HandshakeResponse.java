/*
 * Decodes the handshake reply (service 1, command 1) into a version, a public key and a crc. The
 * reads must follow the wire order.
 */
package com.qiyukf.nimlib.push.biz.response;

import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.response.ResponseID;
import com.qiyukf.nimlib.push.packet.pack.Unpack;

@ResponseID(service = 1, command = "1")
public class HandshakeResponse extends Response {
    private int version;
    private byte[] publicKey;
    private long crc;

    /**
     * Returns null, unlike NotifyResponse, which hands back a rebuilt packet for further decoding.
     */
    @Override
    public Unpack unpackBody(Unpack bodyReader) throws Exception {
        version = bodyReader.popInt();
        publicKey = bodyReader.popVarbin();
        crc = bodyReader.popLong();
        return null;
    }

    public int getVersion() {
        return version;
    }

    public byte[] getPublicKey() {
        return publicKey;
    }

    public long getCrc() {
        return crc;
    }
}
