// Stand-in for a piece of the mail team's WZP protocol library that the tree lacks: written from its callers.
package com.netease.mail.backend.utils;

/**
 * 整数与大端字节数组的互转.
 */
public final class ByteUtils {
	private ByteUtils() {
	}

	public static byte[] getAsBytes(short v) {
		return new byte[] { (byte) (v >> 8), (byte) v };
	}

	public static byte[] getAsBytes(int v) {
		return new byte[] { (byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v };
	}

	public static byte[] getAsBytes(long v) {
		byte[] b = new byte[8];
		for (int i = 7; i >= 0; i--) {
			b[i] = (byte) v;
			v >>= 8;
		}
		return b;
	}

	public static byte[] intToBytes(int v) {
		return getAsBytes(v);
	}

	/**
	 * 把最多4个字节读成int; bigEndian为false时按小端读.
	 */
	public static int bytesToInt(byte[] bytes, boolean bigEndian) {
		int v = 0;
		int n = Math.min(bytes.length, 4);
		for (int i = 0; i < n; i++) {
			int b = bytes[bigEndian ? bytes.length - n + i : n - 1 - i] & 0xff;
			v = (v << 8) | b;
		}
		return v;
	}
}
