/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters, or null when MD5
 * is unavailable.
 */
package app.util.network;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(s.getBytes());
            StringBuffer sb = new StringBuffer();
            for (byte b : bytes) {
                // 255 & b turns the signed byte into 0..255, and single digits get a leading zero:
                // byte -1 gives "ff" and byte 5 gives "05".
                String right = Integer.toHexString(255 & b);
                if (right.length() == 1) {
                    sb.append(0);
                }
                sb.append(right);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        return null;
    }
}
