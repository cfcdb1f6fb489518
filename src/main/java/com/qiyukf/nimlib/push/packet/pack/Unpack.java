/*
 * Reads values back from a little-endian byte buffer in the order they were written, advancing the
 * buffer's position with each pop. A read past the end surfaces as a PackException rather than a
 * BufferUnderflowException. Length-prefixed values read their varint length first, then that many
 * bytes.
 */
package com.qiyukf.nimlib.push.packet.pack;

import com.qiyukf.nimlib.push.packet.marshal.Marshallable;

import java.io.UnsupportedEncodingException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 解包器 按Pack写入的顺序从字节流中读出数据（小端序）
 */
public class Unpack {

    private final ByteBuffer buffer;

    public Unpack(ByteBuffer buffer) {
        this.buffer = buffer;
        // This sets the order on the caller's buffer itself, so any other reader of that buffer
        // also sees little-endian.
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    public ByteBuffer getBuffer() {
        // The duplicate shares the bytes and the current position but has its own cursor, so
        // reading it leaves this Unpack where it was.
        return buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Bytes left to read.
     */
    public int length() {
        return buffer.remaining();
    }

    public boolean popBoolean() {
        return popByte() != 0;
    }

    public byte popByte() {
        try {
            return buffer.get();
        } catch (BufferUnderflowException e) {
            throw new PackException();
        }
    }

    public short popShort() {
        try {
            return buffer.getShort();
        } catch (BufferUnderflowException e) {
            throw new PackException();
        }
    }

    public int popInt() {
        try {
            return buffer.getInt();
        } catch (BufferUnderflowException e) {
            throw new PackException();
        }
    }

    public long popLong() {
        try {
            return buffer.getLong();
        } catch (BufferUnderflowException e) {
            throw new PackException();
        }
    }

    public int popVarInt() {
        return PackHelper.popVarInt(this);
    }

    public byte[] popRaw(int length) {
        // A negative or too-large length, such as one from a corrupt prefix, fails before any byte
        // is consumed.
        if (length < 0 || length > buffer.remaining()) {
            throw new PackException();
        }
        byte[] raw = new byte[length];
        buffer.get(raw);
        return raw;
    }

    /**
     * A length prefix and that many bytes; an empty value gives an empty array.
     */
    public byte[] popVarbin() {
        return popRaw(popVarInt());
    }

    public String popString() {
        try {
            // An empty varbin yields the empty string.
            return new String(popVarbin(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new PackException();
        }
    }

    public Unpack popMarshallable(Marshallable m) {
        m.unmarshal(this);
        return this;
    }

    @Override
    public String toString() {
        return buffer.toString();
    }
}
