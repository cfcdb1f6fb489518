/*
 * Static RSA encrypt and decrypt helpers using PKCS#1 v1.5 padding, with a new Cipher created on
 * every call. The ByteBuffer overloads read straight from the backing array when there is one and
 * leave the buffer's position unchanged. Otherwise they copy the remaining bytes out, which
 * advances the position to the limit. Each call processes exactly one RSA block of input.
 */
package com.netease.mail.wzp.encrypt;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * RSA加解密工具类
 * 
 */
public final class RSAUtils
{
    public static byte[] decrypt(Key key, ByteBuffer io) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException,
            BadPaddingException {
        byte[] bs = null;
        if (io.hasArray()) {
            // Reads from arrayOffset + position for remaining bytes; the limit is reset to
            // position + remaining, its current value, so position and limit stay as they were.
            bs = decrypt(key, io.array(), io.arrayOffset() + io.position(), io.remaining());
            ((Buffer) io).limit(io.position() + io.remaining());
        } else {
            byte[] in = new byte[io.remaining()];
            // get advances the position to the limit, so this path consumes the buffer, unlike the
            // array path.
            io.get(in);
            bs = decrypt(key, in, 0, in.length);
        }
        return bs;
    }

    public static byte[] encrypt(Key key, ByteBuffer io) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException,
            BadPaddingException {
        byte[] bs = null;
        if (io.hasArray()) {
            // As in decrypt, the array path leaves the buffer's position and limit unchanged.
            bs = encrypt(key, io.array(), io.arrayOffset() + io.position(), io.remaining());
            ((Buffer) io).limit(io.position() + io.remaining());
        } else {
            byte[] in = new byte[io.remaining()];
            io.get(in);
            // The copy consumes the buffer, moving its position to the limit.
            bs = encrypt(key, in, 0, in.length);
        }
        return bs;
    }

    public static byte[] decrypt(Key key, byte[] io, int off, int len)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException {
        // A fresh Cipher on every call means no cipher state is shared between callers.
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.DECRYPT_MODE, key);
        // The input must be one full RSA block, the size of the key's modulus in bytes, or doFinal
        // throws.
        return c.doFinal(io, off, len);
    }

    public static byte[] encrypt(Key key, byte[] io, int off, int len)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException {
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.ENCRYPT_MODE, key);
        // Plain input can be at most the modulus byte length minus 11 bytes; for example, a
        // 2048-bit key takes up to 245 bytes and returns 256.
        return c.doFinal(io, off, len);
    }

    /**
     * A private constructor means the class is used only through its static methods.
     */
    private RSAUtils() {
    }

    public static void main(String[] args) {
    }
}
