/*
 * Turns raw byte chunks read from the connection into whole frames. Each chunk is appended to a
 * pending buffer. Every frame whose varint length prefix and body are fully present is cut out and
 * split into a PacketHeader and a body Unpack for the next inbound handler. Bytes of an incomplete
 * frame wait in pending for later reads, and going inactive drops them.
 */
package com.qiyukf.nimlib.push.net.handler;

import com.qiyukf.basesdk.net.socket.channel.ChannelHandlerContext;
import com.qiyukf.basesdk.net.socket.handler.InboundHandler;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.push.net.PackagePacker;
import com.qiyukf.nimlib.push.packet.PacketHeader;
import com.qiyukf.nimlib.push.packet.pack.Unpack;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Gathers the bytes read from the link into whole frames and passes each on as a header and body
 * (Response.Raw).
 */
public class PacketDecoder implements InboundHandler {

    private ChannelHandlerContext context;
    /**
     * Holds the unread bytes of a frame that is not yet complete, ready for reading from position
     * 0. It starts empty.
     */
    private ByteBuffer pending = ByteBuffer.allocate(0);

    @Override
    public void attachContext(ChannelHandlerContext context) {
        this.context = context;
    }

    @Override
    public void channelActive() {
        InboundHandler next = context.nextInboundHandler();
        if (next != null) {
            next.channelActive();
        }
    }

    @Override
    public void channelInactive() {
        // Drops a half-received frame so that it does not prefix the bytes of a later connection.
        pending = ByteBuffer.allocate(0);
        InboundHandler next = context.nextInboundHandler();
        if (next != null) {
            next.channelInactive();
        }
    }

    @Override
    public void channelRead(Object message) {
        ByteBuffer read = (ByteBuffer) message;
        // The chunk arrives in write mode and must be flipped before its bytes can be copied.
        read.flip();
        ByteBuffer merged = ByteBuffer.allocate(pending.remaining() + read.remaining());
        merged.put(pending).put(read).flip();
        pending = merged;
        for (; ; ) {
            int[] length = PackagePacker.frameLength(pending);
            // Example: a prefix byte 0x05 gives length 5 and prefix size 1, so a frame is cut only
            // once 6 bytes are pending. A partial prefix gives null and also waits for more bytes.
            if (length == null || pending.remaining() < length[0] + length[1]) {
                break;
            }
            pending.position(pending.position() + length[1]);
            ByteBuffer frame = ByteBuffer.allocate(length[0]);
            ByteBuffer slice = pending.duplicate();
            // A limited duplicate copies only this frame's bytes without moving pending's own
            // limit.
            slice.limit(slice.position() + length[0]);
            frame.put(slice).flip();
            pending.position(pending.position() + length[0]);
            fireFrame(frame);
        }
        // The leftover bytes become a new buffer starting at 0, so frameLength reads the next
        // prefix from its first byte.
        pending = pending.slice().order(ByteOrder.LITTLE_ENDIAN);
    }

    private void fireFrame(ByteBuffer frame) {
        Unpack unpack = new Unpack(frame);
        Response.Raw raw = new Response.Raw();
        raw.header = new PacketHeader();
        raw.header.unmarshal(unpack);
        // Unmarshalling the header advanced the buffer, so this slice holds only the body bytes.
        raw.body = new Unpack(unpack.getBuffer().slice());
        InboundHandler next = context.nextInboundHandler();
        if (next != null) {
            next.channelRead(raw);
        }
    }

    @Override
    public void channelReadComplete() {
        InboundHandler next = context.nextInboundHandler();
        if (next != null) {
            next.channelReadComplete();
        }
    }

    @Override
    public void exceptionCaught(Throwable cause) {
        ChannelHandlerContext next = context.next();
        if (next != null && next.handler() != null) {
            next.handler().exceptionCaught(cause);
        }
    }
}
