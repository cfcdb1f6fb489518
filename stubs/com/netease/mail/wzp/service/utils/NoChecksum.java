// Stand-in for a piece of the mail team's WZP protocol library that the tree lacks: written from its callers.
package com.netease.mail.wzp.service.utils;

import java.util.zip.Checksum;

/**
 * 恒为0的校验和, 给不带校验和的LZ4分块流用.
 */
class NoChecksum implements Checksum {
	@Override
	public void update(int b) {
	}

	@Override
	public void update(byte[] b, int off, int len) {
	}

	@Override
	public long getValue() {
		return 0;
	}

	@Override
	public void reset() {
	}
}
