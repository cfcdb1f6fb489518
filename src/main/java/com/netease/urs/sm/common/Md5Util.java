/*
 * Computes MD5 digests of strings and renders byte arrays as lowercase hexadecimal, two characters
 * per byte, using the HEX_DIGITS table.
 */
package com.netease.urs.sm.common;

import java.security.MessageDigest;

public class Md5Util {
    public static final String HEX_DIGITS[] = { "0", "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };
    public static String toHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    /**
     * Bytes are signed, so negatives get 256 added before splitting into high and low nibbles; for
     * example byte -1 becomes 255, digits 15 and 15, giving "ff".
     */
    public static String byteToHexString(byte b) {
        int n = b;
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    public static String md5(String input) {
        String output = null;
        try {
            output = new String(input);
            MessageDigest md5 = MessageDigest.getInstance("MD5");

            //获取字节数
            byte[] byteArray = output.getBytes();

            //计算摘要
            byte[] md5Bytes = md5.digest(byteArray);

            //16进制数字
            //字符数组转换成字符串返回
            output = toHexString(md5Bytes);

        } catch (Exception e) {
            // On failure the trace is printed and output is returned as it stands: null for null
            // input, otherwise the unhashed copy of the input.
            e.printStackTrace();
        }
        return output;
    }
}
