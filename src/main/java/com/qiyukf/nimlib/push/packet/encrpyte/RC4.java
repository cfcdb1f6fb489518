/*
 * Implements a byte-stream cipher: the constructor shuffles a 256-entry permutation using the key,
 * and each processed byte advances x and y, swaps two state entries and XORs the input with a
 * state byte. Encrypting and decrypting are the same operation. State, x and y persist across
 * calls, so both sides must use instances built from the same key and feed bytes in the same
 * order. gen returns a random 16-byte key.
 */
package com.qiyukf.nimlib.push.packet.encrpyte;

import java.security.SecureRandom;

public class RC4 {

    private static final short STATE_LENGTH = 256;
    public byte[] state;
    public int x;
    public int y;

    public static byte[] gen() {
        SecureRandom secureRandom = new SecureRandom(SecureRandom.getSeed(32));
        byte[] result = new byte[16];
        secureRandom.nextBytes(result);
        return result;
    }

    public RC4(String key) throws NullPointerException {
        // The string becomes bytes in the platform default charset, so both sides need the same
        // charset for the keys to match.
        this(key.getBytes());
    }

    public byte[] rc4(String data) {
        if (data == null) {
            return null;
        } else {
            byte[] byte_data = data.getBytes();
            // Encrypts the freshly created array in place and returns that array.
            rc4OnSite(byte_data, 0, byte_data.length);
            return byte_data;
        }
    }

    public void rc4OnSite(byte[] data, int offset, int length) {
        // An invalid range throws here, whereas the copying overload returns null.
        if (data != null && offset >= 0 && length >= 0 && length + offset <= data.length) {
            for (int i = offset; i < offset + length; ++i) {
                data[i] = this.rc4(data[i]);
            }
        } else {
            throw new IllegalArgumentException("illegal rc4 transform arguments");
        }
    }

    public RC4(byte[] key) throws NullPointerException {
        state = new byte[STATE_LENGTH];
        for (int i = 0; i < STATE_LENGTH; ++i) {
            state[i] = (byte)i;
        }
        x = 0;
        y = 0;
        // The identity permutation is built first, so a null or empty key fails only after that.
        if (key == null || key.length == 0) {
            throw new NullPointerException();
        }
        int i1 = 0;
        int i2 = 0;

        for (int i = 0; i < STATE_LENGTH; ++i) {
            // For example, with key[0]=3, state[0]=0 and i2=0, i2 becomes 3, so state[0] and
            // state[3] swap.
            i2 = (key[i1] & 0xFF) + (state[i] & 0xFF) + i2 & 0xFF;
            byte temp = state[i];
            state[i] = state[i2];
            state[i2] = temp;
            i1 = (i1 + 1) % key.length;
        }
    }

    public byte[] rc4(byte[] data, int offset, int length) {
        if (data != null && offset >= 0 && length >= 0 && offset + length <= data.length) {
            // Writes into a new array and leaves the input unchanged.
            byte[] outData = new byte[length];
            for (int i = 0; i < length; ++i) {
                outData[i] = this.rc4(data[i + offset]);
            }
            return outData;
        } else {
            return null;
        }
    }

    private byte rc4(byte in) {
        // Every call changes state, so each output byte depends on all earlier calls.
        x = x + 1 & 0xFF;
        y = (y + (state[x] & 0xFF)) & 0xFF;
        byte temp= state[x];
        state[x] = state[y];
        state[y] = temp;
        return  (byte) (in ^ state[(state[x] & 0xFF) + (state[y] & 0xFF) & 0xFF]);
    }
}
