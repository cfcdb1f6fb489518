/*
 * Computes MD5 digests and renders bytes as lowercase hexadecimal, two characters per byte, high
 * nibble first.
 */
package app.deviceid;

import java.security.MessageDigest;

public class Md5Hex {
    public static final char[] HEX_DIGITS=new char[]{'0','1','2','3','4','5','6','7','8','9'
            ,'a','b','c','d','e','f'};

    /**
     * Returns null for null or empty input, and for any exception thrown while hashing.
     */
    public static String md5(byte[] input){
        try{
            if(input == null || input.length == 0)
                return null;
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(input);
            return toHex(md.digest());
        }catch (Exception e){
            return null;
        }
    }

    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        int offset = 0;
        int length = bytes.length;
        if (offset + length > bytes.length) {
            throw new IndexOutOfBoundsException();
        }
        char[] out = new char[length * 2];
        int index = offset;
        for(int i = 0; i < length; i++) {
            int value = bytes[index + offset];
            // Masking with 15 is needed because bytes widen to signed ints: the byte 0xAB is -85,
            // (-85 >> 4) & 15 = 10 gives 'a', and -85 & 15 = 11 gives 'b', so it becomes "ab".
            out[i * 2] = HEX_DIGITS[(value >> 4) & 15];
            out[i * 2 + 1] = HEX_DIGITS[value & 15];
            index++;
        }
        return new String(out, 0, out.length);
    }

}
