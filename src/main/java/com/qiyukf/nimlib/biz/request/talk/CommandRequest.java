/*
 * Wraps one message Property as the body of service 7, command 7; TalkRequest uses the same
 * service with command 1.
 */
package com.qiyukf.nimlib.biz.request.talk;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.push.packet.pack.Pack;

/**
 * 指令消息请求
 */
public class CommandRequest extends Request {

    private Property msg;

    @Override
    public byte getCommandId() {
        return 7;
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
        // Nothing but the marshalled msg is written, so msg has to be set before packing.
        return new Pack()
                .putMarshallable(msg);
    }

    public void setMsg(Property msg) {
        this.msg = msg;
    }
}
