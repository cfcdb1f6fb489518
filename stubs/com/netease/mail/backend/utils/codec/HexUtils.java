// Stand-in for a piece of the mail team's WZP protocol library that the tree lacks: written from its callers.
package com.netease.mail.backend.utils.codec;

/**
 * 字节数组的十六进制文本.
 */
public final class HexUtils {
	private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

	private HexUtils() {
	}

	public static String toHexString(byte[] bytes) {
		return toHexString(bytes, 0, bytes.length);
	}

	public static String toHexString(byte[] bytes, int offset, int length) {
		return toHexString(bytes, offset, length, "");
	}

	public static String toHexString(byte[] bytes, int offset, int length, String separator) {
		StringBuilder sb = new StringBuilder(length * (2 + separator.length()));
		for (int i = offset; i < offset + length; i++) {
			if (i > offset) {
				sb.append(separator);
			}
			sb.append(DIGITS[(bytes[i] >> 4) & 0x0f]).append(DIGITS[bytes[i] & 0x0f]);
		}
		return sb.toString();
	}
}
