/*
 * MD5 hashing of files, byte arrays and strings. Each result is a lowercase hex string with no
 * separator, built by toHex, which maps every byte to two characters with byteToHex. A failure to
 * read the file or to obtain the MD5 digest gives null.
 */
package app.xcache;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils2 {

    public static final char[] HEX_LOWER_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final char[] HEX_UPPER_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String byteToHex(byte b, char[] hexDigit) {
        // The & 0x0f masks are needed because a negative byte is sign-extended to int: for byte
        // 0xAB, b >>> 4 is 0x0FFFFFFA, masked to 10 giving 'a', and the low nibble 11 gives 'b'.
        char[] array = {hexDigit[(b >>> 4) & 0x0f], hexDigit[b & 0x0f]};
        return new String(array);
    }

    /**
     * 计算文件的md5值
     * @param file 文件
     * @return md5
     */
    public static String md5File(File file) {
        InputStream is = null;
        byte[] buff = new byte[1024];
        try {
            is = new FileInputStream(file);
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            int readNum;
            // The file is fed to the digest in 1024-byte chunks, so large files are hashed without
            // being held whole in memory.
            while ((readNum = is.read(buff)) > 0) {
                messageDigest.update(buff, 0, readNum);
            }
            is.close();
            return toHex(messageDigest.digest(), true, "");
        } catch (Exception e) {
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
    
    /**
     * 将Byte字节数组转成转换成hex
     */
    public static String toHex(final byte[] bytes, boolean isLower, String spit) {
        StringBuilder sb = new StringBuilder();
        for (byte aByte : bytes) {
            // The separator is appended after every byte, including the last: three bytes with ":"
            // give "aa:bb:cc:".
            sb.append(byteToHex(aByte, isLower ? HEX_LOWER_CHARS : HEX_UPPER_CHARS)).append(spit);
        }
        return sb.toString();
    }

    /**
     * 计算byte的md5值
     */
    public static String md5Bytes(byte[] bt) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(bt);
            return toHex(messageDigest.digest(), true, "");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * 计算字符串的md5值
     */
    public static String md5String(String st) {
        byte[] bt = st.getBytes();
        return md5Bytes(bt);
    }
}
