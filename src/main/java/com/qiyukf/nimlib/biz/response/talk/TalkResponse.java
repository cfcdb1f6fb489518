package com.qiyukf.nimlib.biz.response.talk;

import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.response.ResponseID;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.push.packet.pack.PackHelper;
import com.qiyukf.nimlib.push.packet.pack.Unpack;

/**
 * The server's answer to a TalkRequest: the sent message as stored (server id, time).
 */
@ResponseID(service = 7, command = {"1"})
public class TalkResponse extends Response {

    private Property msg;

    @Override
    public Unpack unpackBody(Unpack data) throws Exception {
        msg = PackHelper.unpackProperty(data);
        return null;
    }

    public Property getMsg() {
        return msg;
    }
}
