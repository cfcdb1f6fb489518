/*
 * Serializes values into a growing little-endian ByteBuffer for outgoing packets: fixed-width
 * numbers, single bytes, raw arrays, and strings or byte arrays prefixed with a variable-length
 * count from PackHelper.lengthToBytes. The byte and number writers call ensureCapacity before
 * writing. It doubles the buffer up to a 1 MiB cap and copies the written bytes across. The
 * writers turn any BufferOverflowException into PackException. Writers return this so calls chain,
 * and getBuffer and size then expose what has been written so far.
 */
package com.qiyukf.nimlib.push.packet.pack;

import android.text.TextUtils;

import com.qiyukf.nimlib.push.packet.marshal.Marshallable;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 打包器 根据传入的数据 组装到字节流中
 */
public class Pack {

    private ByteBuffer buffer;

    /**
     * Upper bound in bytes on the buffer; ensureCapacity refuses to grow past it.
     */
    private int capacity = 1024 * 1024;

    public Pack() {
        // 初始分配1024字节，小端序
        this.buffer = BufferManager.allocate(1024);
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Grows the buffer only when fewer than increasedSize bytes remain. p is the size needed after
     * the write: with a 1024-byte buffer at position 1000 and 100 more bytes, remaining is 24, p
     * is 1100 and the new capacity is min(max(1100, 2048), 1048576) = 2048.
     */
    public void ensureCapacity(int increasedSize) throws BufferOverflowException {
        if (buffer.remaining() >= increasedSize) {
            return;
        }
        // 当前数据的大小+需要增加的大小 如果大于了容量 则抛出异常
        int p = buffer.capacity() + increasedSize - buffer.remaining();
        if (p > capacity) {
            throw new BufferOverflowException();
        }
        // 以2的倍数扩容
        int newCapacity = Math.min(Math.max(p, buffer.capacity() * 2), capacity);
        ByteBuffer newBuffer = ByteBuffer.allocate(newCapacity);
        // ByteBuffer.allocate returns a big-endian buffer, so the order must be copied or later
        // multi-byte puts would switch byte order.
        newBuffer.order(buffer.order());
        ((Buffer) buffer).flip(); // 回到头部 准备往另外一个buffer里面put数据
        newBuffer.put(buffer);
        this.buffer = newBuffer;
    }

    /**
     * @return 将整个打包内容转换成1个ByteBuffer
     */
    public ByteBuffer getBuffer() {
        // The duplicate shares content but has its own position and limit, so flipping it gives a
        // readable view of the written bytes without moving the writer's position.
        ByteBuffer pack = buffer.duplicate();
        ((Buffer) pack).flip();
        return pack;
    }

    public Pack putBoolean(boolean b) {
        try {
            ensureCapacity(1);
            // 1.bool值
            buffer.put((byte) (b ? 1 : 0));
            return this;
        } catch (BufferOverflowException e) {
            throw new PackException();
        }
    }

    /**
     * 打包1个长度于固定的ByteBuffer
     *
     * @param buffer 要打包的ByteBuffer
     */
    public Pack putBuffer(ByteBuffer buffer) {
        try {
            // Copies every remaining byte of the argument and advances the argument's position.
            ensureCapacity(buffer.remaining());
            this.buffer.put(buffer);
            return this;
        } catch (BufferOverflowException e) {
            throw new PackException();
        }
    }

    /**
     * 打包一个字节
     *
     * @param b 字节
     */
    public Pack putByte(byte b) {
        try {
            ensureCapacity(1);
            this.buffer.put(b);
            return this;
        } catch (BufferOverflowException e) {
            throw new PackException();
        }
    }

    /**
     * 打包一个整数
     *
     * @param i 整数
     */
    public Pack putInt(int i) {
        try {
            ensureCapacity(4);
            this.buffer.putInt(i);
            return this;
        } catch (BufferOverflowException e) {
            throw new PackException();
        }
    }

    /**
     * 打包一个长整数
     *
     * @param l 长整数
     */
    public Pack putLong(long l) {
        try {
            ensureCapacity(8);
            this.buffer.putLong(l);
            return this;
        } catch (BufferOverflowException e) {
            throw new PackException();
        }
    }

    /**
     * 打包raw
     *
     * @param content 要打包的raw
     */
    public Pack putRaw(byte[] content) {
        try {
            ensureCapacity(content.length);
            this.buffer.put(content);
            return this;
        } catch (BufferOverflowException e) {
            throw new PackException();
        }
    }

    /**
     * 打包一个短整数
     *
     * @param s 短整数
     */
    public Pack putShort(short s) {
        try {
            ensureCapacity(2);
            this.buffer.putShort(s);
            return this;
        } catch (BufferOverflowException e) {
            throw new PackException();
        }
    }

    /**
     * 打包字符串 <br>
     * 1.字符串长度(变长字节) <br>
     * 2.变长字符串(不包含长度)
     */
    public Pack putString(String s) {
        try {
            // 变长字符串
            return putVarbin(TextUtils.isEmpty(s) ? null : s.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            // 可能是编码异常 包装到PackException里面抛出
            throw new PackException();
        }
    }

    public Pack putStringAsLong(String s) {
        try {
            // Long.valueOf throws on null or non-numeric text, and that surfaces as PackException
            // like an overflow does.
            return putLong(Long.valueOf(s));
        } catch (Exception e) {
            throw new PackException();
        }
    }

    public Pack putVarInt(int i) {
        // Writes the 7-bit varint form, so 300 becomes the two bytes 0xAC 0x02.
        return putRaw(PackHelper.lengthToBytes(i));
    }

    /**
     * 打包变长字节 <br>
     * 1.字节长度最大为Integer.MAX_VALUE - 2 <br>
     * 2.如果是空数据，则打包0
     */
    public Pack putVarbin(byte[] raw) {
        try {
            // 如果bin数据空 就打包0
            if (raw == null) {
                return putVarInt(0);
            }
            if (raw.length > (Integer.MAX_VALUE - 2)) {
                throw new PackException();
            }
            // Reserves room for the payload plus its length prefix, so a 200-byte array needs 202
            // bytes.
            ensureCapacity(raw.length + PackHelper.getByteCount(raw.length));
            // 1.动态字节的长度
            buffer.put(PackHelper.lengthToBytes(raw.length));
            // 2.动态字节
            buffer.put(raw);
            return this;
        } catch (BufferOverflowException e) {
            throw new PackException();
        }
    }

    public Pack putMarshallable(Marshallable m) {
        m.marshal(this);
        return this;
    }

    public int size() {
        // The position counts the bytes written, since reading is done through the flipped
        // duplicate from getBuffer.
        return buffer.position();
    }

    @Override
    public String toString() {
        return buffer.toString() + " Size " + size();
    }

}
