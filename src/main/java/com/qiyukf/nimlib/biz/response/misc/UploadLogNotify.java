package com.qiyukf.nimlib.biz.response.misc;

import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.response.ResponseID;
import com.qiyukf.nimlib.push.packet.pack.Unpack;

/**
 * The server asks the client for its log.
 */
@ResponseID(service = 6, command = "11")
public class UploadLogNotify extends Response {

    @Override
    public Unpack unpackBody(Unpack data) throws Exception {
        return null;
    }
}
