/*
 * Base for outgoing requests: each subclass supplies a service id, a command id and a Pack body,
 * and the base builds the matching PacketHeader from those two ids. An optional attachment travels
 * with the request, and Raw pairs a header with an already encoded ByteBuffer body.
 */
package com.qiyukf.nimlib.biz.request;

import com.qiyukf.nimlib.push.packet.PacketHeader;
import com.qiyukf.nimlib.push.packet.pack.Pack;

import java.nio.ByteBuffer;

/**
 * 请求基类
 */
public abstract class Request {

    private Object attachment; // 请求关联的其他数据
    private PacketHeader header;

    public abstract byte getServiceId();

    public abstract byte getCommandId();

    public abstract Pack packRequest();

    public PacketHeader getPacketHeader() {
        // The header is built on first call and then cached, so ids a subclass returns later are
        // not picked up.
        if (this.header == null) {
            this.header = new PacketHeader(getServiceId(), getCommandId());
        }
        return this.header;
    }

    public void setAttachment(Object attachment) {
        this.attachment = attachment;
    }

    public Object getAttachment() {
        return attachment;
    }

    public static class Raw {
        public PacketHeader header;
        public ByteBuffer body;

        public Raw(PacketHeader header, ByteBuffer body) {
            this.header = header;
            this.body = body;
        }
    }
}
