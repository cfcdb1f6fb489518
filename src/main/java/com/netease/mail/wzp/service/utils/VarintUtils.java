/*
 * Reads and writes 32-bit integers as base-128 varints. Each byte carries seven value bits, lowest
 * group first, and a set high bit means another byte follows. The format is handled over a
 * DataInput, a Netty ByteBuf, a ResizableByteBuffer or an OutputStream. The ByteBuf decoder suits
 * framing: on incomplete input it returns null and restores the reader index, so the caller can
 * try again once more bytes arrive.
 */
package com.netease.mail.wzp.service.utils;

import com.netease.mail.backend.utils.ByteUtils;
import com.netease.mail.backend.utils.ResizableByteBuffer;
import com.netease.mail.backend.utils.codec.HexUtils;

import io.netty.buffer.ByteBuf;

import java.io.DataInput;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;

public class VarintUtils {
    /**
     * Reads at most five bytes, at shifts 0 to 28, and a byte with its top bit clear ends the
     * number. For example, 0xAC 0x02 gives 0x2C | (2 << 7) = 300. Five continuation bytes in a row
     * raise IOException, and running out of input lets readByte's EOFException propagate.
     */
    public static int decodeVarint32(DataInput in) throws EOFException, IOException {
        int result = 0;
        for (int shift = 0; shift <= 28; shift += 7) {
            byte b = in.readByte();
            if (b >= 0) {
                result |= ((int) b) << shift;
                return result;
            }

            result |= (b & 0x7f) << shift;
        }

        throw new IOException("length wider than 32-bit");
    }

    /**
     * Null means not enough bytes yet. The mark taken before reading lets a partial varint be
     * rewound, so no bytes are consumed until a whole value is present.
     */
    public static Integer decodeVarint32(ByteBuf in) throws IOException {
        if (!in.isReadable()) {
            return null;
        }

        in.markReaderIndex();
        int result = 0;
        for (int shift = 0; shift <= 28; shift += 7) {
            if (!in.isReadable()) {
                in.resetReaderIndex();
                return null;
            }
            byte b = in.readByte();
            if (b >= 0) {
                result |= ((int) b) << shift;
                return result;
            }

            result |= (b & 0x7f) << shift;
        }

        throw new IOException("length wider than 32-bit");
    }
    
    /**
     * Writes seven bits per byte with the continuation bit set while higher bits remain. The
     * unsigned shift makes a negative value end after five bytes; a signed shift would never reach
     * zero. For example, 300 gives 0xAC then 0x02.
     */
    public static void encodeVarint32(int value, ByteBuf out) {
        while ((value & ~0x7f) != 0) {
            out.writeByte((value & 0x7f) | 0x80);
            value >>>= 7;
        }
        out.writeByte(value);
    }

    /**
     * Same byte sequence as the ByteBuf encoder, written one byte at a time into the resizable
     * buffer.
     */
    public static void encodeVarint32(int value, ResizableByteBuffer buffer) {
        while ((value & ~0x7f) != 0) {
            buffer.put((byte)((value & 0x7f) | 0x80));
            value >>>=7;
        }

        buffer.put((byte)value);
    }

    public static void encodeVarint32(int value, OutputStream out) throws IOException {
        while ((value & ~0x7f) != 0) {
            out.write((value & 0x7f) | 0x80);
            value >>>= 7;
        }

        out.write(value);
    }

    /**
     * Prints a sample negative int's bytes as comma-separated hex, skipping leading zero bytes but
     * always keeping the last byte.
     */
    public static void main(String[] args) {
        int i = -1212;
        byte[] data = ByteUtils.getAsBytes(i);
        final int length = data.length;
        int pos = 0;
        while (pos < length - 1) {
            if (data[pos] != 0) {
                break;
            }

            pos++;
        }

        System.out.println(HexUtils.toHexString(data, pos, length - pos, ","));
    }
}
