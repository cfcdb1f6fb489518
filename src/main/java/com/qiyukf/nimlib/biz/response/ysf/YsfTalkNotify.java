/*
 * Holds a customer-service message push (service 101, command 2) as the property map read by
 * unpackBody. TalkNotifyHandler accepts this type alongside TalkNotify.
 */
package com.qiyukf.nimlib.biz.response.ysf;

import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.response.ResponseID;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.push.packet.pack.PackHelper;
import com.qiyukf.nimlib.push.packet.pack.Unpack;

/**
 * A customer-service message for this user.
 */
@ResponseID(service = 101, command = {"2"})
public class YsfTalkNotify extends Response {

    // Null until unpackBody has run.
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
