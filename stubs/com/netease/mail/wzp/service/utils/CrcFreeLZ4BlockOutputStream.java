// Stand-in for a piece of the mail team's WZP protocol library that the tree lacks: written from its callers.
package com.netease.mail.wzp.service.utils;

import net.jpountz.lz4.LZ4BlockOutputStream;
import net.jpountz.lz4.LZ4Factory;

import java.io.OutputStream;

/**
 * LZ4分块流的压缩, 块的校验和一律写0.
 */
public class CrcFreeLZ4BlockOutputStream extends LZ4BlockOutputStream {
	private static final int BLOCK_SIZE = 1 << 16;

	public CrcFreeLZ4BlockOutputStream(OutputStream out) {
		super(out, BLOCK_SIZE, LZ4Factory.fastestJavaInstance().fastCompressor(), new NoChecksum(), false);
	}
}
