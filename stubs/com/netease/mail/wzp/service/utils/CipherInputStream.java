// Stand-in for a piece of the mail team's WZP protocol library that the tree lacks: written from its callers.
package com.netease.mail.wzp.service.utils;

import com.netease.mail.wzp.encrypt.ResetableCipher;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;

/**
 * 读出下层流的字节并经cipher解密; 下层流读完时取出cipher的最后一块.
 */
public class CipherInputStream extends FilterInputStream {
	private final Cipher cipher;
	private final byte[] in = new byte[8192];
	private byte[] out = new byte[0];
	private int pos;
	private boolean done;

	public CipherInputStream(InputStream in, ResetableCipher cipher) {
		super(in);
		this.cipher = cipher.cipher();
	}

	private boolean fill() throws IOException {
		while (pos >= out.length) {
			if (done) {
				return false;
			}
			int n = super.in.read(in);
			byte[] o;
			if (n == -1) {
				done = true;
				try {
					o = cipher.doFinal();
				} catch (Exception e) {
					throw new IOException(e);
				}
			} else {
				o = cipher.update(in, 0, n);
			}
			out = (o == null) ? new byte[0] : o;
			pos = 0;
		}
		return true;
	}

	@Override
	public int read() throws IOException {
		return fill() ? (out[pos++] & 0xff) : -1;
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		if (len == 0) {
			return 0;
		}
		if (!fill()) {
			return -1;
		}
		int n = Math.min(len, out.length - pos);
		System.arraycopy(out, pos, b, off, n);
		pos += n;
		return n;
	}

	@Override
	public long skip(long n) throws IOException {
		long skipped = 0;
		while (skipped < n && fill()) {
			int k = (int) Math.min(n - skipped, out.length - pos);
			pos += k;
			skipped += k;
		}
		return skipped;
	}

	@Override
	public int available() {
		return out.length - pos;
	}

	@Override
	public boolean markSupported() {
		return false;
	}
}
