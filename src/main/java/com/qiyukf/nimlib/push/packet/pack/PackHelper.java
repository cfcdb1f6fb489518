/*
 * Holds the variable-length integer codec used for length prefixes, plus helpers that write
 * collections, maps and loose objects into a Pack or read strings and properties from an Unpack.
 * lengthToBytes and getByteCount produce and measure the encoding that bytesToLength and popVarInt
 * decode. That encoding uses seven bits per byte, least significant group first, with the high bit
 * set on every byte but the last. Collections and maps are written as a varint count followed by
 * each element through packObjectInternal, which picks the Pack writer by runtime type.
 */
package com.qiyukf.nimlib.push.packet.pack;

import com.qiyukf.nimlib.push.packet.marshal.Marshallable;
import com.qiyukf.nimlib.push.packet.marshal.Property;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 用来处理pack的静态类
 */
public class PackHelper {

    /**
     * 动态计算用多少个字节来储存a
     * 
     * @param a 需要储存的值
     * @return byte[] 动态储存的最小字节
     */
    public static byte[] lengthToBytes(int a) {
        // Each pass takes the low seven bits of a, shifts them off, and sets 0x80 when more groups
        // follow. For 300: 300 % 128 = 44 and a becomes 2, so 0xAC is stored; then 2 is taken and
        // a becomes 0, so 0x02 ends the result.
        int i = 0;
        byte b;
        byte[] buff = new byte[4];
        do {
            b = (byte) (a % 128);
            a /= 128;
            if (a > 0) {
                b |= 0x80;
            }
            // 当a<=0 动态赋值的结束
            buff[i++] = b;
        } while (a > 0);
        // Trims the scratch array to the number of groups actually written.
        byte[] result = new byte[i];
        System.arraycopy(buff, 0, result, 0, i);
        return result;
    }

    /**
     * 打包一个集合<br>
     * 1.集合大小 <br>
     * 2.集合内容
     */
    public static void packCollection(Pack pack, Collection<?> collection) {
        // 空的话就打包0
        if (collection == null) {
            // A null collection encodes the same as an empty one, as a zero count.
            pack.putVarInt(0);
            return;
        }
        pack.putVarInt(collection.size());
        for (Object e : collection) {
            packObjectInternal(pack, e);
        }
    }

    public static void packMap(Pack pack, Map<?, ?> map) {
        if (map == null) {
            pack.putVarInt(0);
            return;
        }
        pack.putVarInt(map.size());
        // Each entry is written as key then value with no separator, so the reader must already
        // know both types.
        for (Object key : map.keySet()) {
            Object value = map.get(key);
            packObjectInternal(pack, key);
            packObjectInternal(pack, value);
        }
    }

    /**
     * 打包1个byte
     */
    public static void packObject(Pack pack, byte b) {
        pack.putByte(b);
    }

    /**
     * 打包一个对象
     */
    private static void packObjectInternal(Pack pack, Object o) {
        // Boxed numbers are written at fixed width, not as varints; a Map element is not a
        // Collection and falls through to the exception.
        if (o instanceof Integer) {
            pack.putInt((Integer) o);
        } else if (o instanceof Short) {
            pack.putShort((Short) o);
        } else if (o instanceof Long) {
            pack.putLong((Long) o);
        } else if (o instanceof String) {
            pack.putString((String) o);
        } else if (o instanceof Marshallable) {
            pack.putMarshallable((Marshallable) o);
        } else if (o instanceof Collection<?>) {
            packCollection(pack, (Collection<?>) o);
        } else if (o instanceof byte[]) {
            pack.putVarbin((byte[]) o);
        } else if (o instanceof Byte) {
            pack.putByte((Byte) o);
        } else {
            throw new IllegalArgumentException("unmarshallable type: " + o.getClass());
        }
    }

    public static Property unpackProperty(Unpack unpack) {
        Property p = new Property();
        unpack.popMarshallable(p);
        return p;
    }

    public static List<String> unpackStrings(Unpack unpack) {
        // Mirrors packCollection for strings: reads a varint count, then makes that many popString
        // reads.
        int size = unpack.popVarInt();
        List<String> result = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            result.add(unpack.popString());
        }
        return result;
    }

    /**
     * 打包1个整数
     */
    public static void packObject(Pack pack, int i) {
        pack.putInt(i);
    }

    /**
     * 打包一个长整数
     */
    public static void packObject(Pack pack, long l) {
        pack.putLong(l);
    }

    /**
     * 动态byte转大小
     *
     * @param buff 字节
     * @return 返回转换后的结果
     */
    public static int bytesToLength(byte[] buff) {
        int multiplier = 1;
        int value = 0;
        int offset = 0;
        byte b;
        // Decodes from the start of buff: for 0xAC 0x02, value is 44 * 1 + 2 * 128 = 300, and the
        // loop stops because 0x02 has no high bit.
        do {
            b = buff[offset++];
            value += (b & 0x7f) * multiplier;
            multiplier *= 128;
        } while ((b & 0x80) != 0);
        return value;
    }

    /**
     * 计算用多少个字节来储存a
     *
     * @param a 需要储存的值
     * @return int 动态储存的最小字节
     */
    public static int getByteCount(int a) {
        // Counts the seven-bit groups lengthToBytes would emit: 0 and 127 give 1, while 128 and
        // 300 give 2.
        int i = 0;
        do {
            a /= 128;
            i++;
            // 当a<=0 动态赋值的结束
        } while (a > 0);
        return i;
    }

    /**
     * 从Unpack中去除动态byte转int
     *
     * @param unpack pack
     * @return 返回转换后的结果
     */
    public static int popVarInt(Unpack unpack) {
        int multiplier = 1;
        int value = 0;
        byte b;
        do {
            // Same decoding as bytesToLength, pulling one byte at a time from the Unpack until it
            // reaches a byte without the high bit.
            b = unpack.popByte();
            value += (b & 0x7f) * multiplier;
            multiplier *= 128;
        } while ((b & 0x80) != 0);
        return value;
    }

}
