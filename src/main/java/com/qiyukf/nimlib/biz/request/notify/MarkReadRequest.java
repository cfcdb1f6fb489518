/*
 * Sends one message id followed by a marshalled PacketHeader as the body, under service 4, command
 * 3.
 */
package com.qiyukf.nimlib.biz.request.notify;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.PacketHeader;
import com.qiyukf.nimlib.push.packet.pack.Pack;

public class MarkReadRequest extends Request {

    private long msgId;
    /**
     * This is separate from the base class's private header: this one is written into the body,
     * while getPacketHeader still builds its own from service 4, command 3.
     */
    private PacketHeader header;

    @Override
    public Pack packRequest() {
        Pack data = new Pack();
        data.putLong(msgId);
        data.putMarshallable(header);
        return data;
    }

    @Override
    public byte getServiceId() {
        return 4;
    }

    @Override
    public byte getCommandId() {
        return 3;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setHeader(PacketHeader header) {
        this.header = header;
    }
}
