/*
 * Converts between hex strings and byte arrays, writing uppercase hex with two characters per
 * byte.
 */
package com.netease.epay.brick.shareid;

class Bytes {
    public static byte[] hexToBytes(String hexStr) {
        if (hexStr.length() % 2 != 0) {
            // Odd length is padded on the left: "abc" becomes "0abc", giving bytes 0x0A and 0xBC.
            hexStr = "0" + hexStr;
        }
        int len = hexStr.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = (byte) Integer.parseInt(hexStr.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    private static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    public static String toHexString(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking turns byte 0xBC (-68) into 188, so the indexes are 11 and 12, giving "BC".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

}
