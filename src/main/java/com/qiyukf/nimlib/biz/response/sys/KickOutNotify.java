/*
 * Decodes a service 2, command 5 notice whose body holds two ints, read in order as clientType and
 * then reason.
 */
package com.qiyukf.nimlib.biz.response.sys;

import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.response.ResponseID;
import com.qiyukf.nimlib.push.packet.pack.Unpack;

@ResponseID(command = "5", service = 2)
public class KickOutNotify extends Response {

    private int clientType;
    private int reason;

    @Override
    public Unpack unpackBody(Unpack data) throws Exception {
        clientType = data.popInt();
        reason = data.popInt();
        return null;
    }

    public int getClientType() {
        return clientType;
    }

    public int getReason() {
        return reason;
    }
}
