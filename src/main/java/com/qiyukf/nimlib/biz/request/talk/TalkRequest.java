/*
 * Sends one chat message Property as the entire body, under service 7, command 1.
 */
package com.qiyukf.nimlib.biz.request.talk;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.push.packet.pack.Pack;

/**
 * 聊天请求数据
 */
public class TalkRequest extends Request {

    private Property msg;

    @Override
    public byte getCommandId() {
        return 1;
    }

    public Property getMsg() {
        return msg;
    }

    @Override
    public byte getServiceId() {
        return 7;
    }

    @Override
    public Pack packRequest() {
        // msg has to be set before packing, because no other field is written.
        return new Pack()
                .putMarshallable(msg);
    }

    public void setMsg(Property msg) {
        this.msg = msg;
    }
}
