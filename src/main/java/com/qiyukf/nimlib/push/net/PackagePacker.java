package com.qiyukf.nimlib.push.net;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.pack.Pack;

import java.nio.ByteBuffer;

/**
 * Frames packets on the link: each is its length (varint) followed by the header and the body.
 */
public class PackagePacker {

    public Pack pack(Request.Raw raw) {
        Pack headerAndBody = new Pack();
        headerAndBody.putMarshallable(raw.header);
        if (raw.body != null) {
            headerAndBody.putBuffer(raw.body.duplicate());
        }
        ByteBuffer content = headerAndBody.getBuffer();
        Pack frame = new Pack();
        frame.putVarInt(content.remaining());
        frame.putBuffer(content);
        return frame;
    }

    /**
     * The length of the frame at the start of buffer (without its length prefix) and the size of
     * that prefix, or null when the prefix is not complete yet.
     */
    public static int[] frameLength(ByteBuffer buffer) {
        ByteBuffer view = buffer.duplicate();
        int multiplier = 1;
        int value = 0;
        int count = 0;
        while (view.hasRemaining()) {
            byte b = view.get();
            count++;
            value += (b & 0x7f) * multiplier;
            multiplier *= 128;
            if ((b & 0x80) == 0) {
                return new int[]{value, count};
            }
            if (count >= 4) {
                throw new IllegalStateException("bad frame length");
            }
        }
        return null;
    }
}
