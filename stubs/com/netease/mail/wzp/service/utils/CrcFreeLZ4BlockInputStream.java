// Stand-in for a piece of the mail team's WZP protocol library that the tree lacks: written from its callers.
package com.netease.mail.wzp.service.utils;

import net.jpountz.lz4.LZ4BlockInputStream;
import net.jpountz.lz4.LZ4Factory;

import java.io.InputStream;

/**
 * LZ4分块流的解压, 不校验块的校验和(写端写0).
 */
public class CrcFreeLZ4BlockInputStream extends LZ4BlockInputStream {

	public CrcFreeLZ4BlockInputStream(InputStream in) {
		super(in, LZ4Factory.fastestJavaInstance().fastDecompressor(), new NoChecksum());
	}
}
