package com.qiyukf.nimlib.biz.response.sys;

import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.response.ResponseID;
import com.qiyukf.nimlib.push.packet.pack.Unpack;

/**
 * The server's answer to a KickSelfRequest (another device of this account was logged out).
 */
@ResponseID(service = 2, command = "8")
public class KickSelfResponse extends Response {

    @Override
    public Unpack unpackBody(Unpack data) throws Exception {
        return null;
    }
}
