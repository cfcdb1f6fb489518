// Stand-in for a piece of the mail team's WZP protocol library that the tree lacks: written from its callers.
package com.netease.mail.wzp.service.utils;

import com.netease.mail.wzp.encrypt.ResetableCipher;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.crypto.Cipher;

/**
 * 写入的字节经cipher加密后写到下层流; close时写出cipher的最后一块并关闭下层流.
 */
public class CipherOutputStream extends FilterOutputStream {
	private final Cipher cipher;

	public CipherOutputStream(OutputStream out, ResetableCipher cipher) {
		super(out);
		this.cipher = cipher.cipher();
	}

	@Override
	public void write(int b) throws IOException {
		write(new byte[] { (byte) b }, 0, 1);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		byte[] o = cipher.update(b, off, len);
		if (o != null) {
			out.write(o);
		}
	}

	@Override
	public void close() throws IOException {
		try {
			out.write(cipher.doFinal());
		} catch (Exception e) {
			throw new IOException(e);
		} finally {
			out.close();
		}
	}
}
