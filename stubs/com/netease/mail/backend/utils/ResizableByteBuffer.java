// Stand-in for a piece of the mail team's WZP protocol library that the tree lacks: written from its callers.
package com.netease.mail.backend.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * 按需扩容的ByteBuffer: 写满时换成更大的缓冲区, 其余与ByteBuffer的读写语义相同.
 */
public class ResizableByteBuffer {
	private ByteBuffer buf;
	private final boolean direct;

	private ResizableByteBuffer(ByteBuffer buf, boolean direct) {
		this.buf = buf;
		this.direct = direct;
	}

	public static ResizableByteBuffer allocate(int capacity, boolean direct) {
		return new ResizableByteBuffer(direct ? ByteBuffer.allocateDirect(capacity) : ByteBuffer.allocate(capacity), direct);
	}

	public static ResizableByteBuffer wrap(ByteBuffer buf) {
		return new ResizableByteBuffer(buf, buf.isDirect());
	}

	public ByteBuffer buf() {
		return buf;
	}

	/**
	 * 保证容量至少为capacity, 已写入的内容不变.
	 */
	public ResizableByteBuffer capacity(int capacity) {
		if (capacity > buf.capacity()) {
			ByteBuffer n = direct ? ByteBuffer.allocateDirect(capacity) : ByteBuffer.allocate(capacity);
			buf.flip();
			n.put(buf);
			buf = n;
		}
		return this;
	}

	private void ensureRemaining(int more) {
		if (buf.remaining() < more) {
			capacity(Math.max(buf.position() + more, buf.capacity() * 2));
		}
	}

	public ResizableByteBuffer put(byte b) {
		ensureRemaining(1);
		buf.put(b);
		return this;
	}

	public ResizableByteBuffer put(byte[] src, int offset, int length) {
		ensureRemaining(length);
		buf.put(src, offset, length);
		return this;
	}

	public ResizableByteBuffer put(ByteBuffer src) {
		ensureRemaining(src.remaining());
		buf.put(src);
		return this;
	}

	public ResizableByteBuffer flip() {
		buf.flip();
		return this;
	}

	public boolean hasRemaining() {
		return buf.hasRemaining();
	}

	/**
	 * 把in读到流尾, 写入本缓冲区.
	 */
	public ResizableByteBuffer dump(InputStream in) throws IOException {
		byte[] tmp = new byte[8192];
		int n;
		while ((n = in.read(tmp)) != -1) {
			put(tmp, 0, n);
		}
		return this;
	}

	/**
	 * @return position到limit之间的字节, 不移动position.
	 */
	public byte[] getAsBytes() {
		ByteBuffer dup = buf.duplicate();
		byte[] bytes = new byte[dup.remaining()];
		dup.get(bytes);
		return bytes;
	}

	/**
	 * @param keepPosition 为true时不移动position.
	 */
	public String asString(Charset charset, boolean keepPosition) {
		byte[] bytes = getAsBytes();
		if (!keepPosition) {
			buf.position(buf.limit());
		}
		return new String(bytes, charset);
	}

	public OutputStream asOutputStream() {
		return new OutputStream() {
			@Override
			public void write(int b) {
				put((byte) b);
			}

			@Override
			public void write(byte[] b, int off, int len) {
				put(b, off, len);
			}
		};
	}
}
